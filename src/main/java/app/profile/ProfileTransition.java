/*
 * Shared-element transition that ProfileActivity.showFragment sets for both enter and return. It
 * combines bounds, view transform and image matrix changes, so a shared view can move, scale and
 * re-crop between fragments.
 */
package app.profile;

import androidx.transition.TransitionSet;

import android.annotation.TargetApi;
import android.os.Build;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;

// shared element transition: three transitions played together
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ProfileTransition extends TransitionSet {

    public ProfileTransition() {
        setOrdering(0);
        addTransition(new ChangeBounds());
        addTransition(new ChangeTransform());
        addTransition(new ChangeImageTransform());
    }

}
