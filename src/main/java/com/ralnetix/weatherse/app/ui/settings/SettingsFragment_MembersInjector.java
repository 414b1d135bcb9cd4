/*
 * Dagger members injector for SettingsFragment: it keeps one provider per injected field.
 * injectMembers asks each provider for an instance and assigns it to the fragment's
 * package-private fields searchRepository and settings.
 */
package com.ralnetix.weatherse.app.ui.settings;

import com.ralnetix.weatherse.search.LocationSearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<LocationSearchPresenter> searchRepositoryProvider;
  private final Provider<AppPreferences> settingsProvider;

  public SettingsFragment_MembersInjector(
      Provider<LocationSearchPresenter> searchRepositoryProvider,
      Provider<AppPreferences> settingsProvider) {
    // These asserts only run when JVM assertions are enabled.
    assert searchRepositoryProvider != null;
    this.searchRepositoryProvider = searchRepositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<LocationSearchPresenter> searchRepositoryProvider,
      Provider<AppPreferences> settingsProvider) {
    return new SettingsFragment_MembersInjector(searchRepositoryProvider, settingsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment fails at once, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because the fields are package-private and this class shares
    // the fragment's package.
    instance.searchRepository = searchRepositoryProvider.get();
    instance.settings = settingsProvider.get();
  }
}
