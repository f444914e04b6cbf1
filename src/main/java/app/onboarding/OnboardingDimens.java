/*
 * Holds two fixed onboarding text sizes, one small and one large.
 */
package app.onboarding;

public class OnboardingDimens {
    public static final int smallTextSize = 13;

    public static final int largeTextSize = 22;
}
