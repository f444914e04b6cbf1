/*
 * Holds fixed integer identifiers for the onboarding title, subtitle, icon-tint and background
 * attributes.
 */
package app.onboarding;

public final class OnboardingAttrs {
    public static final int attrTitleStyle = 2130771987;

    public static final int attrSubtitleStyle = 2130771988;

    public static final int attrIconTint = 2130771991;

    public static final int attrBackground  = 2130771992;
}
