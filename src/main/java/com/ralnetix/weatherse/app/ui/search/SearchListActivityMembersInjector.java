/*
 * Fills SearchListActivity's repository field from a Provider of LocationSearchPresenter. create
 * wraps the provider, and each injectMembers call stores a fresh provider.get() on the instance or
 * throws NullPointerException for a null instance.
 */
package com.ralnetix.weatherse.app.ui.search;

import com.ralnetix.weatherse.search.LocationSearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchListActivityMembersInjector implements MembersInjector<SearchListActivity> {
  private final Provider<LocationSearchPresenter> provider;

  public SearchListActivityMembersInjector(Provider<LocationSearchPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SearchListActivity> create(
      Provider<LocationSearchPresenter> provider) {
    return new SearchListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SearchListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = provider.get();
  }
}
