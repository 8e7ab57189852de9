/*
 * Tests ProcessUtils.getRunningProcesses on both sides of the Nougat split. On the default SDK
 * level, the processes set on the shadow ActivityManager must come back in order with their names
 * and pids. With SDK_INT forced to M, the /proc scan must include a child process running under
 * app uid 10057. It must also leave out the test's own process, which the test expects to run
 * below Process.FIRST_APPLICATION_UID.
 */
package com.velbefen.tools.fastcharging.processes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Build;

import com.velbefen.tools.fastcharging.processes.models.AndroidAppProcess;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fromNougatOnListsWhatActivityManagerReports() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Arrays.asList(
                new RunningAppProcessInfo("com.example.mail", 2101, null),
                new RunningAppProcessInfo("com.example.maps", 2202, null)));
        List<AndroidAppProcess> processes = ProcessUtils.getRunningProcesses(context);
        assertEquals(2, processes.size());
        assertEquals("com.example.mail", processes.get(0).getName());
        assertEquals(2101, processes.get(0).getPid());
        assertEquals("com.example.maps", processes.get(1).getName());
        assertEquals(2202, processes.get(1).getPid());
    }

    @Test
    public void beforeNougatScansProcForAppUidsOnly() throws Exception {
        // setpriv sets the real and effective uid and gid to 10057, which is at or above
        // FIRST_APPLICATION_UID, before it runs sleep. The host must allow setpriv to change uid.
        Process child = new ProcessBuilder("setpriv", "--reuid=10057", "--regid=10057", "--clear-groups", "sleep", "30").start();
        int sdk = Build.VERSION.SDK_INT;
        try {
            // setpriv takes the app uid before it runs sleep: wait until the name is sleep's.
            for (int i = 0; i < 250 && !new String(Files.readAllBytes(Paths.get("/proc/" + child.pid() + "/cmdline"))).startsWith("sleep"); i++) {
                // The loop tries at most 250 times, 20 ms apart, so about five seconds. If the
                // name never changes, the assertion below fails instead of hanging.
                Thread.sleep(20);
            }
            // SDK_INT is changed through reflection, and the finally block puts it back so that
            // later tests see the original level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
            Map<Integer, String> names = new HashMap<Integer, String>();
            for (AndroidAppProcess process : ProcessUtils.getRunningProcesses(context)) {
                names.put(process.getPid(), process.getName());
            }
            // child.pid() returns a long, so it is cast to int to match the map's keys.
            assertEquals("sleep", names.get((int) child.pid()));
            assertFalse(names.containsKey((int) ProcessHandle.current().pid()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            // Stops sleep before its 30 seconds run out, even when an assertion has failed.
            child.destroy();
        }
    }
}
