/*
 * Builds the application's object graph from an AppModule and a DataModule and serves it through
 * AppComponent's inject methods. initialize runs once from the constructor and stores every
 * provider and members injector in a field; each inject call then hands its target to the matching
 * injector, which fills the target's fields from those providers. Providers wrapped in DoubleCheck
 * compute their value on the first get and return that same object afterwards, so the context and
 * the data APIs are shared by every injection. The others go back to their factory on each get.
 */
package com.ralnetix.weatherse.app;

import android.content.Context;

import com.ralnetix.weatherse.app.ui.base.WeatherBaseFragment;
import com.ralnetix.weatherse.app.ui.base.WeatherBaseFragmentMembersInjector;
import com.ralnetix.weatherse.app.ui.charts.ChartListPresenterImpl;
import com.ralnetix.weatherse.app.ui.charts.ChartListPresenterMembersInjector;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay.DayPresenter;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastDay.DayPresenterMembersInjector;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour.HourPresenter;
import com.ralnetix.weatherse.app.ui.forecast.briefForecast.briefForecastHour.HourPresenterMembersInjector;
import com.ralnetix.weatherse.app.ui.forecast.cardsForecastList.WeatherCardsListFragment;
import com.ralnetix.weatherse.app.ui.forecast.cardsForecastList.WeatherCardsListFragment_MembersInjector;
import com.ralnetix.weatherse.app.ui.forecast.detailedForecast.DetailedForecastPresenter;
import com.ralnetix.weatherse.app.ui.forecast.detailedForecast.DetailedForecastPresenter_MembersInjector;
import com.ralnetix.weatherse.app.ui.forecast.sun.SunPresenterImpl;
import com.ralnetix.weatherse.app.ui.forecast.sun.SunPresenter_MembersInjector;
import com.ralnetix.weatherse.app.ui.radar.RadarPresenterImpl;
import com.ralnetix.weatherse.app.ui.radar.RadarPresenter_MembersInjector;
import com.ralnetix.weatherse.app.ui.search.SearchListActivity;
import com.ralnetix.weatherse.app.ui.search.SearchListActivityMembersInjector;
import com.ralnetix.weatherse.app.ui.settings.AppPreferences;
import com.ralnetix.weatherse.app.ui.settings.SettingsFragment;
import com.ralnetix.weatherse.app.ui.settings.SettingsFragment_MembersInjector;
import com.ralnetix.weatherse.app.ui.warnings.WarningPresenterImpl;
import com.ralnetix.weatherse.app.ui.warnings.WarningPresenterImpl_MembersInjector;
import com.ralnetix.weatherse.data.DataModule;
import com.ralnetix.weatherse.data.DataModuleProvideForecastCacheApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideForecastNetworkApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideRadarProviderFactory;
import com.ralnetix.weatherse.data.DataModuleProvideLatestLocationApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideLocationApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideSmhiLocationApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideWarningApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideAstronomyProviderFactory;
import com.ralnetix.weatherse.data.astronomy.AstronomyProvider;
import com.ralnetix.weatherse.data.forecast.ForecastCacheApi;
import com.ralnetix.weatherse.data.forecast.ForecastNetworkApi;
import com.ralnetix.weatherse.data.location.LatestLocationApi;
import com.ralnetix.weatherse.data.location.LocationApi;
import com.ralnetix.weatherse.data.location.SmhiLocationApi;
import com.ralnetix.weatherse.data.radar.RadarProvider;
import com.ralnetix.weatherse.data.warning.WarningApi;
import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.daylight.DaylightLoaderFactory;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.forecast.ForecastRepositoryFactory;
import com.ralnetix.weatherse.search.LocationSearchPresenter;
import com.ralnetix.weatherse.search.LocationSearchPresenterFactory;
import com.ralnetix.weatherse.observation.ObservationLoader;
import com.ralnetix.weatherse.observation.ObservationLoaderFactory;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;
import com.ralnetix.weatherse.warning.WarningAlertLoader;
import com.ralnetix.weatherse.warning.WarningAlertLoaderFactory;
import com.ralnetix.weatherse.warning.WarningMessageLoader;
import com.ralnetix.weatherse.warning.WarningMessageLoaderFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Passed to six members injectors: base fragment, chart list, weather cards, detailed
     * forecast, hour and day. It is not wrapped in DoubleCheck, so the component itself keeps no
     * single repository and each get goes back to ForecastRepositoryFactory.
     */
    private Provider<ForecastRepository> forecastRepository;

    private MembersInjector<WeatherBaseFragment> weatherBaseFragmentMembersInjector;

    private MembersInjector<ChartListPresenterImpl> chartListPresenterImplMembersInjector;

    /**
     * Cached through DoubleCheck, so the module's context is fetched once and every provider that
     * takes context (settings, location, latest location, forecast network) receives that same
     * object.
     */
    private Provider<Context> context;

    /**
     * Unscoped: each get calls AppModule.provideSettings, which builds a new AppPreferences around
     * the cached context.
     */
    private Provider<AppPreferences> settings;

    private MembersInjector<WeatherSEApp> weatherSEAppMembersInjector;

    private Provider<LocationSearchPresenter> locationSearchPresenter;

    /**
     * Both scheduler providers are unscoped, so every loader or repository built below receives
     * fresh scheduler providers from AppModule.
     */
    private Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider;

    private Provider<ObserveSchedulerProvider> observeSchedulerProvider;

    private Provider<SmhiLocationApi> smhiLocationApi;

    private Provider<LocationApi> locationApi;

    private Provider<LatestLocationApi> latestLocationApi;

    private Provider<ForecastNetworkApi> forecastNetworkApi;

    private Provider<ForecastCacheApi> forecastCacheApi;

    private Provider<RadarProvider> radarProvider;

    private Provider<ObservationLoader> observationLoader;

    private MembersInjector<RadarPresenterImpl> radarPresenterImplMembersInjector;

    private Provider<WarningApi> warningApi;

    private Provider<WarningMessageLoader> warningMessageLoader;

    private Provider<WarningAlertLoader> warningAlertLoader;

    private MembersInjector<WarningPresenterImpl> warningPresenterImplMembersInjector;

    private Provider<AstronomyProvider> astronomyProvider;

    private Provider<DaylightLoader> daylightLoader;

    private MembersInjector<WeatherCardsListFragment> weatherCardsListFragmentMembersInjector;

    private MembersInjector<SunPresenterImpl> sunPresenterImplMembersInjector;

    private MembersInjector<DetailedForecastPresenter> detailedForecastPresenterMembersInjector;

    private MembersInjector<HourPresenter> hourPresenterMembersInjector;

    private MembersInjector<DayPresenter> dayPresenterMembersInjector;

    private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

    private MembersInjector<SearchListActivity> searchListActivityMembersInjector;

    /**
     * Private, so the Builder is the only way in; by the time this runs, build has already
     * rejected a missing AppModule and supplied a default DataModule.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.context =
                DoubleCheck.provider(AppModuleContextFactory.create(builder.appModule));
        // Depends on context, which is why context is built first; the app's injector on the next
        // line then reads settings.
        this.settings =
                AppModuleSettingsFactory.create(builder.appModule, context);
        this.weatherSEAppMembersInjector = WeatherSEAppMembersInjector.create(settings);
        // The scheduler providers must be set before any of the loader and repository factories
        // below capture them.
        this.subscribeSchedulerProvider =
                AppModuleThreadExecutorFactory.create(builder.appModule);
        this.observeSchedulerProvider =
                AppModulePostExecutionThreadFactory.create(builder.appModule);
        // smhiLocationApi must exist before locationApi, which takes it as a dependency together
        // with context.
        this.smhiLocationApi =
                DoubleCheck.provider(DataModuleProvideSmhiLocationApiFactory.create(builder.dataModule));
        this.locationApi =
                DoubleCheck.provider(
                        DataModuleProvideLocationApiFactory.create(builder.dataModule, context, smhiLocationApi));
        this.latestLocationApi =
                DoubleCheck.provider(
                        DataModuleProvideLatestLocationApiFactory.create(builder.dataModule, context));
        // Given a no-op members injector, so the constructor alone sets up the presenter. Without
        // DoubleCheck the component keeps no single presenter for the three injectors that use it:
        // base fragment, settings fragment and search activity.
        this.locationSearchPresenter =
                LocationSearchPresenterFactory.create(
                        MembersInjectors.<LocationSearchPresenter>noOp(),
                        subscribeSchedulerProvider,
                        observeSchedulerProvider,
                        locationApi,
                        latestLocationApi);
        // Both data sources of the forecast repository are cached here; the repository built from
        // them is not.
        this.forecastNetworkApi =
                DoubleCheck.provider(DataModuleProvideForecastNetworkApiFactory.create(builder.dataModule, context));
        this.forecastCacheApi =
                DoubleCheck.provider(DataModuleProvideForecastCacheApiFactory.create(builder.dataModule));
        this.forecastRepository =
                ForecastRepositoryFactory.create(
                        MembersInjectors.<ForecastRepository>noOp(),
                        subscribeSchedulerProvider,
                        observeSchedulerProvider,
                        forecastNetworkApi,
                        forecastCacheApi);

        this.weatherBaseFragmentMembersInjector =
                WeatherBaseFragmentMembersInjector.create(
                        locationSearchPresenter, forecastRepository, settings);

        this.chartListPresenterImplMembersInjector =
                ChartListPresenterMembersInjector.create(forecastRepository);

        // radarProvider holds the cached RadarProvider that observationLoader reads.
        this.radarProvider =
                DoubleCheck.provider(DataModuleProvideRadarProviderFactory.create(builder.dataModule));

        // Built with the same no-op injector pattern; only the radar presenter's injector reads
        // this loader.
        this.observationLoader =
                ObservationLoaderFactory.create(
                        MembersInjectors.<ObservationLoader>noOp(),
                        subscribeSchedulerProvider,
                        observeSchedulerProvider,
                        radarProvider);

        this.radarPresenterImplMembersInjector =
                RadarPresenter_MembersInjector.create(observationLoader);

        // One cached WarningApi feeds both warning loaders below, so messages and alerts read
        // through the same API object.
        this.warningApi =
                DoubleCheck.provider(DataModuleProvideWarningApiFactory.create(builder.dataModule));

        this.warningMessageLoader =
                WarningMessageLoaderFactory.create(
                        MembersInjectors.<WarningMessageLoader>noOp(),
                        subscribeSchedulerProvider,
                        observeSchedulerProvider,
                        warningApi);

        this.warningAlertLoader =
                WarningAlertLoaderFactory.create(
                        MembersInjectors.<WarningAlertLoader>noOp(),
                        subscribeSchedulerProvider,
                        observeSchedulerProvider,
                        warningApi);

        // The warning presenter needs both loaders, so both must already be assigned.
        this.warningPresenterImplMembersInjector =
                WarningPresenterImpl_MembersInjector.create(warningMessageLoader, warningAlertLoader);

        // astronomyProvider holds the cached AstronomyProvider that daylightLoader reads.
        this.astronomyProvider =
                DoubleCheck.provider(DataModuleProvideAstronomyProviderFactory.create(builder.dataModule));

        // Read by three injectors: weather cards fragment, sun presenter and hour presenter.
        this.daylightLoader =
                DaylightLoaderFactory.create(
                        MembersInjectors.<DaylightLoader>noOp(),
                        subscribeSchedulerProvider,
                        observeSchedulerProvider,
                        astronomyProvider);

        // Combines the forecast, daylight and settings providers, so all three must be assigned
        // above this point.
        this.weatherCardsListFragmentMembersInjector =
                WeatherCardsListFragment_MembersInjector.create(
                        forecastRepository, daylightLoader, settings);

        this.sunPresenterImplMembersInjector =
                SunPresenter_MembersInjector.create(daylightLoader);

        this.detailedForecastPresenterMembersInjector =
                DetailedForecastPresenter_MembersInjector.create(forecastRepository);

        // Like the cards fragment injector, the hour presenter injector reads both daylight and
        // forecast data.
        this.hourPresenterMembersInjector =
                HourPresenterMembersInjector.create(daylightLoader, forecastRepository);

        this.dayPresenterMembersInjector =
                DayPresenterMembersInjector.create(forecastRepository);

        // Only this injector and the base fragment injector receive both the search presenter and
        // settings.
        this.settingsFragmentMembersInjector =
                SettingsFragment_MembersInjector.create(locationSearchPresenter, settings);

        // Last assignment; once initialize returns, every injector field used by the inject
        // methods below is non-null.
        this.searchListActivityMembersInjector =
                SearchListActivityMembersInjector.create(locationSearchPresenter);
    }

    @Override
    public void inject(WeatherSEApp app) {
        // Each inject method only forwards to an injector built in initialize, so all of them work
        // as soon as the constructor returns; null handling is up to the injector, and the app's
        // injector throws NullPointerException.
        weatherSEAppMembersInjector.injectMembers(app);
    }

    @Override
    public void inject(WeatherBaseFragment fragment) {
        weatherBaseFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChartListPresenterImpl presenter) {
        chartListPresenterImplMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(com.ralnetix.weatherse.app.ui.radar.RadarPresenterImpl presenter) {
        radarPresenterImplMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(com.ralnetix.weatherse.app.ui.warnings.WarningPresenterImpl presenter) {
        warningPresenterImplMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(WeatherCardsListFragment fragment) {
        weatherCardsListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SunPresenterImpl presenter) {
        sunPresenterImplMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(DetailedForecastPresenter presenter) {
        detailedForecastPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(HourPresenter presenter) {
        hourPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(DayPresenter presenter) {
        dayPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(SettingsFragment fragment) {
        settingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchListActivity repositoryActivity) {
        searchListActivityMembersInjector.injectMembers(repositoryActivity);
    }

    /**
     * Collects the modules before the component exists. Only appModule has a setter, so dataModule
     * is always the default created in build.
     */
    public static final class Builder {
        private AppModule appModule;

        private DataModule dataModule;

        private Builder() {
        }

        public AppComponent build() {
            // AppModule has no default, so a missing one stops build with IllegalStateException
            // naming the module class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Falls back to DataModule's no-argument constructor, which with this Builder happens
            // on every build.
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            // Each build returns a new component with its own set of cached providers;
            // WeatherSEApp keeps the one it builds in a static field.
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // A null argument throws NullPointerException here instead of being stored; the
            // builder is returned so calls chain.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
