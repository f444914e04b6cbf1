package app.ui;

import com.renrizo.app.R;

/**
 * Animation resources of the core views.
 */
public final class AnimIds {
    public static final int loadingIconAnimation = R.anim.loading_icon_rotate;
}
