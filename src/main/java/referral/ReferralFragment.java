package referral;

import androidx.fragment.app.Fragment;

/**
 * The referral screen's fragment. The application graph injects nothing into it.
 */
public class ReferralFragment extends Fragment {
}
