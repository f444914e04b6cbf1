package report;

import com.renrizo.app.R;

/**
 * Animations for leaving the report screen: it was opened sliding in from the right and slides
 * back out to the right.
 */
public final class ReportTransitions {
    public static final int back_enter = 0;
    public static final int back_exit = R.anim.activity_slide_out_to_right;
}
