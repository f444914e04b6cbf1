/*
 * Holds the application context and id and builds the preference objects from them. The shared
 * preferences file is named by the application id, and the preference store wraps whichever
 * SharedPreferences it is handed.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;

import app.sorting.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
  private final Context context;
  private final String applicationId;

  /**
   * Both arguments must be non-null; the Kotlin checks fail fast with an exception otherwise.
   */
  public AppModule(Context app, String applicationId) {
  	Intrinsics.checkNotNullParameter(app, "app");
  	Intrinsics.checkNotNullParameter(applicationId, "applicationId");
  	this.context = app;
  	this.applicationId = applicationId;
  }

  public final Context getContext() {
  	return this.context;
  }

  public final PreferencesStore providePreferenceStorage(SharedPreferences sharedPreferences) {
  	Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");

  	return new PreferencesStore(sharedPreferences);
  }

  public final SharedPreferences provideSharedPreferences(Context context) {
  	Intrinsics.checkNotNullParameter(context, "context");

  	// The application id is used as the file name, so every call with the same id opens the same
  	// private preferences file.
  	SharedPreferences preferences = context.getSharedPreferences(applicationId,
  		Context.MODE_PRIVATE);
  	Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPreferences(applicationId, Context.MODE_PRIVATE)");

  	return preferences;
  }
}
