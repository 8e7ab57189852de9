package com.velbefen.tools.fastcharging.battery;

import java.util.ArrayList;

/**
 * The figures of the last load, shared app-wide; manufacturers holds every entry of the bundled
 * device list that has been read.
 */
public class DeviceData {

	public static String batteryMah;
	public static String standbyTime;
	public static String talkTime;
	public static String internetTime;
	public static String musicTime;
	public static String videoTime;
	public static String[] displayData;
	public static ArrayList<ManufacturerInfo> manufacturers = new ArrayList<ManufacturerInfo>();
}
