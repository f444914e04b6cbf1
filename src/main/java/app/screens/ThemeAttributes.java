/*
 * Holds seven int arrays of numeric identifiers, each with one to twenty-five entries, and exposes
 * four of them again under descriptive names.
 */
package app.screens;

public final class ThemeAttributes {
    public static final int[] firstAttrs = {2130968705, 2130968706};
    public static final int[] secondAttrs = {2130968894, 2130968895};
    public static final int[] thirdAttrs = {2130968873, 2130969147};
    public static final int[] fourthAttrs = {2130969004, 2130969054, 2130969586};
    /**
     * Each array lists its values in ascending numeric order.
     */
    public static final int[] fifthAttrs = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968619, 2130968800, 2130969010, 2130969011, 2130969284, 2130969315, 2130969410, 2130969562};
    public static final int[] sixthAttrs = {2130969360};
    public static final int[] seventhAttrs = {16842970, 16843039, 16843296, 16843364, 2130968755, 2130968792, 2130968860, 2130968983, 2130969012, 2130969059, 2130969363, 2130969364, 2130969388, 2130969389, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969451, 2130969459, 2130969591};
    /**
     * These four fields hold the same array objects as the fields they are assigned from, not
     * copies, so an element changed through either name is seen through both.
     */
    public static final int[] mapVehicleObriLinInfoView = fourthAttrs;
    public static final int[] menuItemAttrs = fifthAttrs;
    public static final int[] profileItemAttrs = sixthAttrs;
    public static final int[] SEARCH_VIEW = seventhAttrs;
}
