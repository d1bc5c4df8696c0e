package com.fenbelor.painting.home.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds HomeViewModel for Hilt's view model factory map (same shape as MainViewModel's); only the
 * API provider comes from injection. dagger-compiler generates HomeViewModel_AssistedFactory_Factory.
 */
public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<HomeRemoteApi> remoteApi;

  @Inject
  HomeViewModel_AssistedFactory(Provider<HomeRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public HomeViewModel create(SavedStateHandle arg0) {
    // The SavedStateHandle is ignored, and each view model gets its own remoteApi.get() result.
    return new HomeViewModel(remoteApi.get());
  }
}
