/*
 * Implements InvoiceRepository on top of ApiService. Each InvoiceItems wrapper from a web call is
 * flattened into its InvoiceEntity elements, mapped with InvoiceEntity::toInvoice, collected with
 * toList() and re-emitted. Every result is switched to the Android main thread with observeOn.
 * Pages are always requested with size 30. The two first-page bundles zip a network list with
 * page-1 invoices into a NetworksInvoices. Only payInvoice translates errors through
 * ErrorHelper.wrapError; the other methods pass web-service errors through unchanged.
 */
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

import io.reactivex.Observable;

import io.reactivex.ObservableSource;

import billing.invoice.Invoice;

import com.renrizo.app.data.webservice.error.ApiError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public final class InvoiceRepositoryImpl implements InvoiceRepository {
    private final ApiService webService;



    public InvoiceRepositoryImpl(ApiService webService) {
        this.webService = webService;
    }

    /**
     * Expands a page wrapper into a stream of its entities for concatMap; toNetworkInvoiceItems
     * and toUnpaidInvoiceItems below do exactly the same.
     */
    private static final ObservableSource<InvoiceEntity> toInvoiceItems(InvoiceItems items) {
        return Observable.fromIterable(items.getItems());
    }

    private static final ObservableSource<InvoiceEntity> toNetworkInvoiceItems(InvoiceItems items) {
        return Observable.fromIterable(items.getItems());
    }

    /**
     * True when the page holds at least one item, so an empty page gives false.
     */
    private static final Boolean hasInvoiceItems(InvoiceItems items) {
        return items.getItems().size() > 0;
    }

    private static final ObservableSource<NetworkDetailsEntity> listToObservable(List<NetworkDetailsEntity> list) {
        return Observable.fromIterable(list);
    }

    private static final ObservableSource<InvoiceEntity> toUnpaidInvoiceItems(InvoiceItems items) {
        return Observable.fromIterable(items.getItems());
    }


    /**
     * Builds the error Observable from ErrorHelper.wrapError with ApiError and
     * WebServiceException. The raw result is cast to the entity type so it can stand in for the
     * payInvoice stream.
     */
    private final Observable<InvoiceEntity> parseError(Throwable throwable) {
        Observable result;

        result = ErrorHelper.wrapError(throwable, ApiError.class, WebServiceException.class);
        return (Observable<InvoiceEntity>)result;
    }

    /**
     * Takes the repository explicitly so the onErrorResumeNext lambda can reach the instance
     * method parseError.
     */
    private static final ObservableSource<InvoiceEntity> onPayError(InvoiceRepositoryImpl repository, Throwable throwable) {
        return repository.parseError(throwable);
    }

    @Override
    public Observable<Invoice> getInvoiceDetails(int invoiceId) {
        Observable result;
        result = webService.getInvoice(invoiceId).map(InvoiceEntity::toInvoice).observeOn(AndroidSchedulers.mainThread());
        return (Observable<Invoice>)result;
    }



    @Override
    public Observable<List<Invoice>> getInvoices(boolean z, int page) {
        Observable result;
        // 30 invoices per page
        result = webService.getInvoices(z, page, 30).concatMap(items -> toInvoiceItems(items)).map(InvoiceEntity::toInvoice).toList().toObservable().observeOn(AndroidSchedulers.mainThread());
        return (Observable<List<Invoice>>)result;
    }



    @Override
    public Observable<List<Invoice>> getNetworkInvoices(int networkId, boolean unpaidOnly, int page) {
        Observable result;
        // Same pipeline as getInvoices but for one network; ApiService takes unpaidOnly before
        // networkId, the reverse of this method's parameter order.
        result = webService.getNetworkInvoices(unpaidOnly, networkId, page, 30).concatMap(items -> toNetworkInvoiceItems(items)).map(InvoiceEntity::toInvoice).toList().toObservable().observeOn(AndroidSchedulers.mainThread());
        return (Observable<List<Invoice>>)result;
    }
    @Override
    public Observable<NetworksInvoices> getNetworksWithInvoices(boolean unpaidOnly) {
        Observable zip;
        // Each network entity is converted to a model, wrapped in Network and collected. zip pairs
        // that list with page 1 of getInvoices, e.g. 4 networks and 30 invoices make one
        // NetworksInvoices. A failure in either source fails the result.
        zip = Observable.zip(webService.getNetworks().
                flatMap(list -> listToObservable(list)).
                map(NetworkDetailsEntity::toModel).
                map(Network::new).
                toList().toObservable(),
                getInvoices(unpaidOnly, 1),
                NetworksInvoices::new).
                observeOn(AndroidSchedulers.mainThread());

        return (Observable<NetworksInvoices>)zip;
    }



    @Override
    public Observable<Invoice> payInvoice(int invoiceId, PaymentMethod paymentMethod) {
        InvoiceRepositoryImpl repository = this;
        // The PaymentMethod is turned into a PaymentType whose getValue() goes to the web call.
        // Error handling sits before map, so a failure is replaced by parseError's stream before
        // any mapping.
        Observable result; result = this.webService.
                payInvoice(invoiceId, PaymentType.Companion.fromCode(paymentMethod).getValue()).
                onErrorResumeNext((Throwable throwable) -> onPayError(repository, throwable)).
                map(InvoiceEntity::toInvoice).observeOn(AndroidSchedulers.mainThread());
        return (Observable<Invoice>)result;
    }


    @Override
    public Observable<Boolean> hasInvoices(int networkId) {
        Observable result;

        // Requests page 1 with size 30, passing true where the other calls pass unpaidOnly, so the
        // result says whether that first unpaid page has any items.
        result = webService.
                getNetworkInvoices(true, networkId, 1, 30).
                map(items -> hasInvoiceItems(items)).
                observeOn(AndroidSchedulers.mainThread());

        return (Observable<Boolean>)result;
    }
    @Override
    public Observable<NetworksInvoices> getNetworkWithInvoices(int networkId, boolean unpaidOnly) {
        Observable zip;

        // One-network form of getNetworksWithInvoices: the network's details become the network
        // list, and its first invoice page, filtered by unpaidOnly, becomes the invoice list.
        zip = Observable.zip(

                        webService.getNetwork(networkId).
                                map(NetworkDetailsEntity::toModel).
                                map(Network::new).toList().toObservable(),


                        webService.getNetworkInvoices(unpaidOnly, networkId, 1,30).
                                concatMap(items -> toUnpaidInvoiceItems(items)).
                                map(InvoiceEntity::toInvoice).toList().toObservable(),


                        NetworksInvoices::new).observeOn(AndroidSchedulers.mainThread());

        return (Observable<NetworksInvoices>)zip;
    }
}
