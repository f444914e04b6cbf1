package di2;

import java.util.Objects;

/**
 * The null checks throw NullPointerException through Objects.requireNonNull;
 * checkBuilderRequirement throws IllegalStateException instead.
 */
public final class DaggerPreconditions {

  /**
   * clazz is used only for the name in the message.
   */
  public static <T> void checkBuilderRequirement(T builder, Class<T> clazz) {
    if (builder == null) {
      throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
    }
  }

  /** Checks if the argument {@code reference} is {@code null}. */
  public static <T> T checkNotNull(T reference) {
    return Objects.requireNonNull(reference);
  }

  /**
   * Checks that a component method did not return {@code null}.
   */
  public static <T> T checkComponentNotNull(T object) {
    return Objects.requireNonNull(
        object, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Checks that a provides method did not return {@code null}.
   */
  public static <T> T checkProvidesNotNull(T object) {
    return Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
  }
}
