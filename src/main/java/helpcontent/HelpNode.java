package helpcontent;

import android.os.Parcelable;

/**
 * A node of a network's help tree: the whole structure (HelpMainCategory) or one category
 * (help.FormActions). The help list screen takes one in its arguments and lists its children.
 */
public interface HelpNode extends Parcelable {
}
