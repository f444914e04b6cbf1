/*
 * Constants holding anim resource ids for fades and for activity slides from or to the right and
 * the bottom.
 */
package res;

import com.renrizo.app.R;

/**
 * Animation resources of the activity and list transitions.
 */
public final class AnimationIds {
    public static final int FADE_IN = R.anim.fade_in;
    public static final int FADE_OUT = R.anim.fade_out;
    public static final int ENTER = R.anim.activity_slide_in_from_right;
    public static final int EXIT = R.anim.activity_slide_out_to_right;
    /**
     * Slides out to the bottom, the reverse direction of routeTypeEnter.
     */
    public static final int detailsExit = R.anim.activity_slide_out_to_bottom;
    public static final int routeTypeEnter = R.anim.activity_slide_in_from_bottom;
}
