package com.fenbelor.painting.common.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets the activity component inject WebActivity's fields.
 */
@OriginatingElement(
    topLevelClass = WebActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebActivity_GeneratedInjector {
  /**
   * Called by Hilt_WebActivity during creation.
   */
  void injectWebActivity(WebActivity webActivity);
}
