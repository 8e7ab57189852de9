package com.velbefen.tools.fastcharging.processes.models;

import android.os.Process;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A running app's process: its name and pid, read from /proc or handed in by the caller.
 */
public class AndroidAppProcess {

    private static final Pattern UID = Pattern.compile("^Uid:\\s+(\\d+)", Pattern.MULTILINE);

    private String name;
    private int pid;

    /**
     * Reads the name from /proc/pid/cmdline, up to its first NUL, and the real uid from
     * /proc/pid/status; a process below the first app uid is the system's, not an app's.
     */
    public AndroidAppProcess(int pid) throws IOException, NotAndroidAppProcessException {
        this.pid = pid;
        File dir = new File("/proc", String.valueOf(pid));
        String cmdline = read(new File(dir, "cmdline"));
        int end = cmdline.indexOf('\0');
        name = end < 0 ? cmdline : cmdline.substring(0, end);
        Matcher uid = UID.matcher(read(new File(dir, "status")));
        if (!uid.find()) {
            throw new IOException("No Uid line in /proc/" + pid + "/status");
        }
        if (Integer.parseInt(uid.group(1)) < Process.FIRST_APPLICATION_UID) {
            throw new NotAndroidAppProcessException(pid);
        }
    }

    public AndroidAppProcess(String name, int pid) {
        this.name = name;
        this.pid = pid;
    }

    private static String read(File file) throws IOException {
        StringBuilder text = new StringBuilder();
        try (Reader reader = new FileReader(file)) {
            char[] buffer = new char[1024];
            for (int count; (count = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, count);
            }
        }
        return text.toString();
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public static class NotAndroidAppProcessException extends Exception {

        public NotAndroidAppProcessException(int pid) {
            super("Process " + pid + " does not belong to an app");
        }
    }
}
