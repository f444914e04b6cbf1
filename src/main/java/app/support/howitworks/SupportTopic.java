/*
 * The five support topics; each selects a fixed item list in HowItWorksAdapter.
 */
package app.support.howitworks;

public enum SupportTopic {
    ABOUT_BIKE_SHARE,
    HOW_TO_SIGN_UP,
    RESERVING_BIKE,
    LOCKING_BIKE,
    RIDING_SAFELY
}
