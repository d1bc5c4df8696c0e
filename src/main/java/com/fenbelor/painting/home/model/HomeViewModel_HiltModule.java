package com.fenbelor.painting.home.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in ActivityRetainedComponent, so the binding outlives configuration changes like the
 * view model itself.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@SuppressWarnings("deprecation")
public interface HomeViewModel_HiltModule {
  /**
   * The map key must equal HomeViewModel's fully qualified name, or the lookup will not find this
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.fenbelor.painting.home.model.HomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(HomeViewModel_AssistedFactory factory);
}
