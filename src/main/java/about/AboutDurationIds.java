package about;

import com.renrizo.app.R;

/**
 * Durations and delays, in milliseconds, of the about screen's animations (integer resources).
 */
public final class AboutDurationIds {
    public static final int exitDuration = R.integer.about_exit_duration;
    public static final int exitLowDuration = R.integer.about_exit_low_duration;
    public static final int fadeDuration = R.integer.about_fade_duration;
    public static final int initDelay = R.integer.about_init_delay;
    public static final int seqDelay = R.integer.about_seq_delay;
}
