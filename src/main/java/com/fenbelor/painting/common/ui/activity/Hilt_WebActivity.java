package com.fenbelor.painting.common.ui.activity;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.common.core.basic.view.activity.BasicActivity;
import com.common.core.module.model.BasicViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of WebActivity, written by hand in the shape Hilt 2.28.3-alpha generates for an @AndroidEntryPoint
 * activity (no Hilt processor runs here): injects before super.onCreate and hands out Hilt's
 * ViewModel factory, so ViewModelProvider(this) can build view models with injected constructors.
 */
public abstract class Hilt_WebActivity extends BasicActivity<BasicViewModel>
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

  /** ActivityC implements WebActivity_GeneratedInjector. */
  protected void inject() {
    ((WebActivity_GeneratedInjector) generatedComponent())
        .injectWebActivity(UnsafeCasts.<WebActivity>unsafeCast(this));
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
