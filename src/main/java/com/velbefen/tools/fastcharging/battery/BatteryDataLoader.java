/*
 * Works out battery figures for the current device and stores them as JSON in the default
 * SharedPreferences under "battery_details". loadBatteryDetails first writes preset figures chosen
 * by screen size category, then parses the bundled device XML and, if a manufacturer and model
 * match the running device, overwrites them with that model's values. Each step also copies the
 * figures into the static fields of DeviceData, so other code reads the latest values from there.
 * The method's result is the JSON read back from preferences.
 */
package com.velbefen.tools.fastcharging.battery;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.velbefen.tools.fastcharging.R;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BatteryDataLoader {

	
	/**
	 * Screen size category from getScreenCategory, 1 (small) to 4 (xlarge), fixed when the object
	 * is built.
	 */
	private int screenSize;
	Context context;
	/**
	 * Parsed device XML. loadBatteryDetails sets it and parseDeviceXml reads it, so parseDeviceXml
	 * relies on loadBatteryDetails running first.
	 */
	private Document document;
	/**
	 * Rebuilt on each loadBatteryDetails call; the preset block and a matched XML model both write
	 * into it before it is serialised.
	 */
	BatteryDetails details = null;
	/**
	 * JSON read back from preferences at the end of parseDeviceXml and returned by
	 * loadBatteryDetails.
	 */
	private String savedDetails;
	private SharedPreferences.Editor editor;
	public BatteryDataLoader(Context context) {
		this.context = context;
		screenSize = getScreenCategory();
		
	}
	
	SharedPreferences prefs;

	/**
	 * The selection argument is not read. Both editor and prefs are created here, and
	 * parseDeviceXml uses them, so it must run after this point.
	 */
	public String loadBatteryDetails(String selection) {
		details = new BatteryDetails();
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		editor = prefs.edit();
		// Each category block sets the same six figures in DeviceData and in details, serialises
		// details with Gson and commits it. Only one block runs, because screenSize holds a single
		// value. For example, a large screen (category 3) stores 4000 mAh, standby 216, talk 28,
		// internet 20, music 45 and video 35.
		if (screenSize == 1) {

			DeviceData.batteryMah = "1500";
			details.setBatteryMah(DeviceData.batteryMah);
			Log.e("batterymAH", DeviceData.batteryMah + "");

			DeviceData.standbyTime = "700";
			details.setStandbyTime(DeviceData.standbyTime);
			Log.e("standbytime", DeviceData.standbyTime + "");

			DeviceData.talkTime = "8";
			details.setTalkTime(DeviceData.talkTime);
			Log.e("talktime", DeviceData.talkTime + "");

			DeviceData.internetTime = "10";
			details.setInternetTime(DeviceData.internetTime);
			Log.e("internet", DeviceData.internetTime + "");

			DeviceData.musicTime = "27";
			details.setMusicTime(DeviceData.musicTime);
			Log.e("music", DeviceData.musicTime + "");

			DeviceData.videoTime = "16";
			details.setVideoTime(DeviceData.videoTime);
			Log.e("video", DeviceData.videoTime + "");

			// save to prefs
			String myJson = new Gson().toJson(details);
			editor.putString("battery_details", myJson);

			editor.commit();
		}
		if (screenSize == 2) {

			DeviceData.batteryMah = "1750";
			details.setBatteryMah(DeviceData.batteryMah);
			Log.e("batterymAH", DeviceData.batteryMah + "");

			DeviceData.standbyTime = "607";
			details.setStandbyTime(DeviceData.standbyTime);
			Log.e("standbytime", DeviceData.standbyTime + "");

			DeviceData.talkTime = "8";
			details.setTalkTime(DeviceData.talkTime);
			Log.e("talktime", DeviceData.talkTime + "");

			DeviceData.internetTime = "10";
			details.setInternetTime(DeviceData.internetTime);
			Log.e("internet", DeviceData.internetTime + "");

			DeviceData.musicTime = "35";
			details.setMusicTime(DeviceData.musicTime);
			Log.e("music", DeviceData.musicTime + "");

			DeviceData.videoTime = "25";
			details.setVideoTime(DeviceData.videoTime);
			Log.e("video", DeviceData.videoTime + "");

			// save to prefs
			String myJson = new Gson().toJson(details);
			editor.putString("battery_details", myJson);

			editor.commit();
		}
		if (screenSize == 3) {
			DeviceData.batteryMah = "4000";
			details.setBatteryMah(DeviceData.batteryMah);
			Log.e("batterymAH", DeviceData.batteryMah + "");

			DeviceData.standbyTime = "216";
			details.setStandbyTime(DeviceData.standbyTime);
			Log.e("standbytime", DeviceData.standbyTime + "");

			DeviceData.talkTime = "28";
			details.setTalkTime(DeviceData.talkTime);
			Log.e("talktime", DeviceData.talkTime + "");

			DeviceData.internetTime = "20";
			details.setInternetTime(DeviceData.internetTime);
			Log.e("internet", DeviceData.internetTime + "");

			DeviceData.musicTime = "45";
			details.setMusicTime(DeviceData.musicTime);
			Log.e("music", DeviceData.musicTime + "");

			DeviceData.videoTime = "35";
			details.setVideoTime(DeviceData.videoTime);
			Log.e("video", DeviceData.videoTime + "");
			// save to prefs
			String myJson = new Gson().toJson(details);
			editor.putString("battery_details", myJson);
			editor.commit();
		}

		if (screenSize == 4) {

			DeviceData.batteryMah = "6000";
			details.setBatteryMah(DeviceData.batteryMah);
			Log.e("batterymAH", DeviceData.batteryMah + "");

			DeviceData.standbyTime = "1230";
			details.setStandbyTime(DeviceData.standbyTime);
			Log.e("standbytime", DeviceData.standbyTime + "");

			DeviceData.talkTime = "28";
			details.setTalkTime(DeviceData.talkTime);
			Log.e("talktime", DeviceData.talkTime + "");

			DeviceData.internetTime = "80";
			details.setInternetTime(DeviceData.internetTime);
			Log.e("internet", DeviceData.internetTime + "");

			DeviceData.musicTime = "110";
			details.setMusicTime(DeviceData.musicTime);
			Log.e("music", DeviceData.musicTime + "");

			DeviceData.videoTime = "90";
			details.setVideoTime(DeviceData.videoTime);
			Log.e("video", DeviceData.videoTime + "");
			// save to prefs
			String myJson = new Gson().toJson(details);
			editor.putString("battery_details", myJson);
			editor.commit();
		}
		// Any parse or I/O failure is caught and logged, and document then keeps whatever value it
		// held before.
		try {
			InputStream inputStream = context.getResources().openRawResource(R.raw.android_devices);
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			document = documentBuilder.parse(inputStream);
			// Normalising merges adjacent text nodes, so the getFirstChild call on each data
			// element later returns its whole text rather than a fragment.
			document.getDocumentElement().normalize();
			inputStream.close();
		} catch (Throwable t) {
			Log.e("Exception :", t.toString());

		}
		parseDeviceXml("");

		return savedDetails;
	}

	/**
	 * Expects Manufacturer elements with a "comapny" attribute, holding Model elements with a
	 * "make" attribute, each holding data elements whose first child's text is one value. The
	 * mancompany argument is not read.
	 */
	protected void parseDeviceXml(String mancompany) {
		NodeList nodes = document.getElementsByTagName("Manufacturer");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			String companyName = element.getAttribute("comapny");
			ManufacturerInfo manufacturerInfo = new ManufacturerInfo();
			manufacturerInfo.setName(companyName);
			ArrayList<ModelInfo> modelsList = new ArrayList<ModelInfo>();

			NodeList nodesByModel = element.getElementsByTagName("Model");

			for (int j = 0; j < nodesByModel.getLength(); j++) {
				Element elementModel = (Element) nodesByModel.item(j);
				String nodeMake = elementModel.getAttribute("make");
				ModelInfo modelInfo = new ModelInfo();
				modelInfo.setName(nodeMake);

				NodeList dataNodeList = elementModel.getElementsByTagName("data");
				// Values are kept in document order, so each array index stands for a fixed
				// position among a model's data elements.
				String[] dataString = new String[dataNodeList.getLength()];
				for (int k = 0; k < dataNodeList.getLength(); k++) {
					dataString[k] = dataNodeList.item(k).getFirstChild().getNodeValue();
				}
				modelInfo.setValues(dataString);
				modelsList.add(modelInfo);
			}
			manufacturerInfo.setModels(modelsList);
			// Entries are appended rather than replaced, so DeviceData.manufacturers grows by the
			// whole file on every call.
			DeviceData.manufacturers.add(manufacturerInfo);
		}
		// Compares the running device's Build.MANUFACTURER and Build.MODEL with the parsed names,
		// ignoring case.
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		for (int i = 0; i < DeviceData.manufacturers.size(); i++) {
			String company = DeviceData.manufacturers.get(i).getName();

			if (manufacturer.equalsIgnoreCase(company)) {

				for (int j = 0; j < DeviceData.manufacturers.get(i).getModels().size(); j++) {
					String mod = DeviceData.manufacturers.get(i).getModels().get(j).getName();

					if (mod.equalsIgnoreCase(model)) {
						details.setManufacturer(company);
						details.setModel(mod);
						// Index mapping: 0 is mAh, 1 is standby, 2 is talk, 3 is internet, 5 is
						// music and 6 is video. Index 4 is not read, so a matching model needs at
						// least seven data entries.
						DeviceData.displayData = DeviceData.manufacturers.get(i).getModels().get(j).getValues();
						Log.e("display_data", DeviceData.displayData.length + "");
						DeviceData.batteryMah = DeviceData.displayData[0];
						details.setBatteryMah(DeviceData.batteryMah);
						Log.e("batterymAH", DeviceData.batteryMah + "");

						DeviceData.standbyTime = DeviceData.displayData[1];
						details.setStandbyTime(DeviceData.standbyTime);
						Log.e("standbytime", DeviceData.standbyTime + "");

						DeviceData.talkTime = DeviceData.displayData[2];
						details.setTalkTime(DeviceData.talkTime);
						Log.e("talktime", DeviceData.talkTime + "");

						DeviceData.internetTime = DeviceData.displayData[3];
						details.setInternetTime(DeviceData.internetTime);
						Log.e("internet", DeviceData.internetTime + "");

						DeviceData.musicTime = DeviceData.displayData[5];
						details.setMusicTime(DeviceData.musicTime);
						Log.e("music", DeviceData.musicTime + "");

						DeviceData.videoTime = DeviceData.displayData[6];
						details.setVideoTime(DeviceData.videoTime);
						Log.e("video", DeviceData.videoTime + "");
						// save to prefs
						String myJson = new Gson().toJson(details);
						editor.putString("battery_details", myJson);
						editor.commit();

						// Leaves only the model loop. The manufacturer loop keeps going, so a
						// later match would overwrite the saved figures again.
						break;
					}
				}
			}

		}

		// Returns the JSON committed by either the preset block or the XML match, or "" if nothing
		// was stored under the key.
		savedDetails = prefs.getString("battery_details", "");
		if (savedDetails.equalsIgnoreCase("") || savedDetails == null) {

		} else {
			editor.commit();
		}

	}

	/**
	 * Masks screenLayout with SCREENLAYOUT_SIZE_MASK and compares the result with each size
	 * constant. xlarge gives 4, large 3, normal 2 and small 1; any other value, such as undefined,
	 * also gives 2.
	 */
	private int getScreenCategory() {

		boolean xlargeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
		Log.e("xlarge", "" + xlargeScreen);

		boolean isLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
		Log.e("large", "" + isLarge);

		boolean isNormal = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
		Log.e("nrml", "" + isNormal);

		boolean isSmall = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;

		Log.e("small", "" + isSmall);

		int screenCategory = 0;

		if (xlargeScreen) {

			screenCategory = 4;
		} else if (isLarge) {

			screenCategory = 3;
		} else if (isNormal) {

			screenCategory = 2;
		} else if (isSmall) {

			screenCategory = 1;
		} else {

			screenCategory = 2;
		}
		return screenCategory;

	}

}
