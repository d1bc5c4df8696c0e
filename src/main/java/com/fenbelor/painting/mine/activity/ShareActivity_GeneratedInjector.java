/*
 * Declares the hook through which Hilt injects into ShareActivity.
 */
package com.fenbelor.painting.mine.activity;

public interface ShareActivity_GeneratedInjector {
  void injectShareActivity(ShareActivity unusedShareActivity);
}
