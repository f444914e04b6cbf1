package model;

/**
 * An amount that a plan offers to prefill the account with, and the bonus it brings.
 */
public final class PrefillOption {
    private final double amount;
    private final double bonus;
    private final boolean isDefault;

    public PrefillOption(double amount, double bonus, boolean isDefault) {
        this.amount = amount;
        this.bonus = bonus;
        this.isDefault = isDefault;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final double getBonus() {
        return this.bonus;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }
}
