/*
 * Sets the package-private repository field of a ChartListPresenterImpl from its provider on each
 * injectMembers call, and a null presenter throws NullPointerException with a message. create is a
 * static factory taking the constructor's arguments, returned as the MembersInjector interface.
 */
package com.ralnetix.weatherse.app.ui.charts;

import com.ralnetix.weatherse.forecast.ForecastRepository;

public final class ChartListPresenterMembersInjector implements dagger.MembersInjector<ChartListPresenterImpl> {
  private final javax.inject.Provider<ForecastRepository> repositoryProvider;

  public ChartListPresenterMembersInjector(javax.inject.Provider<ForecastRepository> repositoryProvider) {  
      assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<ChartListPresenterImpl> create(javax.inject.Provider<ForecastRepository> repositoryProvider) {  
      return new ChartListPresenterMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ChartListPresenterImpl instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
