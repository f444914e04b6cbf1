package sponsorship;

import com.renrizo.app.R;

/**
 * Animation resources of the sponsor page. The page slides in from the bottom and leaves the same
 * way.
 */
public final class SponsorshipAnims {
    public static final int EXIT = R.anim.activity_slide_out_to_bottom;
}
