package app.invoices;

import bi.g_2;

import app.network.model.NetworksInvoices;

import app.payment2.PaymentMethod;

import billing.invoice.Invoice;

import java.util.List;

/**
 * Repository to access invoices
 */

public interface InvoiceRepository {
    /**
     * Pages start at 1; the implementation fetches 30 invoices per page.
     */
    g_2<Invoice> getInvoiceDetails(int invoiceId);

    g_2<List<Invoice>> getInvoices(boolean unpaidOnly, int page);

    g_2<NetworksInvoices> getNetworksWithInvoices(boolean unpaidOnly);

    g_2<Invoice> payInvoice(int invoiceId, PaymentMethod paymentMethod);

    g_2<List<Invoice>> getNetworkInvoices(int networkId, boolean unpaidOnly, int page);

    /**
     * True only if the network's first page of unpaid invoices is non-empty.
     */
    g_2<Boolean> hasInvoices(int networkId);

    g_2<NetworksInvoices> getNetworkWithInvoices(int networkId, boolean unpaidOnly);
}
