package com.ralnetix.weatherse.app.ui.warnings;

import com.ralnetix.weatherse.warning.WarningAlertLoader;
import com.ralnetix.weatherse.warning.WarningMessageLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WarningPresenterImpl_Factory implements MembersInjector<WarningPresenterImpl> {
  private final Provider<WarningMessageLoader> repositoryProvider;
  private final Provider<WarningAlertLoader> cacheProvider;

  public WarningPresenterImpl_Factory(
      Provider<WarningMessageLoader> repositoryProvider,
      Provider<WarningAlertLoader> cacheProvider) {
    // Assertions run only with -ea. Without it a null provider is stored here and fails later on
    // get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<WarningPresenterImpl> create(
      Provider<WarningMessageLoader> repositoryProvider,
      Provider<WarningAlertLoader> cacheProvider) {
    return new WarningPresenterImpl_Factory(repositoryProvider, cacheProvider);
  }

  @Override
  public void injectMembers(WarningPresenterImpl instance) {
    // A null target fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.cache = cacheProvider.get();
  }
}
