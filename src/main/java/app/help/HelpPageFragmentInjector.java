/*
 * Static setters that give a HelpPageFragment its view-model factory, permission helper and data
 * preferences by writing straight to its fields. Each call only assigns, so the fragment has these
 * values only after the setters have run.
 */
package app.help;

import com.renrizo.app.ui.support.help.page.HelpPageFragment;

import app.data.local.DataPreferences;

import app.util.PermissionHelper;

public final class HelpPageFragmentInjector {
    public static void injectViewModelFactory(HelpPageFragment fragment, ReportIssueViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectPermissionHelper(HelpPageFragment fragment, PermissionHelper permissionHelper) {
        fragment.permissionHelper = permissionHelper;
    }

    public static void injectDataPreferences(HelpPageFragment fragment, DataPreferences dataPreferences) {
        fragment.dataPreferences = dataPreferences;
    }
}
