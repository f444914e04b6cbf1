/*
 * Callback the adapter uses to open an invoice, passing the tapped holder so its views can be
 * shared elements.
 */
package com.renrizo.app.ui.billing.list;

import billing.invoice.Invoice;

import app.network4.Network;

public interface BillingInvoiceListNavigator {

    void openInvoiceDetails(BillingInvoiceListAdapter.InvoiceViewHolder holder, Invoice invoice, Network network);
}
