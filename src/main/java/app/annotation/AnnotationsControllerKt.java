/*
 * Static setters that write the three public manager fields of an AnnotationsController; they must
 * run before attach or any drawing method, because those methods dereference the fields.
 */
package app.annotation;

public final class AnnotationsControllerKt {
  public static final void setNetworkAnnotationsManager(AnnotationsController controller, AreaLayerManager manager) {
    controller.networkAnnotationsManager = manager;
  }

  public static final void setRackAnnotationsManager(AnnotationsController controller, AnnotationManager manager) {
    controller.rackAnnotationsManager = manager;
  }

  public static final void setVehicleAnnotationsManager(AnnotationsController controller, VehicleAnnotationsManager manager) {
    controller.vehicleAnnotationsManager = manager;
  }
}
