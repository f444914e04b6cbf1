/*
 * Holds one attribute resource id as a fixed integer constant.
 */
package app.ui;

public final class AttrIds {
  public static final int attrId = 2130772013;
}
