/*
 * Navigation component whose builder always yields a usable component, supplying a
 * NavigationModule when none is set. initialize wraps the module's factory in a ScopedProvider, so
 * getNavigator creates the ItemClickListener on the first call and returns that same instance
 * afterwards.
 */
package navigation;

import app.itemlist.ItemClickListener;

import di2.ScopedProvider;

import javax.inject.Provider;

public final class DaggerNavigationComponent implements NavigationComponent {
  private Provider<ItemClickListener> navigatorProvider;

  private DaggerNavigationComponent(NavigationModule componentModule) {
    initialize(componentModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NavigationModule componentModule) {
    // ScopedProvider.of caches the factory's first result; the factory alone would create a new
    // navigator on each get.
    this.navigatorProvider = ScopedProvider.of(NavigationModuleProvideNavigatorFactory.create(componentModule));
  }

  @Override
  public ItemClickListener getNavigator() {
    return navigatorProvider.get();
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private Builder() {
    }

    public NavigationComponent build() {
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new DaggerNavigationComponent(navigationModule);
    }
  }
}
