package sponsorship;

import com.renrizo.app.R;

/**
 * String resources of the sponsor page.
 */
public final class SponsorshipStrings {
    public static final int MESSAGE = R.string.sponsorship_message;
}
