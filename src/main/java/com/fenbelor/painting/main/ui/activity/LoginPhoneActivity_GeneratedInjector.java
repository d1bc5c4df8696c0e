/*
 * Hilt entry point installed in the activity component; its one method lets the generated
 * component inject dependencies into a LoginPhoneActivity instance.
 */
package com.fenbelor.painting.main.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoginPhoneActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginPhoneActivity_GeneratedInjector {
  void injectLoginPhoneActivity(LoginPhoneActivity loginPhoneActivity);
}
