package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers.
 */
public final class ViewExtensionsKt {

    private ViewExtensionsKt() {
    }

    /**
     * Sets the given margins and keeps the current value of each one passed as null. Does nothing
     * when the view's layout params carry no margins. The params are set again, so a layout pass
     * follows.
     */
    public static void setMargins(View view, Integer left, Integer top, Integer right, Integer bottom) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(
                left != null ? left : params.leftMargin,
                top != null ? top : params.topMargin,
                right != null ? right : params.rightMargin,
                bottom != null ? bottom : params.bottomMargin);
        view.setLayoutParams(params);
    }

    /**
     * Bits 1, 2, 4 and 8 of mask mark left, top, right and bottom as omitted, and an omitted
     * margin keeps its current value.
     */
    public static void setMargins$default(View view, Integer left, Integer top, Integer right, Integer bottom, int mask,
            Object marker) {
        setMargins(view,
                (mask & 1) != 0 ? null : left,
                (mask & 2) != 0 ? null : top,
                (mask & 4) != 0 ? null : right,
                (mask & 8) != 0 ? null : bottom);
    }
}
