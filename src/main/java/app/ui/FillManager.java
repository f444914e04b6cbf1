package app.ui;

import com.renrizo.app.R;

/**
 * The animators of fragment transactions: the main ones slide sideways, the secondary ones up
 * from the bottom.
 */
public final class FillManager {
    public static final int enterAnim = R.animator.fragment_slide_in_from_right;
    public static final int exitAnim = R.animator.fragment_slide_out_to_left;
    public static final int popEnterAnim = R.animator.fragment_slide_in_from_left;
    public static final int popExitAnim = R.animator.fragment_slide_out_to_right;
    public static final int secondaryEnterAnim = R.animator.fragment_slide_in_from_bottom;
    public static final int secondaryPopExitAnim = R.animator.fragment_slide_out_to_bottom;

    private FillManager() {
    }
}
