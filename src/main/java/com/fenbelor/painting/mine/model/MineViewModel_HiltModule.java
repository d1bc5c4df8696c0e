/*
 * Registers MineViewModel_AssistedFactory in Dagger's map of view-model factories, keyed by
 * MineViewModel's fully qualified class name.
 */
package com.fenbelor.painting.mine.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MineViewModel_HiltModule {
  @Binds
    @IntoMap
    @StringKey("com.fenbelor.painting.mine.model.MineViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MineViewModel_AssistedFactory factory);
}
