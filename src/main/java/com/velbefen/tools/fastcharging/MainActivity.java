/*
 * Fills the activity's content view with a single TextView. The text starts with the string that
 * BatteryDataLoader.loadBatteryDetails returns, and then each process from
 * ProcessUtils.getRunningProcesses adds a line.
 */
package com.velbefen.tools.fastcharging;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.velbefen.tools.fastcharging.battery.BatteryDataLoader;
import com.velbefen.tools.fastcharging.processes.ProcessUtils;
import com.velbefen.tools.fastcharging.processes.models.AndroidAppProcess;

/**
 * Shows the battery details JSON, then each running process's name, one a line.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(new BatteryDataLoader(this).loadBatteryDetails(""));
        for (AndroidAppProcess process : ProcessUtils.getRunningProcesses(this)) {
            // The newline goes before each name, so the text never ends with a newline and the
            // JSON keeps its own line.
            text.append('\n').append(process.getName());
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
