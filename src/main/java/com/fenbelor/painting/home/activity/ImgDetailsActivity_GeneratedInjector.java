/*
 * Declares one method that injects dependencies into an ImgDetailsActivity instance.
 */
package com.fenbelor.painting.home.activity;

public interface ImgDetailsActivity_GeneratedInjector {
  void injectImgDetailsActivity(ImgDetailsActivity imgDetailsActivity);
}
