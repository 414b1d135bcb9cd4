/*
 * Renders the big sun widget. showWeather builds the RemoteViews, shows the location name,
 * subscribes sunObserver to six days of daylight times and sets colors. The first DaylightTimes
 * fills the header with an image, sunrise, sunset and remaining time, and each later one becomes a
 * row in the item container. Completion pushes the views through updateView.
 */
package com.ralnetix.weatherse.app.widget.sunWidget.big;

import android.content.Context;
import android.widget.RemoteViews;

import com.ralnetix.weatherse.app.R;
import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.presenter.ResultSubscriber;
import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.daylight.DaylightTimes;
import com.ralnetix.weatherse.search.Location;

import java.util.Calendar;

public class BigSunViews extends BaseWidget {

	/**
	 * Shared with the observer; it starts false per instance, and BigSunWidget builds a new
	 * instance per update, so the header takes the first entry of that stream.
	 */
	private boolean initialized;
	private RemoteViews views;

    DaylightLoader sunRepository;
	
	@Override
	protected void showWeather(Location location) {
		views = new RemoteViews(context.getPackageName(),
				R.layout.widget_sun_big);
		views.setOnClickPendingIntent(R.id.widget_root,
				createContentIntent(location));
		// Clears the container so only rows added by this stream appear in it.
		views.removeAllViews(R.id.widget_item_container);

		views.setTextViewText(R.id.widget_location, location.getName());

		sunRepository.subscribe(
				sunRepository.loadForDays(location, 6),
				sunObserver);

		views.setInt(R.id.widget_root, "setBackgroundColor", backgroundColor);
		views.setTextColor(R.id.widget_location, textColor);
		views.setTextColor(R.id.widget_suntime, textColor);
		views.setTextColor(R.id.widget_sunrise, textColor);
		views.setTextColor(R.id.widget_sunset, textColor);
	}

	public BigSunViews(Context context) {
		super(context);
		widgetInjector.injectBigSunViews(this);
	}

	private ResultSubscriber<DaylightTimes> sunObserver = new ResultSubscriber<DaylightTimes>() {

		@Override
		public void onNext(DaylightTimes entry) {
			onSunEntry(entry);
		}

		// The first entry fills the header, every further day is appended as a row.
		public void onSunEntry(DaylightTimes entry) {
			if (!initialized) {
				initialized = true;
				handleSunEntry(entry);
			} else {
				// Rows are appended in the order they are emitted, sunrise above sunset as in
				// the header.
				views.addView(R.id.widget_item_container,
						buildInfoView(entry.getSunrise(),
								R.drawable.image_clear_d,
								entry.getSunset()));
			}
		}

		@Override
		public void onCompleted() {
			updateView(views);
		}
	};

	private void handleSunEntry(DaylightTimes entry) {
		int sunImage;

		// Compares the current moment against the first entry's daylight span to choose between
		// image_clear_d and image_clear_n.
		if (entry.isDuring(Calendar.getInstance().getTime())) {
			sunImage = R.drawable.image_clear_d;
		} else {
			sunImage = R.drawable.image_clear_n;
		}

		views.setImageViewResource(R.id.widget_current_sun, sunImage);
		views.setTextViewText(R.id.widget_sunrise, entry.getSunrise());
		views.setTextViewText(R.id.widget_sunset, entry.getSunset());
		views.setTextViewText(R.id.widget_suntime,
				entry.formatRemaining(Calendar.getInstance()));
	}

}
