package ui2;

import a1.TransitionSet;

import a1.d_2;
import a1.e_2;
import a1.f_2;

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
        // All three children start together because of the parallel ordering, so the order in
        // which they are added does not set the playback order.
        addTransition(new d_2());
        addTransition(new f_2());
        addTransition(new e_2());
    }
}
