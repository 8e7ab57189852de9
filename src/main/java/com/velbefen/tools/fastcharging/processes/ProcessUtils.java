/*
 * Lists running app processes. Below Android N it scans /proc for directories with numeric names,
 * builds an AndroidAppProcess from each pid and skips entries that are not app processes or cannot
 * be read. On N and later it hands the whole job to AdvanceProcessManager. The log helpers only
 * write to Logcat, under the tag "AndroidProcesses", when debugEnabled is true.
 */
package com.velbefen.tools.fastcharging.processes;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.velbefen.tools.fastcharging.processes.models.AndroidAppProcess;
import com.ln.cleaner_batterysaver.service.AdvanceProcessManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ProcessUtils {

    private static boolean debugEnabled = false;

    /**
     * With no vars the text is logged as-is, so a message containing '%' is never passed to
     * String.format.
     */
    public static void log(String text, Object... vars) {
        if (ProcessUtils.debugEnabled) {
            Log.d("AndroidProcesses",
                    vars.length == 0 ? text : String.format(text, vars));
        }
    }

    /**
     * Formats like log above and attaches the throwable. For example, log(e, "Error reading from
     * /proc/%d.", 123) logs "Error reading from /proc/123." with e's stack trace.
     */
    public static void log(Throwable t, String text, Object... vars) {
        if (ProcessUtils.debugEnabled) {
            Log.d("AndroidProcesses", vars.length == 0 ? text : String.format(
                    text, vars), t);
        }
    }

    public static List<AndroidAppProcess> getRunningProcesses(Context c) {

        List<AndroidAppProcess> processes_list = new ArrayList<AndroidAppProcess>();

        //get a list of files in /proc
        File proc = new File("/proc");
        File[] files = proc.listFiles();


        //loop thru the files
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            for (File file : files) {

                //is this a directory?
                if (file.isDirectory()) {

                    //is this a number?
                    int pid;

                    try {
                        // Only numeric names are process ids. A name like "1234" gives pid 1234,
                        // while "self" or "net" throws and is skipped.
                        pid = Integer.parseInt(file.getName());
                    } catch (NumberFormatException e) {
                        continue;
                    }

                    //yay! So far so good! Create a process from it

                    try {
                        // The constructor throws NotAndroidAppProcessException for processes it
                        // rejects; those are skipped without logging, while read errors go through
                        // log.
                        AndroidAppProcess process = new AndroidAppProcess(pid);
                        processes_list.add(process);

                    } catch (AndroidAppProcess.NotAndroidAppProcessException e) {
                        continue;
                    } catch (IOException e) {
                        log(e, "Error reading from /proc/%d.", pid);
                        continue;
                    }
                }
            }
        } else {
            // The list built above is replaced wholesale, so on N and later only
            // AdvanceProcessManager's result is returned.
            processes_list = AdvanceProcessManager.getRunningAppProcesses(c);
        }


        return processes_list;
    }

}
