package app.invoices;

import app.api.ApiService;
import app.api.ErrorHelper;

import app.error.WebServiceException;

import app.invoice.InvoiceEntity;
import app.invoice.InvoiceItems;

import app.network.NetworkDetailsEntity;

import app.network.model.NetworksInvoices;

import app.network4.Network;

import app.payment.PaymentType;

import app.payment2.PaymentMethod;

import bi.g_2;

import bi.h_2;

import billing.invoice.Invoice;

import com.renrizo.app.data.webservice.error.ApiError;

import di.a_2;

import java.util.List;

/**
 * Maps web service entities to billing models. Every first page and every later page uses a page
 * size of 30.
 */
public final class InvoiceRepositoryImpl implements InvoiceRepository {
    private final ApiService webService;



    public InvoiceRepositoryImpl(ApiService webService) {
        this.webService = webService;
    }

    /**
     * Same body as toNetworkInvoiceItems and toUnpaidInvoiceItems; each call site keeps its own
     * helper.
     */
    private static final h_2 toInvoiceItems(InvoiceItems items) {
        return g_2.N(items.getItems());
    }

    private static final h_2 toNetworkInvoiceItems(InvoiceItems items) {
        return g_2.N(items.getItems());
    }

    /**
     * An empty item list gives false; getItems() must not be null.
     */
    private static final Boolean hasInvoiceItems(InvoiceItems items) {
        return items.getItems().size() > 0;
    }

    private static final h_2 listToObservable(List list) {
        return g_2.N(list);
    }

    private static final h_2 toUnpaidInvoiceItems(InvoiceItems items) {
        return g_2.N(items.getItems());
    }


    /**
     * Passes the failure to ErrorHelper.wrapError with ApiError and WebServiceException as the
     * error types. Only payInvoice goes through here.
     */
    private final g_2<InvoiceEntity> parseError(Throwable throwable) {
        g_2 result;

        result = ErrorHelper.wrapError(throwable, ApiError.class, WebServiceException.class);
        return (g_2<InvoiceEntity>)result;
    }

    private static final h_2 onPayError(InvoiceRepositoryImpl repository, Throwable throwable) {
        return repository.parseError(throwable);
    }

    @Override
    public g_2<Invoice> getInvoiceDetails(int invoiceId) {
        g_2 result;
        result = webService.getInvoice(invoiceId).S(InvoiceEntity::toInvoice).V(a_2.a());
        return (g_2<Invoice>)result;
    }



    @Override
    public g_2<List<Invoice>> getInvoices(boolean z, int page) {
        g_2 result;
        // 30 invoices per page
        result = webService.getInvoices(z, page, 30).m(items -> toInvoiceItems(items)).S(InvoiceEntity::toInvoice).m0().j().V(a_2.a());
        return (g_2<List<Invoice>>)result;
    }



    @Override
    public g_2<List<Invoice>> getNetworkInvoices(int networkId, boolean unpaidOnly, int page) {
        g_2 result;
        // The web service takes unpaidOnly before networkId, which is the reverse of this method's
        // parameter order.
        result = webService.getNetworkInvoices(unpaidOnly, networkId, page, 30).m(items -> toNetworkInvoiceItems(items)).S(InvoiceEntity::toInvoice).m0().j().V(a_2.a());
        return (g_2<List<Invoice>>)result;
    }
    @Override
    public g_2<NetworksInvoices> getNetworksWithInvoices(boolean unpaidOnly) {
        g_2 zip;
        // The full network list and the first page of invoices are both handed to the
        // NetworksInvoices constructor. The page is fixed at 1, whatever page the caller is
        // showing.
        zip = g_2.r0(webService.getNetworks().
                D(list -> listToObservable(list)).
                S(NetworkDetailsEntity::toModel).
                S(Network::new).
                m0().j(),
                getInvoices(unpaidOnly, 1),
                NetworksInvoices::new).
                V(a_2.a());

        return (g_2<NetworksInvoices>)zip;
    }



    @Override
    public g_2<Invoice> payInvoice(int invoiceId, PaymentMethod paymentMethod) {
        InvoiceRepositoryImpl repository = this;
        // Of all the methods here, only this one routes failures through onPayError. The payment
        // method is sent as the value of its mapped PaymentType entity.
        g_2 result; result = this.webService.
                payInvoice(invoiceId, PaymentType.Companion.mapToEntity(paymentMethod).getValue()).
                X(throwable -> onPayError(repository, throwable)).
                S(InvoiceEntity::toInvoice).V(a_2.a());
        return (g_2<Invoice>)result;
    }


    @Override
    public g_2<Boolean> hasInvoices(int networkId) {
        g_2 result;

        // The request is always unpaid only, page 1, size 30. So this answers whether any unpaid
        // invoice appears on the first page, not whether any invoice exists.
        result = webService.
                getNetworkInvoices(true, networkId, 1, 30).
                S(items -> hasInvoiceItems(items)).
                V(a_2.a());

        return (g_2<Boolean>)result;
    }
    @Override
    public g_2<NetworksInvoices> getNetworkWithInvoices(int networkId, boolean unpaidOnly) {
        g_2 zip;

        // This is the single-network form of getNetworksWithInvoices. The invoices are also fixed
        // to page 1 and size 30.
        zip = g_2.r0(

                        webService.getNetwork(networkId).
                                S(NetworkDetailsEntity::toModel).
                                S(Network::new).m0().j(),


                        webService.getNetworkInvoices(unpaidOnly, networkId, 1,30).
                                m(items -> toUnpaidInvoiceItems(items)).
                                S(InvoiceEntity::toInvoice).m0().j(),


                        NetworksInvoices::new).V(a_2.a());

        return (g_2<NetworksInvoices>)zip;
    }
}
