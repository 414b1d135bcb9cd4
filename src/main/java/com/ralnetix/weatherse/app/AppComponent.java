/*
 * Declares the application-wide dependency graph, backed by AppModule and DataModule and marked
 * @Singleton so that singleton-scoped bindings live as long as one component instance. Each inject
 * overload fills the @Inject fields of one kind of object: the application, several fragments, a
 * search activity and a set of presenters. DaggerAppComponent implements every overload, and
 * WeatherSEApp builds one instance in onCreate and exposes it statically for the rest of the app.
 */
package com.ralnetix.weatherse.app;

import com.ralnetix.weatherse.app.ui.base.WeatherBaseFragment;
import com.ralnetix.weatherse.app.ui.charts.ChartListPresenterImpl;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay.DayPresenter;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour.HourPresenter;
import com.ralnetix.weatherse.app.ui.forecast.cardsForecastList.WeatherCardsListFragment;
import com.ralnetix.weatherse.app.ui.forecast.detailedForecast.DetailedForecastPresenter;
import com.ralnetix.weatherse.app.ui.forecast.sun.SunPresenterImpl;
import com.ralnetix.weatherse.app.ui.radar.RadarPresenterImpl;
import com.ralnetix.weatherse.app.ui.search.SearchListActivity;
import com.ralnetix.weatherse.app.ui.settings.SettingsFragment;
import com.ralnetix.weatherse.app.ui.warnings.WarningPresenterImpl;
import com.ralnetix.weatherse.data.DataModule;

import dagger.Component;
import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, DataModule.class})
public interface AppComponent {
    void inject(WeatherSEApp app);

    void inject(WeatherBaseFragment fragment);

    void inject(ChartListPresenterImpl presenter);

    void inject(RadarPresenterImpl presenter);

    void inject(WarningPresenterImpl presenter);

    void inject(WeatherCardsListFragment fragment);

    void inject(SunPresenterImpl presenter);

    void inject(DetailedForecastPresenter presenter);

    void inject(HourPresenter presenter);

    void inject(DayPresenter presenter);

    void inject(SettingsFragment fragment);

    void inject(SearchListActivity repositoryActivity);
}
