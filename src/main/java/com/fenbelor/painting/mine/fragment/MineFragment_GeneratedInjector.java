/*
 * Declares the Hilt entry point, installed in the fragment component, through which a MineFragment
 * instance is injected.
 */
package com.fenbelor.painting.mine.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
