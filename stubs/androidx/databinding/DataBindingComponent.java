// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry serves here.
package androidx.databinding;

/** Supplies binding adapters that need an instance; the app's bindings use none. */
public interface DataBindingComponent {
}
