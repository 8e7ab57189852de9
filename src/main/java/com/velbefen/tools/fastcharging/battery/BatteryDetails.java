package com.velbefen.tools.fastcharging.battery;

/**
 * The battery figures that BatteryDataLoader stores as JSON under battery_details; manufacturer and
 * model stay null, and out of the JSON, unless the device list matched.
 */
public class BatteryDetails {

    private String batteryMah;
    private String standbyTime;
    private String talkTime;
    private String internetTime;
    private String musicTime;
    private String videoTime;
    private String manufacturer;
    private String model;

    public void setBatteryMah(String batteryMah) {
        this.batteryMah = batteryMah;
    }

    public void setStandbyTime(String standbyTime) {
        this.standbyTime = standbyTime;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
    }

    public void setInternetTime(String internetTime) {
        this.internetTime = internetTime;
    }

    public void setMusicTime(String musicTime) {
        this.musicTime = musicTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
