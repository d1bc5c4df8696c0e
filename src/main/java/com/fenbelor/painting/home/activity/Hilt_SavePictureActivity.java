package com.fenbelor.painting.home.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenbelor.painting.common.ui.activity.BaseAcitivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of SavePictureActivity, written by hand in the shape Hilt 2.28.3-alpha generates for an @AndroidEntryPoint
 * activity (no Hilt processor runs here): injects before super.onCreate and hands out Hilt's
 * ViewModel factory, so ViewModelProvider(this) can build view models with injected constructors.
 */
public abstract class Hilt_SavePictureActivity extends BaseAcitivity
    implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** ActivityC implements SavePictureActivity_GeneratedInjector. */
  protected void inject() {
    ((SavePictureActivity_GeneratedInjector) generatedComponent())
        .injectSavePictureActivity(UnsafeCasts.<SavePictureActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
