/*
 * Supplies the module's context as a Dagger provider. Each get() asks the module again, and the
 * static helper throws if the module returns a null context.
 */
package app.di4;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Provider<Context> {
  private final AppModule appModule;

  public ContextFactory(final AppModule appModule) {
  	this.appModule = appModule;
  }

  @Override
  public Context get() {
  	return provideContext(appModule);
  }

  public static ContextFactory create(final AppModule appModule) {
  	return new ContextFactory(appModule);
  }

  public static Context provideContext(final AppModule instance) {
  	return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
