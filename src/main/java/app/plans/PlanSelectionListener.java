package app.plans;

import country.Country;

/**
 * Listener for plan selection.
 *
 */
public interface PlanSelectionListener {
    /**
     * The chosen plan arrives as a Country.
     */
    void onPlanSelected(Country selectedPlan);
}
