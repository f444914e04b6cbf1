/*
 * Screen contract fed by InvoiceListPresenter; progress and notification calls come from
 * ProfileView.
 */
package app.invoicelist;

import app.network4.Network;

import app.profile.ProfileView;

import billing.invoice.Invoice;

import java.util.List;

/**
 * View to display invoices
 */

public interface InvoiceListView extends ProfileView {
    void showNetworksAndInvoices(List<Network> networks, List<Invoice> invoices);

    void setLoading(boolean loading);

    void showInvoices(List<Invoice> invoices);
}
