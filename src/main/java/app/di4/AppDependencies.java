/*
 * Exposes the application context, its shared preferences and the preference store built on them.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import app.sorting.PreferencesStore;

public interface AppDependencies {
  Context getContext();

  SharedPreferences getSharedPreferences();

  PreferencesStore getPreferenceStorage();
}
