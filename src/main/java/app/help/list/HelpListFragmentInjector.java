/*
 * Writes the given factory straight into the fragment's viewModelFactory field, replacing any
 * earlier value.
 */
package app.help.list;

import com.renrizo.app.ui.support.help.list.HelpListFragment;

public final class HelpListFragmentInjector {
    public static void injectViewModelFactory(HelpListFragment helpListFragment, HelpListViewModelFactory helpListViewModelFactory) {
        helpListFragment.viewModelFactory = helpListViewModelFactory;
    }
}
