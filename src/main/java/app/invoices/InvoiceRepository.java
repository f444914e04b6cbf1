/*
 * Reactive access to invoices and their networks: paged invoice lists for all networks or one, a
 * first-page bundle of networks plus invoices, single-invoice details, payment with a
 * PaymentMethod, and a check for whether a network has invoices.
 */
package app.invoices;

import io.reactivex.Observable;

import app.network.model.NetworksInvoices;

import app.payment2.PaymentMethod;

import billing.invoice.Invoice;

import java.util.List;

/**
 * Repository to access invoices
 */

public interface InvoiceRepository {
    Observable<Invoice> getInvoiceDetails(int invoiceId);

    Observable<List<Invoice>> getInvoices(boolean unpaidOnly, int page);

    Observable<NetworksInvoices> getNetworksWithInvoices(boolean unpaidOnly);

    Observable<Invoice> payInvoice(int invoiceId, PaymentMethod paymentMethod);

    Observable<List<Invoice>> getNetworkInvoices(int networkId, boolean unpaidOnly, int page);

    Observable<Boolean> hasInvoices(int networkId);

    Observable<NetworksInvoices> getNetworkWithInvoices(int networkId, boolean unpaidOnly);
}
