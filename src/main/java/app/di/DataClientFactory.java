/*
 * Supplies the KeyDecoder from AppModule through a Provider. Each get() calls the module again,
 * and the module returns the same INSTANCE every time.
 */
package app.di;

import app.data.local.KeyDecoder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataClientFactory implements Provider<KeyDecoder> {
  private final AppModule module;

  public DataClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public KeyDecoder get() {
    return provideDataClient(module);
  }

  public static DataClientFactory create(AppModule module) {
    return new DataClientFactory(module);
  }

  public static KeyDecoder provideDataClient(AppModule instance) {
    // Fails with a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDataClient());
  }
}
