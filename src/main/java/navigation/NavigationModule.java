/*
 * Creates the navigator; each call returns a new LegalDetailsNavigator.
 */
package navigation;

import app.itemlist.ItemClickListener;

import app.itemlist.LegalDetailsNavigator;

public final class NavigationModule {
    public final ItemClickListener provideNavigator() {
        return new LegalDetailsNavigator();
    }
}
