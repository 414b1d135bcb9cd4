/*
 * Dagger members injector for WarningPresenterImpl. It holds two providers and, on each
 * injectMembers call, assigns one value from each to the presenter's messageLoader and alertLoader
 * fields. Whether repeated injections share instances depends on how the providers are bound.
 */
package com.ralnetix.weatherse.app.ui.warnings;

import com.ralnetix.weatherse.warning.WarningAlertLoader;
import com.ralnetix.weatherse.warning.WarningMessageLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WarningPresenterImpl_MembersInjector implements MembersInjector<WarningPresenterImpl> {
  private final Provider<WarningMessageLoader> messageLoaderProvider;
  private final Provider<WarningAlertLoader> alertLoaderProvider;

  public WarningPresenterImpl_MembersInjector(
      Provider<WarningMessageLoader> messageLoaderProvider,
      Provider<WarningAlertLoader> alertLoaderProvider) {
    // Assertions run only with -ea. Without it a null provider is stored here and fails later on
    // get().
    assert messageLoaderProvider != null;
    this.messageLoaderProvider = messageLoaderProvider;
    assert alertLoaderProvider != null;
    this.alertLoaderProvider = alertLoaderProvider;
  }

  /**
   * This static factory does the same as the constructor; generated components call it to wire the
   * providers.
   */
  public static MembersInjector<WarningPresenterImpl> create(
      Provider<WarningMessageLoader> messageLoaderProvider,
      Provider<WarningAlertLoader> alertLoaderProvider) {
    return new WarningPresenterImpl_MembersInjector(messageLoaderProvider, alertLoaderProvider);
  }

  @Override
  public void injectMembers(WarningPresenterImpl instance) {
    // A null target fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called on every injection, first the message loader and then the alert loader.
    instance.messageLoader = messageLoaderProvider.get();
    instance.alertLoader = alertLoaderProvider.get();
  }
}
