package com.ralnetix.weatherse.app.ui.charts;

import com.ralnetix.weatherse.forecast.ForecastRepository;

/**
 * Sets ChartListPresenterImpl.repository from the provider, calling get() afresh on each
 * injection.
 */
public final class ChartListPresenterMembersInjector implements a.a_2<ChartListPresenterImpl> {
  private final javax.a.a_2<ForecastRepository> repositoryProvider;

  public ChartListPresenterMembersInjector(javax.a.a_2<ForecastRepository> repositoryProvider) {  
      assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static a.a_2<ChartListPresenterImpl> create(javax.a.a_2<ForecastRepository> repositoryProvider) {  
      return new ChartListPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void a(ChartListPresenterImpl instance) {  
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
