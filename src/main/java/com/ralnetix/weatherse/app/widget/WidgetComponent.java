/*
 * Component for Dagger that wires every widget class. initialize builds providers for schedulers,
 * context, data APIs, repositories and presenters from WidgetModule and DataModule, then builds
 * one members injector per target type, and each inject method forwards to its injector. Providers
 * wrapped in DoubleCheck.provider compute their value once and return that instance for the life
 * of this component; the others are not cached here. BaseWidget and BaseWidgetConfigActivity each
 * build a new component, so cached instances are per widget or per screen, not shared across the
 * app.
 */
package com.ralnetix.weatherse.app.widget;

import android.content.Context;

import com.ralnetix.weatherse.app.widget.forecastWidget.big.BigForecastWidgetRenderer;
import com.ralnetix.weatherse.app.widget.forecastWidget.big.BigForecastWidgetRenderer_MembersInjector;
import com.ralnetix.weatherse.app.widget.forecastWidget.small.SmallForecastWidgetRenderer;
import com.ralnetix.weatherse.app.widget.forecastWidget.small.SmallForecastWidgetRenderer_MembersInjector;
import com.ralnetix.weatherse.app.widget.forecastWidget.xSmall.ExtraSmallForecastMembersInjector;
import com.ralnetix.weatherse.app.widget.forecastWidget.xSmall.ExtraSmallForecastViews;
import com.ralnetix.weatherse.app.widget.sunWidget.big.BigSunMembersInjector;
import com.ralnetix.weatherse.app.widget.sunWidget.big.BigSunViews;
import com.ralnetix.weatherse.app.widget.sunWidget.small.SmallSunWidgetPresenter;
import com.ralnetix.weatherse.app.widget.sunWidget.small.SmallSunWidgetPresenterMembersInjector;
import com.ralnetix.weatherse.data.DataModule;
import com.ralnetix.weatherse.data.DataModuleProvideForecastCacheApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideForecastNetworkApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideLatestLocationApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideLocationApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideWidgetRepositoryFactory;
import com.ralnetix.weatherse.data.DataModuleProvideSmhiLocationApiFactory;
import com.ralnetix.weatherse.data.DataModuleProvideAstronomyProviderFactory;
import com.ralnetix.weatherse.data.astronomy.AstronomyProvider;
import com.ralnetix.weatherse.data.forecast.ForecastCacheApi;
import com.ralnetix.weatherse.data.forecast.ForecastNetworkApi;
import com.ralnetix.weatherse.data.location.LatestLocationApi;
import com.ralnetix.weatherse.data.location.LocationApi;
import com.ralnetix.weatherse.data.location.SmhiLocationApi;
import com.ralnetix.weatherse.data.widget.WidgetRepository;
import com.ralnetix.weatherse.daylight.DaylightLoader;
import com.ralnetix.weatherse.daylight.DaylightLoaderFactory;
import com.ralnetix.weatherse.forecast.ForecastRepository;
import com.ralnetix.weatherse.forecast.ForecastRepositoryFactory;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepository;
import com.ralnetix.weatherse.domain.locationentry.LocationEntryRepositoryFactory;
import com.ralnetix.weatherse.scheduler.ObserveSchedulerProvider;
import com.ralnetix.weatherse.scheduler.SubscribeSchedulerProvider;
import com.ralnetix.weatherse.search.LocationSearchPresenter;
import com.ralnetix.weatherse.search.LocationSearchPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WidgetComponent implements WidgetInjector {
  private Provider<SubscribeSchedulerProvider> subscribeSchedulerProvider;

  private Provider<ObserveSchedulerProvider> observeSchedulerProvider;

  private Provider<Context> contextProvider;

  private Provider<WidgetRepository> widgetRepositoryProvider;

  private Provider<LocationEntryRepository> locationEntryRepositoryProvider;

  private MembersInjector<BaseWidgetConfigActivity> baseWidgetConfigActivityInjector;

  private MembersInjector<AppWidgetBase> appWidgetBaseInjector;

  private Provider<SmhiLocationApi> smhiLocationApiProvider;

  private Provider<LocationApi> locationApiProvider;

  private Provider<LatestLocationApi> latestLocationApiProvider;

  private Provider<LocationSearchPresenter> locationSearchPresenterProvider;

  private MembersInjector<BaseWidget> baseWidgetInjector;

  private Provider<AstronomyProvider> astronomyProviderProvider;

  private Provider<DaylightLoader> daylightLoaderProvider;

  private MembersInjector<SmallSunWidgetPresenter> smallSunWidgetPresenterInjector;

  private MembersInjector<BigSunViews> bigSunViewsInjector;

  private Provider<ForecastNetworkApi> forecastNetworkApiProvider;

  private Provider<ForecastCacheApi> forecastCacheApiProvider;

  private Provider<ForecastRepository> forecastRepositoryProvider;

  private MembersInjector<SmallForecastWidgetRenderer> smallForecastWidgetRendererInjector;

  private MembersInjector<ExtraSmallForecastViews> extraSmallForecastViewsInjector;

  private MembersInjector<BigForecastWidgetRenderer> bigForecastWidgetRendererInjector;

  /**
   * Reachable only through Builder.build, which ensures widgetModule is set.
   */
  private WidgetComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Unlike the context below, neither scheduler provider is wrapped in DoubleCheck, so this
    // component does not cache them.
    this.subscribeSchedulerProvider = WidgetModuleExecutorFactory.create(builder.widgetModule);
    this.observeSchedulerProvider = WidgetModuleMainThreadFactory.create(builder.widgetModule);
    // Cached, so the module's context is fetched and null-checked once, on the first get.
    this.contextProvider = DoubleCheck.provider(WidgetModuleContextFactory.create(builder.widgetModule));
    this.widgetRepositoryProvider =
        DoubleCheck.provider(
            DataModuleProvideWidgetRepositoryFactory.create(builder.dataModule, contextProvider));
    // The no-op members injector means no field injection runs on new repositories. This provider
    // is not cached, so each injector below calls its factory separately.
    this.locationEntryRepositoryProvider =
        LocationEntryRepositoryFactory.create(
            MembersInjectors.noOp(),
            subscribeSchedulerProvider,
            observeSchedulerProvider,
            widgetRepositoryProvider);
    this.baseWidgetConfigActivityInjector =
        BaseWidgetConfigActivityInjector.create(locationEntryRepositoryProvider);
    this.appWidgetBaseInjector =
        WidgetMembersInjector.create(locationEntryRepositoryProvider);
    // smhiLocationApiProvider feeds locationApiProvider and so must be assigned first.
    this.smhiLocationApiProvider =
        DoubleCheck.provider(DataModuleProvideSmhiLocationApiFactory.create(builder.dataModule));
    this.locationApiProvider =
        DoubleCheck.provider(
            DataModuleProvideLocationApiFactory.create(
                builder.dataModule, contextProvider, smhiLocationApiProvider));
    this.latestLocationApiProvider =
        DoubleCheck.provider(
            DataModuleProvideLatestLocationApiFactory.create(builder.dataModule, contextProvider));
    // The search presenter combines the location API and the latest-location API with both
    // schedulers, and it is not cached here.
    this.locationSearchPresenterProvider =
        LocationSearchPresenterFactory.create(
            MembersInjectors.noOp(),
            subscribeSchedulerProvider,
            observeSchedulerProvider,
            locationApiProvider,
            latestLocationApiProvider);
    // BaseWidget receives the repository and the presenter. The sun and forecast injectors below
    // take the same two plus a third dependency: the daylight loader or the forecast repository.
    this.baseWidgetInjector =
        BaseWidgetMembersInjector.create(
            locationEntryRepositoryProvider, locationSearchPresenterProvider);
    this.astronomyProviderProvider =
        DoubleCheck.provider(DataModuleProvideAstronomyProviderFactory.create(builder.dataModule));
    // The daylight loader reads from the cached astronomy provider, and both sun-widget injectors
    // depend on it.
    this.daylightLoaderProvider =
        DaylightLoaderFactory.create(
            MembersInjectors.noOp(),
            subscribeSchedulerProvider,
            observeSchedulerProvider,
            astronomyProviderProvider);
    this.smallSunWidgetPresenterInjector =
        SmallSunWidgetPresenterMembersInjector.create(
            locationEntryRepositoryProvider,
            locationSearchPresenterProvider,
            daylightLoaderProvider);
    this.bigSunViewsInjector =
        BigSunMembersInjector.create(
            locationEntryRepositoryProvider,
            locationSearchPresenterProvider,
            daylightLoaderProvider);
    // The forecast network API needs the context, so contextProvider must already be assigned.
    this.forecastNetworkApiProvider =
        DoubleCheck.provider(DataModuleProvideForecastNetworkApiFactory.create(builder.dataModule, contextProvider));
    this.forecastCacheApiProvider =
        DoubleCheck.provider(DataModuleProvideForecastCacheApiFactory.create(builder.dataModule));
    // The forecast repository draws on both the network and the cache API, and all three
    // forecast-widget injectors below depend on it.
    this.forecastRepositoryProvider =
        ForecastRepositoryFactory.create(
            MembersInjectors.noOp(),
            subscribeSchedulerProvider,
            observeSchedulerProvider,
            forecastNetworkApiProvider,
            forecastCacheApiProvider);
    this.smallForecastWidgetRendererInjector =
        SmallForecastWidgetRenderer_MembersInjector.create(
            locationEntryRepositoryProvider,
            locationSearchPresenterProvider,
            forecastRepositoryProvider);
    this.extraSmallForecastViewsInjector =
        ExtraSmallForecastMembersInjector.create(
            locationEntryRepositoryProvider,
            locationSearchPresenterProvider,
            forecastRepositoryProvider);
    this.bigForecastWidgetRendererInjector =
        BigForecastWidgetRenderer_MembersInjector.create(
            locationEntryRepositoryProvider,
            locationSearchPresenterProvider,
            forecastRepositoryProvider);
  }

  /**
   * Each inject method only forwards to the injector that initialize built for that type.
   */
  @Override
  public void injectActivity(BaseWidgetConfigActivity activity) {
    baseWidgetConfigActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectAppWidgetBase(AppWidgetBase appWidgetBase) {
    appWidgetBaseInjector.injectMembers(appWidgetBase);
  }

  @Override
  public void injectBaseWidget(BaseWidget baseWidget) {
    baseWidgetInjector.injectMembers(baseWidget);
  }

  @Override
  public void injectSmallSunWidgetPresenter(SmallSunWidgetPresenter smallSunWidgetPresenter) {
    smallSunWidgetPresenterInjector.injectMembers(smallSunWidgetPresenter);
  }

  @Override
  public void injectBigSunViews(BigSunViews bigSunViews) {
    bigSunViewsInjector.injectMembers(bigSunViews);
  }

  @Override
  public void injectSmallForecastWidgetRenderer(SmallForecastWidgetRenderer smallForecastWidgetRenderer) {
    smallForecastWidgetRendererInjector.injectMembers(smallForecastWidgetRenderer);
  }

  @Override
  public void injectExtraSmallForecastViews(ExtraSmallForecastViews extraSmallForecastViews) {
    extraSmallForecastViewsInjector.injectMembers(extraSmallForecastViews);
  }

  @Override
  public void injectBigForecastWidgetRenderer(BigForecastWidgetRenderer bigForecastWidgetRenderer) {
    bigForecastWidgetRendererInjector.injectMembers(bigForecastWidgetRenderer);
  }

  /**
   * Only widgetModule can be set. DataModule has no setter here, so build creates a default one
   * when the field is empty.
   */
  public static final class Builder {
    private WidgetModule widgetModule;

    private DataModule dataModule;

    private Builder() {}

    public WidgetInjector build() {
      // A missing WidgetModule fails at build time, since the context and the schedulers come only
      // from it.
      if (widgetModule == null) {
        throw new IllegalStateException(WidgetModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new WidgetComponent(this);
    }

    public Builder widgetModule(WidgetModule widgetModule) {
      // Rejects null at once instead of waiting for build.
      this.widgetModule = Preconditions.checkNotNull(widgetModule);
      return this;
    }
  }
}
