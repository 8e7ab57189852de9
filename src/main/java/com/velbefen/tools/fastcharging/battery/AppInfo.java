/*
 * Plain data holder for one installed app's display details: name, icon, description, uid,
 * version, package name, a size string and a selection flag. It has only getters and setters, so
 * nothing here checks values, and fields left unset stay null, 0 or false.
 */
package com.velbefen.tools.fastcharging.battery;

import android.graphics.drawable.Drawable;

public class AppInfo {

    private String appName;
    private Drawable icon;
    private String description;
    private int uid;
    private String version;
    private String packageName;
    private String size;
    private boolean selected;

    /**
     * Size starts as the text "0 kb" and description as an empty string, so callers can show them
     * before anything is set. The other String fields stay null until set.
     */
    public AppInfo() {
        size = "0 kb";
        description = "";
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public void setSize(String size) {
        this.size = size;
    }
    public String getPackageName() {
        return packageName;
    }
    public String getSize() {
        return size;
    }
    public String getVersion() {
        return version;
    }

    public boolean isSelected() {
        return selected;
    }
    public String getAppName() {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public int getUid() {
        return uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
