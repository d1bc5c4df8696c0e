/*
 * Builds MainViewModel instances for Hilt's assisted ViewModel factory. Each create call pulls a
 * fresh MainRemoteApi from the injected provider and ignores the SavedStateHandle it receives.
 */
package com.fenbelor.painting.main.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<MainRemoteApi> remoteApi;

  @Inject
  MainViewModel_AssistedFactory(Provider<MainRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public MainViewModel create(SavedStateHandle arg0) {
    return new MainViewModel(remoteApi.get() );
  }
}
