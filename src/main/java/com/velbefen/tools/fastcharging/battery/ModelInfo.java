/*
 * One model from the device XML: its name and the raw text values of its data elements, in
 * document order.
 */
package com.velbefen.tools.fastcharging.battery;

public class ModelInfo {

    private String name;
    /**
     * Stays null until setValues is called, since the constructor does nothing.
     */
    private String[] values;
    public ModelInfo() {

    }

    public String getName() {
        return name;
    }

    public String[] getValues() {
        return values;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setValues(String[] values) {
        this.values = values;
    }
}
