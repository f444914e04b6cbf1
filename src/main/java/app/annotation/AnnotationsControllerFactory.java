package app.annotation;

public final class AnnotationsControllerFactory implements xi.a_2 {
  /**
   * Returns a controller with no managers set. They are assigned afterwards through
   * AnnotationsControllerKt.
   */
  public static AnnotationsController create() {
    return new AnnotationsController();
  }
}
