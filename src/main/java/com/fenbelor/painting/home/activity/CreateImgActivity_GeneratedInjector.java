/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * CreateImgActivity receives its injected dependencies.
 */
package com.fenbelor.painting.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateImgActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateImgActivity_GeneratedInjector {
  void injectCreateImgActivity(CreateImgActivity createImgActivity);
}
