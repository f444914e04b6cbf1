package app.profile;

import a1.d0_2;

import android.annotation.TargetApi;
import android.os.Build;

// shared element transition: three transitions played together
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ProfileTransition extends d0_2 {

    /**
     * A new instance per showFragment call, passed to both V9 and X9.
     */
    public ProfileTransition() {
        w0(0);
        o0(new a1.d_2());
        o0(new a1.f_2());
        o0(new a1.e_2());
    }

}
