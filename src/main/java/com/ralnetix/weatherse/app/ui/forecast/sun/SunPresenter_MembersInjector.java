/*
 * Sets the DaylightLoader field of a SunPresenterImpl from a provider, calling the provider on
 * each injection. A null instance is refused with NullPointerException. The null check on the
 * provider is an assert, so it runs only when assertions are enabled.
 */
package com.ralnetix.weatherse.app.ui.forecast.sun;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ralnetix.weatherse.daylight.DaylightLoader;

public final class SunPresenter_MembersInjector implements MembersInjector<SunPresenterImpl> {
  private final Provider<DaylightLoader> provider;

  public SunPresenter_MembersInjector(Provider<DaylightLoader> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(SunPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = provider.get();
  }

  public static MembersInjector<SunPresenterImpl> create(Provider<DaylightLoader> provider) {
    return new SunPresenter_MembersInjector(provider);
  }
}
