package plans;

/**
 * One fee of a plan as shown in the plan card's fee strip: its label and formatted value.
 */
public final class FeeItem {
    private final String label;
    private final String value;

    public FeeItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }
}
