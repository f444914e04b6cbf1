/*
 * Sets a RentalActivity's dependencies by assigning its fields directly. The MapOverlayManager
 * goes into the annotationsManager field.
 */
package rental;

import app.mapoverlay.MapOverlayManager;

import com.renrizo.app.ui.rental.RentalActivity;

public final class RentalActivityInjector {
    public static void injectViewModelFactory(
            RentalActivity instance,
            RentalViewModelFactory viewModelFactory)
    {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectController(
            RentalActivity instance,
            MapOverlayManager controller)
    {
        instance.annotationsManager = controller;
    }
}
