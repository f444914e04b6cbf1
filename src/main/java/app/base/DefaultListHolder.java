/*
 * Declares a BaseListHolder subclass that has only a no-argument constructor.
 */
package app.base;

import java.util.ArrayList;

public class DefaultListHolder
        extends BaseListHolder {
    public DefaultListHolder() {
        new ArrayList<>();
    }
}
