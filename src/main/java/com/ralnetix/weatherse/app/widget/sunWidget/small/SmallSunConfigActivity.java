/*
 * Plugs a SmallSunWidgetPresenter into the inherited sun-widget configuration screen as the
 * renderer it creates.
 */
package com.ralnetix.weatherse.app.widget.sunWidget.small;

import com.ralnetix.weatherse.app.widget.BaseWidget;
import com.ralnetix.weatherse.app.widget.sunWidget.AbstractSunConfigActivity;

public class SmallSunConfigActivity extends AbstractSunConfigActivity {
    @Override
    protected BaseWidget createWidgetRenderer() {
        return new SmallSunWidgetPresenter(this);
    }
}
