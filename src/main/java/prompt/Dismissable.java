/*
 * Declares a single dismiss action for anything that can be closed.
 */
package prompt;

public interface Dismissable {
    void dismiss();
}
