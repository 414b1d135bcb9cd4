/*
 * Holds one detail row's icon, label and value text. The fields are set once at construction; the
 * presenter builds these and the adapter reads them when binding a row.
 */
package com.ralnetix.weatherse.app.ui.forecast.detailedForecast;

import android.graphics.drawable.Drawable;

class ForecastItem {

	private final Drawable image;
	private final String type;
	private final String content;

	public ForecastItem(Drawable image, String type, String content) {
		this.image = image;
		this.type = type;
		this.content = content;
	}

	public Drawable getImage() {
		return image;
	}

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}
}
