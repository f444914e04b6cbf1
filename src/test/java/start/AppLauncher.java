package start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.core.app.JobIntentService;
import app.di.StandInGraph;
import app.pelretia.FeatureFlags;
import com.renrizo.app.app.MainService;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.uiwalkthrough.WalkthroughActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.greenrobot.eventbus.EventBus;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a device would, for the job tests and the start command: the stand-in for its
 * servers (through StandInGraph, which also keeps a session the way the app does), App from the
 * manifest (Robolectric creates it), the launcher activity and the activities that it starts.
 */
public final class AppLauncher {

    public final StandInGraph graph;
    private final ServiceController<MainService> service;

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
     * scheduler, the map's filters.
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
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity that the given one started last, opened; null when it started none. */
    public Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : open(next);
    }

    /** Lets the main looper run what the screens post, the stand-in's answers included. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
