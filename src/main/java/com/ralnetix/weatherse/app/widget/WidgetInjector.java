/*
 * Injection entry points for the widget layer, one method per target type, each filling that
 * object's injected fields. WidgetComponent implements it; callers build a component with a
 * WidgetModule and call the method for their own type, as BaseWidget's constructor does with
 * injectBaseWidget.
 */
package com.ralnetix.weatherse.app.widget;

import com.ralnetix.weatherse.app.widget.forecastWidget.big.BigForecastWidgetRenderer;
import com.ralnetix.weatherse.app.widget.forecastWidget.small.SmallForecastWidgetRenderer;
import com.ralnetix.weatherse.app.widget.forecastWidget.xSmall.ExtraSmallForecastViews;
import com.ralnetix.weatherse.app.widget.sunWidget.big.BigSunViews;
import com.ralnetix.weatherse.app.widget.sunWidget.small.SmallSunWidgetPresenter;

public interface WidgetInjector {
    void injectActivity(BaseWidgetConfigActivity activity);
    void injectAppWidgetBase(AppWidgetBase appWidgetBase);
    void injectBaseWidget(BaseWidget baseWidget);
    void injectSmallSunWidgetPresenter(SmallSunWidgetPresenter smallSunWidgetPresenter);
    void injectBigSunViews(BigSunViews bigSunViews);

    void injectSmallForecastWidgetRenderer(SmallForecastWidgetRenderer smallForecastWidgetRenderer);

    void injectBigForecastWidgetRenderer(BigForecastWidgetRenderer bigForecastWidgetRenderer);

    void injectExtraSmallForecastViews(ExtraSmallForecastViews extraSmallForecastViews);
}
