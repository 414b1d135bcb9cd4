/*
 * Sets the ObservationLoader field of a RadarPresenterImpl from a provider, calling the provider
 * on each injection. A null instance is refused with NullPointerException. The provider check is
 * only an assert, so it runs only when assertions are enabled.
 */
package com.ralnetix.weatherse.app.ui.radar;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ralnetix.weatherse.observation.ObservationLoader;

public final class RadarPresenter_MembersInjector implements MembersInjector<RadarPresenterImpl> {
  private final Provider<ObservationLoader> provider;

  public RadarPresenter_MembersInjector(Provider<ObservationLoader> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public void injectMembers(RadarPresenterImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = provider.get();
  }

  public static MembersInjector<RadarPresenterImpl> create(Provider<ObservationLoader> provider) {
    return new RadarPresenter_MembersInjector(provider);
  }
}
