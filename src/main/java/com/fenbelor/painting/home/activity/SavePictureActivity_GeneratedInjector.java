/*
 * Declares one method that injects dependencies into a SavePictureActivity instance.
 */
package com.fenbelor.painting.home.activity;

public interface SavePictureActivity_GeneratedInjector {
  void injectSavePictureActivity(SavePictureActivity savePictureActivity);
}
