package com.ln.cleaner_batterysaver.service;

import android.app.ActivityManager;
import android.content.Context;

import com.velbefen.tools.fastcharging.processes.models.AndroidAppProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * From Android N on other apps' /proc entries can't be read, so the processes come from
 * ActivityManager instead.
 */
public class AdvanceProcessManager {

    public static List<AndroidAppProcess> getRunningAppProcesses(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<AndroidAppProcess> processes = new ArrayList<AndroidAppProcess>();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            processes.add(new AndroidAppProcess(info.processName, info.pid));
        }
        return processes;
    }
}
