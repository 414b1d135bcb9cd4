/*
 * Configuration screen for the big sun widget, supplying BigSunViews as the renderer used after
 * saving.
 */
package com.ralnetix.weatherse.app.widget.sunWidget.big;

import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.app.widget.sunWidget.AbstractSunConfigActivity;

public class BigSunConfigureActivity extends AbstractSunConfigActivity {

	@Override
	protected BaseWidget createWidgetRenderer() {
		return new BigSunViews(this);
	}

}
