/*
 * Screen contract PricingPresenter writes the plan summary into: labeled rows, promo and discount
 * rows, a total, clearing of promo rows, and flags for promo entry, loading and continue.
 */
package app.plan.pricing;

import app.options.SettingsView;

/**
 * View showing the price summary of the selected plan
 */
public interface PricingView extends SettingsView {

    void setPromoVisible(boolean z);

    void setTotal(String str);

    void clearPromoRows();

    void addRow(String str, String str2, String str3);

    void showPlanDetails();

    void setContinueEnabled(boolean z);

    void addSummaryRow(String tag, String value);

    void addPromoRow(int i, String str, String str2);

    void addDiscountRow(int i, String str, String str2, String str3);

    void setLoading(boolean z);
}
