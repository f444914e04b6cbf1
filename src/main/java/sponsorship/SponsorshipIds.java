package sponsorship;

import com.renrizo.app.R;

/**
 * Layout resources of the sponsor page.
 */
public final class SponsorshipIds {
    public static final int CUSTOM_CONTENT = R.layout.custom_content;
    public static final int SPONSORSHIP_ACTIVITY = R.layout.sponsorship_activity;
}
