/*
 * Provider that asks NavigationModule for a navigator on every get and rejects a null result. It
 * keeps no instance, so caching comes from the ScopedProvider wrapper in
 * DaggerNavigationComponent.
 */
package navigation;

import app.itemlist.ItemClickListener;

import di2.DaggerPreconditions;

import javax.inject.Provider;

public final class NavigationModuleProvideNavigatorFactory implements Provider<ItemClickListener> {
  private final NavigationModule module;

  public NavigationModuleProvideNavigatorFactory(NavigationModule module) {
    this.module = module;
  }

  public static NavigationModuleProvideNavigatorFactory create(NavigationModule module) {
    return new NavigationModuleProvideNavigatorFactory(module);
  }

  public static ItemClickListener provideNavigator(NavigationModule instance) {
    return DaggerPreconditions.checkProvidesNotNull(instance.provideNavigator());
  }

  @Override
  public ItemClickListener get() {
    return provideNavigator(module);
  }
}
