/*
 * Static setters that write a RideFragment's view-model factory, annotations controller and
 * distance formatter into its fields. injectEventHandler sets annotationsManager and
 * injectNavigator sets distanceHelper.
 */
package app.rental;

import com.renrizo.app.ui.ride.RideFragment;

import app.annotation.AnnotationsController;

import app.util.DistanceFormatter;

public final class RideFragmentInjector {
    public static void injectViewModelFactory(RideFragment fragment, RideViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectEventHandler(RideFragment fragment, AnnotationsController annotationsManager) {
        fragment.annotationsManager = annotationsManager;
    }

    public static void injectNavigator(RideFragment fragment, DistanceFormatter distanceHelper) {
        fragment.distanceHelper = distanceHelper;
    }
}
