/*
 * Holds one dimension resource id as a fixed integer constant.
 */
package app.ui;

public final class DimenIds {
    public static final int dimenId = 2131165323;
}
