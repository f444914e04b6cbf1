package res;

/**
 * Binding ids that generated bindings compare field ids with.
 */
public final class BindingIds {
    public static final int all = 0;
}
