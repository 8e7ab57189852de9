/*
 * Holds one Drawable; the constructor's text argument is not stored.
 */
package com.velbefen.tools.fastcharging.battery;

import android.graphics.drawable.Drawable;

public class IconHolder {

	Drawable icon;
	
	public IconHolder(Drawable icon, String text) {
		this.icon = icon;
	}
	
	public Drawable getIcon() {
		return icon;
	}
	
}
