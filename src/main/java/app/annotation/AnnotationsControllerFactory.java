/*
 * Provider that builds a new AnnotationsController on every get call, leaving its three managers
 * unset.
 */
package app.annotation;

import javax.inject.Provider;

public final class AnnotationsControllerFactory implements Provider<AnnotationsController> {
  @Override
  public AnnotationsController get() {
    return create();
  }

  public static AnnotationsController create() {
    return new AnnotationsController();
  }
}
