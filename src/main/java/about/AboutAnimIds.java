package about;

import com.renrizo.app.R;

/**
 * Animation resources of the about screen.
 */
public final class AboutAnimIds {
    public static final int slide_in_bottom_left = R.anim.slide_in_bottom_left;
}
