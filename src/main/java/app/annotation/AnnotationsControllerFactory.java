package app.annotation;

import javax.inject.Provider;

public final class AnnotationsControllerFactory implements Provider {
  /**
   * Returns a controller with no managers set. They are assigned afterwards through
   * AnnotationsControllerKt.
   */
  public static AnnotationsController create() {
    return new AnnotationsController();
  }
}
