package firstride;

import com.renrizo.app.R;

/**
 * Animations of the first-ride tips: the content comes in from the bottom and leaves the same way.
 */
public final class FirstRideAnimations {
    public static final int content_enter = R.anim.first_ride_content_enter;
    public static final int finish_exit = R.anim.first_ride_finish_exit;
}
