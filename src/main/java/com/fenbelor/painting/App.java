package com.fenbelor.painting;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The Application. Hilt_App builds the Dagger component and injects it; BasicApp (its base) keeps
 * the static applicationContext the views read.
 */
@HiltAndroidApp
public class App extends Hilt_App {
}
