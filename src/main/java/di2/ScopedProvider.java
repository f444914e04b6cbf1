package di2;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
  /**
   * This sentinel differs from every real value, so a cached null still counts as initialized.
   */
  private static final Object UNINITIALIZED = new Object();

  /**
   * Both fields are volatile so that the unlocked first read in get sees a fully published
   * instance.
   */
  private volatile Provider<T> provider;
  private volatile Object instance = UNINITIALIZED;

  private ScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * Returns a {@link ScopedProvider} (if the given delegate provider is not already one) that
   * caches the instance from the given delegate provider.
   */
  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    DaggerPreconditions.checkNotNull(delegate);
    return (delegate instanceof ScopedProvider) ? delegate : new ScopedProvider<T>(delegate);
  }

  public static Object reentrantCheck(Object currentInstance, Object newInstance) {
    boolean isReentrantCall = currentInstance != UNINITIALIZED;
    if (isReentrantCall && currentInstance != newInstance) {
      // A recursive call produced a different instance than the one already stored.
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + currentInstance
              + " & "
              + newInstance
              + ". This is likely due to a circular dependency.");
    }
    return newInstance;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    // Double-checked locking: once a value is cached, the volatile read skips the lock. The second
    // check under the lock stops two threads from both calling the delegate.
    Object local = instance;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = instance;
        if (local == UNINITIALIZED) {
          local = provider.get();
          // If provider.get() re-entered this get and stored a value, instance is no longer the
          // sentinel at this point, and reentrantCheck compares the two values.
          instance = reentrantCheck(instance, local);
          // The delegate is not needed any more once the instance is cached.
          provider = null;
        }
      }
    }
    return (T) local;
  }
}
