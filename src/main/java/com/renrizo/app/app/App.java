/*
 * Application subclass that, when the process starts, builds the dependency graphs and sets up
 * shared libraries, then exposes the graphs through static getters and the provider interfaces it
 * implements. onCreate fixes the order: the static context is set first, a connectivity receiver
 * is registered, the four graphs are built, then the map and image libraries and a
 * process-lifecycle observer are set up. Every getter returns null until onCreate has run.
 */
package com.renrizo.app.app;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.mapbox.mapboxsdk.Mapbox;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renrizo.app.R;

import app.di4.AppDependencies;
import app.di4.AppModule;
import app.di4.DaggerAppComponent;

import data.DaggerDataComponent;
import core.CoreComponent;
import data.DataComponentProvider;

import appdi.ApplicationComponent;

import java.util.Locale;

import language.DaggerLanguageComponent;
import netconfig.NetworkConfigModule;
import language.LanguageProvider;

import localization.Localized;

import navigation.DaggerNavigationComponent;
import navigation.NavigationComponent;
import navigation.NavigationComponentProvider;

import app.util.ScreenTracker;
import app.util.StateChangeReceiver;

public class App extends MultiDexApplication implements DataComponentProvider,
        LanguageProvider, NavigationComponentProvider, Localized {

    /**
     * Read statically by services and activities to inject themselves; null before onCreate builds
     * it.
     */
    private static ApplicationComponent appComponent;
    private static Context appContext;

    /**
     * The core graph is the parent of the data, language and application graphs, so it has to
     * exist before any of them.
     */
    private AppDependencies coreComponent;
    private CoreComponent dataComponent;
    private NetworkConfigModule sessionComponent;
    private NavigationComponent uiComponent;

    private AppLifecycleObserver lifecycleObserver;

    /**
     * Uses the whole-process lifecycle, so the flag follows the app as a whole rather than any
     * single screen.
     */
    private void registerLifecycleObserver() {
        lifecycleObserver = new AppLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Order matters: each later builder receives the core graph, and the application graph
     * receives all four, so moving a step earlier would hand it a field that is still null.
     */
    private void initComponents() {
        coreComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this, "com.renrizo.app"))
                .build();

        dataComponent = DaggerDataComponent.builder()
                .appDependencies(coreComponent)
                .build();

        sessionComponent = DaggerLanguageComponent.builder()
                .appDependencies(coreComponent)
                .build();

        uiComponent = DaggerNavigationComponent.builder()
                .build();

        appComponent = AppComponent.newBuilder()
                .appDependencies(coreComponent)
                .coreComponent(dataComponent)
                .networkConfigModule(sessionComponent)
                .navigationComponent(uiComponent)
                .build();
    }

    /**
     * Initialises the singleton loader once, so every display request defaults to memory and disk
     * caching unless it passes its own options.
     */
    private void initImageLoader() {
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                                            .defaultDisplayImageOptions(displayOptions)
                                            .build();

        ImageLoader mInstance = ImageLoader.getInstance();
        mInstance.init(config);
    }

    private void initMapbox() {
        Mapbox.getInstance(getApplicationContext(), getString(R.string.mapbox_access_token));
    }

    private void initPlaceholder() {
    }

    /**
     * Registered on the application context so it lasts for the process; no matching unregister
     * call appears in this class.
     */
    private void registerConnectivityReceiver() {
        StateChangeReceiver receiver = new StateChangeReceiver();
        Context context = getApplicationContext();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        context.registerReceiver(receiver, filter);
    }

    @Override
    public NavigationComponent getNavigationComponent() {
        return uiComponent;
    }

    @Override
    public NetworkConfigModule getLanguageComponent() {
        return sessionComponent;
    }

    /**
     * Pushes a fresh Configuration with only the locale set into the resources of the stored base
     * context, keeping its current display metrics, so strings resolved afterwards come out in the
     * new locale. Throws NullPointerException if called before onCreate sets appContext.
     */
    @Override
    public void setLocale(Locale locale) {
        Context context = App.appContext;
        Resources resources = context.getResources();
        Configuration configuration = new Configuration();
        DisplayMetrics dm = resources.getDisplayMetrics();

        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, dm);
    }

    @Override
    public CoreComponent getDataComponent() {
        return dataComponent;
    }

    /**
     * Throws NullPointerException before onCreate registers the observer; before the first
     * ON_START it reports false.
     */
    public boolean isAppInForeground() {
        return lifecycleObserver.isInForeground();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getBaseContext();

        initPlaceholder();
        registerConnectivityReceiver();
        initComponents();
        initMapbox();
        initImageLoader();
        registerLifecycleObserver();

        ScreenTracker.initialize(getApplicationContext());
    }
}
