/*
 * Display side of a map filter row; it receives Android drawable, colour and string resource IDs,
 * divider visibility and the entry's type and state.
 */
package app.mapfilter2;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface MapFilterItemView2 {

    void setImage(@DrawableRes int resId);

    void setLabelTextColor(@ColorRes int textColorId);

    void setSwitcher(@DrawableRes int resId);

    void setLabel(@StringRes int resId);

    void setDividerVisible(boolean visible);

    void setState(int type, boolean enabled);
}
