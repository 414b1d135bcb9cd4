/*
 * Supplies a new LocationApiImpl on every get() call, pulling the context and SmhiLocationApi from
 * their providers at that moment.
 */
package com.ralnetix.weatherse.data.location;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class LocationApiImpl_Factory implements Factory<LocationApiImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<SmhiLocationApi> locationApiProvider;

  public LocationApiImpl_Factory(
       Provider<Context> contextProvider, 
       Provider<SmhiLocationApi> locationApiProvider) {  
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationApiProvider != null;
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public LocationApiImpl get() {  
    return new LocationApiImpl(contextProvider.get(), locationApiProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<LocationApiImpl> create(
      Provider<Context> contextProvider, Provider<SmhiLocationApi> locationApiProvider) {  
    return new LocationApiImpl_Factory(contextProvider, locationApiProvider);
  }
}
