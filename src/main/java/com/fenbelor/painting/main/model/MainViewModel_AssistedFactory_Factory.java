/*
 * Dagger factory for MainViewModel_AssistedFactory. get delegates to the static newInstance, which
 * passes the provider itself, not a resolved MainRemoteApi, to the assisted factory, so no remote
 * API is obtained until a view model is created. Each get returns a new assisted factory rather
 * than a cached one, and create only wraps the given provider in a new instance of this class.
 */
package com.fenbelor.painting.main.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<MainRemoteApi> remoteApiProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<MainRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    return newInstance(remoteApiProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<MainRemoteApi> remoteApiProvider) {
    return new MainViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  public static MainViewModel_AssistedFactory newInstance(Provider<MainRemoteApi> remoteApi) {
    return new MainViewModel_AssistedFactory(remoteApi);
  }
}
