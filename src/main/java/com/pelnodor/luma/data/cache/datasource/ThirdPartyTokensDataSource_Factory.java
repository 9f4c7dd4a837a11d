/*
 * Builds ThirdPartyTokensDataSource objects for injection. The factory holds a provider of
 * SharedPreferences; on each get, it pulls a preferences instance and passes it to a new data
 * source. create returns a new factory per call.
 */
package com.pelnodor.luma.data.cache.datasource;

import android.content.SharedPreferences;

import javax.inject.Provider;


public final class ThirdPartyTokensDataSource_Factory implements Provider {
  private final Provider preferencesProvider;

  public ThirdPartyTokensDataSource_Factory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ThirdPartyTokensDataSource get() {
    return newInstance((SharedPreferences) preferencesProvider.get());
  }

  public static ThirdPartyTokensDataSource_Factory create(Provider preferencesProvider) {
    return new ThirdPartyTokensDataSource_Factory(preferencesProvider);
  }

  public static ThirdPartyTokensDataSource newInstance(SharedPreferences preferences) {
    return new ThirdPartyTokensDataSource(preferences);
  }
}
