/*
 * Adds injection to a fragment. On the first attach it wraps the host context in a component
 * context and injects at that point, before onCreate. Context lookups, layout inflation and the
 * default ViewModel factory are then routed through the fragment's component. The component
 * manager is created lazily, once per instance, and both generatedComponent and inject depend on
 * it.
 */
package com.fenbelor.painting.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import com.common.core.basic.view.fragment.BasicFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/** Base of MineFragment in the shape hilt-android 2.28.3-alpha expects (written by hand; no Hilt processor runs here). */
public abstract class Hilt_MineFragment extends BasicFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Set on the first attach and returned by getContext, so getContext yields null before attach.
   */
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
  }

  @CallSuper
  @MainThread
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Attaching to a different activity fails this check, because the wrapper and the injected
    // values are bound to the first one.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }

  private void initializeComponentContext() {
    // The null check makes injection run once, even when both onAttach overloads reach here during
    // a single attach.
    if (componentContext == null) {
      // super.getContext() is used because the overridden getContext would return this still-null
      // field.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped around its component rather than the
    // bare activity context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected final FragmentComponentManager componentManager() {
    // The volatile field together with the lock ensures that concurrent first calls create only
    // one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** FragmentC implements MineFragment_GeneratedInjector. */
  protected void inject() {
    ((MineFragment_GeneratedInjector) generatedComponent())
        .injectMineFragment(UnsafeCasts.<MineFragment>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses Hilt's factory when one is returned, and otherwise falls back to the superclass
    // default.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
