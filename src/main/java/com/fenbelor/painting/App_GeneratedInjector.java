/*
 * Declares the member-injection method that the application component implements for App.
 */
package com.fenbelor.painting;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
