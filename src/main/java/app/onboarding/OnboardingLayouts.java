/*
 * Holds fixed integer identifiers for the onboarding page item and page detail layouts.
 */
package app.onboarding;

public final class OnboardingLayouts {

    public static final int layoutPageItem = 2131558733;

    public static final int layoutPageDetail = 2131558734;
}
