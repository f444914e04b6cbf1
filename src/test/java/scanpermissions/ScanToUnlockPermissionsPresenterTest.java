/*
 * Runs ScanToUnlockPermissionsPresenter through the camera permission step as a screen visit
 * would. Each open() builds a new presenter over the one PreferencesStore made in setUp, attaches
 * a recording view, and feeds in the rationale flag read through PermissionHelper from a hosted
 * fragment. The test then replays the user's taps and the permission results that Robolectric
 * reports. Presenters within a test share only that store and the app's permission state, so a
 * later open() sees what an earlier visit left behind. FakeView folds the screen into one content
 * string and logs navigation calls in order.
 */
package scanpermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.di4.AppModule;
import app.di4.DaggerAppComponent;
import app.sorting.PreferencesStore;
import app.util.PermissionHelper;
import app.util.PermissionHelper.PermissionGroup;
import com.renrizo.app.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import permissions.ScanToUnlockPermissionsView;

/**
 * The camera permission step of scan to unlock, with the permission state and the system's
 * rationale flag held by Robolectric, read the way ScanToUnlockPermissionsFragment reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanToUnlockPermissionsPresenterTest {

    private Application app;
    private PreferencesStore store;
    private PermissionHelper permissions;
    private Fragment screen;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Built once per test through the Dagger graph; every open() in the same test passes this
        // same instance to its presenter.
        store = DaggerAppComponent.builder().setAppModule(new AppModule(app, "com.renrizo.app")).build().getPreferenceStorage();
        permissions = new PermissionHelper(app);
        // The fragment gets a created and resumed activity as its host, so that a rationale query
        // through it reaches the activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen = new Fragment();
        // commitNow attaches the fragment before setUp returns, so the first open() can already
        // query it.
        activity.getSupportFragmentManager().beginTransaction().add(screen, "permissions").commitNow();
    }

    /** A visit to the screen: a new presenter over the same store, told what the system says. */
    private FakeView open(boolean systemGivesRationale) {
        // Set on the package manager's shadow before the presenter exists, so the query on the
        // last line of this method reads this value.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, systemGivesRationale);
        ScanToUnlockPermissionsPresenter presenter = new ScanToUnlockPermissionsPresenter(store);
        FakeView view = new FakeView(presenter);
        presenter.attachView(view);
        // The rationale answer goes in only after attachView, so the presenter has a view to draw
        // on when it reacts to it.
        presenter.onCameraPermissionChecked(permissions.shouldShowRationale(screen, PermissionGroup.CAMERA));
        return view;
    }

    @Test
    public void theFirstVisitAsksAndAGrantOpensTheScanner() {
        FakeView view = open(false);
        assertEquals(FakeView.ASKING, view.content);

        // onEnableCamera makes the view log requestCameraPermission. The grant is set afterwards
        // and read back through hasPermissions, standing for the system dialog's answer.
        view.presenter.onEnableCamera();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        view.presenter.onPermissionResult(permissions.hasPermissions(PermissionGroup.CAMERA));

        // The exact list shows that a grant leads straight to the scanner, with no finish and no
        // settings call.
        assertEquals(List.of("requestCameraPermission", "navigateToScanner"), view.calls);
    }

    @Test
    public void aDenialOffersTheSettingsAndTheNextVisitAsksAgainWhileTheSystemWould() {
        FakeView view = open(false);
        view.presenter.onEnableCamera();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        view.presenter.onPermissionResult(permissions.hasPermissions(PermissionGroup.CAMERA));

        // After a denial the view shows the denied message, with the settings content visible and
        // the buttons hidden.
        assertEquals(FakeView.SETTINGS, view.content);
        // This differs from the second visit in the next test only by the rationale flag being
        // true, and with it the asking screen returns.
        assertEquals(FakeView.ASKING, open(true).content);
    }

    @Test
    public void deniedForGoodSendsToTheSettingsAndOnlyAGrantThereOpensTheScanner() {
        // This first visit only asks; its presenter and view are dropped, but the store keeps
        // whatever the visit wrote.
        open(false).presenter.onEnableCamera();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);

        FakeView view = open(false);
        assertEquals(FakeView.SETTINGS, view.content);
        // onRetry logs openAppSettings. Returning with the permission still denied adds nothing,
        // as the exact list on the next lines shows.
        view.presenter.onRetry();
        view.presenter.onSettingsResult(permissions.hasPermissions(PermissionGroup.CAMERA));
        assertEquals(List.of("openAppSettings"), view.calls);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        view.presenter.onSettingsResult(permissions.hasPermissions(PermissionGroup.CAMERA));
        // contains is used because the list already holds openAppSettings before the scanner call.
        assertTrue(view.calls.contains("navigateToScanner"));
    }

    private static final class FakeView implements ScanToUnlockPermissionsView {
        /**
         * Uses the same format that update() writes: the description resource id followed by the
         * group that alone is visible.
         */
        static final String ASKING = R.string.scan_to_unlock_camera_access_message + " buttons";
        static final String SETTINGS = R.string.scan_to_unlock_camera_access_denied_message + " settings";

        final ScanToUnlockPermissionsPresenter presenter;
        final List<String> calls = new ArrayList<>();
        int description;
        boolean buttons;
        boolean settings;
        String content;

        FakeView(ScanToUnlockPermissionsPresenter presenter) {
            this.presenter = presenter;
        }

        private void update() {
            // The content is "mixed" when both groups or neither is visible, so a screen showing
            // both fails the assertions. For example, description 7, buttons true and settings
            // false gives "7 buttons".
            content = description + (buttons && !settings ? " buttons" : settings && !buttons ? " settings" : " mixed");
        }

        @Override
        public void setImage(int imageResId) {
        }

        @Override
        public void setTitle(int titleResId) {
        }

        @Override
        public void setDescription(int descriptionResId) {
            description = descriptionResId;
            update();
        }

        @Override
        public void setContentVisible(boolean visible) {
            // Content visibility is tracked as the settings group, the counterpart of the buttons.
            settings = visible;
            update();
        }

        @Override
        public void setButtonVisible(boolean visible) {
            buttons = visible;
            update();
        }

        @Override
        public void requestCameraPermission() {
            calls.add("requestCameraPermission");
        }

        @Override
        public void openAppSettings() {
            calls.add("openAppSettings");
        }

        @Override
        public void navigateToScanner() {
            calls.add("navigateToScanner");
        }

        @Override
        public void finish() {
            calls.add("finish");
        }
    }
}
