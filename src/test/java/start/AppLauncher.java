package start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.app.JobIntentService;
import app.di.StandInGraph;
import app.pelretia.FeatureFlags;
import com.renrizo.app.app.MainService;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.uiwalkthrough.WalkthroughActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.greenrobot.eventbus.EventBus;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a device would, for the job tests and the start command: the stand-in for its
 * servers (through StandInGraph, which also keeps a session the way the app does), App from the
 * manifest (Robolectric creates it), the launcher activity and the activities that it starts.
 */
public final class AppLauncher {

    public final StandInGraph graph;
    private final ServiceController<MainService> service;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    private AppLauncher(StandInGraph graph) {
        this.graph = graph;
        // as on a device, binding MainService creates it (Robolectric creates no bound service)
        service = Robolectric.buildService(MainService.class).create();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, MainService.class), service.get().onBind(null));
    }

    /** Starts the stand-in with its seed and points the app at it, client keys set. */
    public static AppLauncher start() throws Exception {
        return new AppLauncher(StandInGraph.start().clientKeys());
    }

    /** As start(), with the stand-in seeded from the given file instead of the default seed. */
    public static AppLauncher start(Path seed) throws Exception {
        return new AppLauncher(StandInGraph.start(seed).clientKeys());
    }

    /** Logs the seed's rider in as the app does, so the app starts with a session. */
    public AppLauncher loggedIn() {
        graph.logIn();
        return this;
    }

    /**
     * Stops the stand-in and ends what the app keeps for its process, as the end of the process
     * does: MainService, what the screens left on the process-wide event bus, the background jobs'
     * scheduler, the snackbar queue, the map's filters.
     * Robolectric keeps a test class's JVM, so the next test's app would otherwise share them.
     */
    public void stop() {
        graph.stop();
        service.destroy();
        EventBus bus = EventBus.getDefault();
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(bus)).keySet())) {
                bus.unregister(subscriber);
            }
            // JobIntentService keeps each service's enqueuer, and in it this app's job scheduler
            Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
            enqueuers.setAccessible(true);
            ((Map<?, ?>) enqueuers.get(null)).clear();
            // the snackbar queue, whose current snackbar (on an ended screen) the next one would wait on
            Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            snackbars.setAccessible(true);
            snackbars.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        bus.removeAllStickyEvents();
        FeatureFlags.reset();
    }

    /**
     * Launches the launcher activity from the package's launch intent and follows the activities
     * that each one starts; returns the one left showing.
     */
    public Activity launchApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity shown = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        for (Activity next = follow(shown); next != null; next = follow(shown)) {
            shown = next;
        }
        return shown;
    }

    /**
     * Launches the app and goes on to the map screen as a first-time user does: the walkthrough
     * that the map opens on a first start is left with Back. Returns MainActivity.
     */
    public MainActivity launchToMap() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity shown = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        while (!(shown instanceof MainActivity)) {
            shown = follow(shown);
        }
        MainActivity main = (MainActivity) shown;
        Intent walkthrough = shadowOf(main).peekNextStartedActivity();
        if (walkthrough != null && walkthrough.getComponent().getClassName().equals(WalkthroughActivity.class.getName())) {
            Activity pages = follow(main);
            pages.onBackPressed();
            settle();
            shadowOf(main).receiveResult(walkthrough, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
            settle();
        }
        return main;
    }

    /** Creates, starts and resumes the intent's activity, and lets what it posts run. */
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** Sends the opened activity to the background and brings it back, as leaving the app does. */
    public void leaveAndReturn(Activity activity) throws InterruptedException {
        controllers.get(activity).pause().stop().restart().resume();
        settle();
    }

    /** Recreates the opened activity as turning the screen does; returns the new one. */
    public Activity turn(Activity activity) throws InterruptedException {
        ActivityController<? extends Activity> controller = controllers.remove(activity).recreate();
        controllers.put(controller.get(), controller);
        settle();
        return controller.get();
    }

    /** The activity that the given one started last, opened; null when it started none. */
    public Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : open(next);
    }

    /** Measures and lays the activity out on a 1080 x 1920 px screen, so that its lists bind the rows in view. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The views of the type under the root that show, in tree order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The texts that the views under the root show, in tree order, empty ones left out. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            if (view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** Lets the app run until the condition holds, as a rider waits for the screen; at most 45 s (the map polls every 30 s). */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 45_000;
        while (!done.getAsBoolean()) {
            assertTrue("not within 45 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets the main looper run what the screens post, the stand-in's answers included. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
