/*
 * Builds a MineViewModel for the Hilt view-model factory. It pulls a MineRemoteApi from its
 * provider on each create call and does not pass the SavedStateHandle argument on.
 */
package com.fenbelor.painting.mine.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MineViewModel_AssistedFactory implements ViewModelAssistedFactory<MineViewModel> {
  private final Provider<MineRemoteApi> remoteApi;

  @Inject
  MineViewModel_AssistedFactory(Provider<MineRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public MineViewModel create(SavedStateHandle handle) {
    return new MineViewModel(remoteApi.get());
  }
}
