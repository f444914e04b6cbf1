/*
 * One transition set that animates a view's bounds, its transform and an ImageView's image matrix
 * together.
 */
package ui2;

import androidx.transition.TransitionSet;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CompositeTransition extends TransitionSet
{
    public CompositeTransition()
    {
        super();
        // play all child transitions at the same time
        setOrdering(0);
        // Bounds, then transform, then image matrix; with parallel ordering the order of adding
        // does not delay any of them.
        addTransition(new ChangeBounds());
        addTransition(new ChangeTransform());
        addTransition(new ChangeImageTransform());
    }
}
