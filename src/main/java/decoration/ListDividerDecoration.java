package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Divider between the rows of a list, drawn with the theme's list divider. orientation is
 * DividerItemDecoration.VERTICAL (1) or HORIZONTAL (0).
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
