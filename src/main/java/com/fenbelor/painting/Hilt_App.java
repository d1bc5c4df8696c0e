/*
 * Application base that creates the app's Dagger component through ApplicationComponentManager and
 * injects App with it at the start of onCreate. The component supplier passes this Application to
 * ApplicationContextModule, so bindings for the application Context resolve to it.
 */
package com.fenbelor.painting;

import androidx.annotation.CallSuper;

import com.common.core.basic.BasicApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Written by hand in the shape Hilt 2.28.3-alpha generates for a @HiltAndroidApp (no Hilt processor
 * runs here). Builds DaggerApp_HiltComponents_ApplicationC, which dagger-compiler generates.
 */
public abstract class Hilt_App extends BasicApp implements GeneratedComponentManager<Object> {
  /**
   * The manager calls the supplier on the first generatedComponent call and returns that same
   * component afterwards.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerApp_HiltComponents_ApplicationC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
              .build();
        }
      });

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    // Injection runs before super.onCreate, so injected members are already set when BasicApp
    // stores applicationContext and when subclass code following super.onCreate runs.
    super.onCreate();
  }
}
