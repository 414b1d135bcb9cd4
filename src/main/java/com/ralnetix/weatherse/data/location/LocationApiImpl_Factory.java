package com.ralnetix.weatherse.data.location;

import a.a.b_2;

import android.content.Context;

import javax.a.a_2;

/**
 * Builds a new LocationApiImpl on every get(), taking fresh values from both providers.
 */
public final class LocationApiImpl_Factory implements b_2<LocationApiImpl> {
  private final a_2<Context> contextProvider;
  private final a_2<SmhiLocationApi> locationApiProvider;

  public LocationApiImpl_Factory(
       a_2<Context> contextProvider, 
       a_2<SmhiLocationApi> locationApiProvider) {  
    // The asserts only run when assertions are enabled in the JVM.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationApiProvider != null;
    this.locationApiProvider = locationApiProvider;
  }

  @Override
  public LocationApiImpl get() {  
    return new LocationApiImpl(contextProvider.get(), locationApiProvider.get());
  }

  public static b_2<LocationApiImpl> create(
      a_2<Context> contextProvider, a_2<SmhiLocationApi> locationApiProvider) {  
    return new LocationApiImpl_Factory(contextProvider, locationApiProvider);
  }
}
