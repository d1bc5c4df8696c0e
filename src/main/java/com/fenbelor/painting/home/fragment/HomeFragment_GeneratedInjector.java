/*
 * Declares one method that receives a HomeFragment for dependency injection.
 */
package com.fenbelor.painting.home.fragment;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
