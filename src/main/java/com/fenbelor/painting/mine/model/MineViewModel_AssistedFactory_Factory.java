/*
 * Dagger factory that makes MineViewModel_AssistedFactory instances. It holds the MineRemoteApi
 * provider and hands that provider, not a resolved api, to each new assisted factory.
 */
package com.fenbelor.painting.mine.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_AssistedFactory_Factory implements Factory<MineViewModel_AssistedFactory> {
  private final Provider<MineRemoteApi> remoteApiProvider;

  public MineViewModel_AssistedFactory_Factory(Provider<MineRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public MineViewModel_AssistedFactory get() {
    // Both get and newInstance build a new assisted factory per call. create only wraps a provider
    // in this Dagger factory.
    return newInstance(remoteApiProvider);
  }

  public static MineViewModel_AssistedFactory_Factory create(
      Provider<MineRemoteApi> remoteApiProvider) {
    return new MineViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  public static MineViewModel_AssistedFactory newInstance(
      Provider<MineRemoteApi> remoteApiProvider) {
    return new MineViewModel_AssistedFactory(remoteApiProvider);
  }
}
