/*
 * Supplies Gson from AppModule; each get() builds a new Gson with the same naming policy and
 * GeoJSON adapter.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Provider<Gson> {
  private final AppModule module;

  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(AppModule instance) {
    // A null from the module turns into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
