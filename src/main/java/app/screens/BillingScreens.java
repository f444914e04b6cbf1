/*
 * Names the two billing history screens as key, title and section triples.
 */
package app.screens;

public final class BillingScreens {
    public static final String[] billingHistoryList = new String[]{"billing_history_list", "Billing History - List", "Billing History"};
    public static final String[] billingHistoryInvoice = new String[]{"billing_history_invoice", "Billing History - Invoice", "Billing History"};
}
