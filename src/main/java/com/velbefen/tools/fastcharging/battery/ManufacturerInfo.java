/*
 * One manufacturer from the device XML: its name and the list of its models.
 */
package com.velbefen.tools.fastcharging.battery;

import java.util.ArrayList;

public class ManufacturerInfo {

    private String name;
    private ArrayList<ModelInfo> models;
    public ManufacturerInfo() {
        // Starts with an empty list so getModels never returns null before setModels is called.
        models = new ArrayList<ModelInfo>();
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public ArrayList<ModelInfo> getModels() {
        return models;
    }

    /**
     * Replaces the list reference rather than copying entries into it.
     */
    public void setModels(ArrayList<ModelInfo> models) {
        this.models = models;
    }
}
