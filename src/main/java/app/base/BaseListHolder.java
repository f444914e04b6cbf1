package app.base;

/**
 * Base of the list holders. DefaultListHolder builds on its no-argument constructor.
 */
public abstract class BaseListHolder {
}
