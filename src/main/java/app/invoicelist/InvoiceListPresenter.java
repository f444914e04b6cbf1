/*
 * Drives an invoice list screen from a repository. The first page is fetched together with the
 * network list, and later pages fetch invoices alone. Each request picks the per-network or the
 * all-networks repository call by whether the stored network id is -1. loadInvoices(networkId,
 * unpaidOnly) stores the filter that loadPage and onPageChanged reuse, so it must run first for
 * any filter other than the defaults. Every subscription goes into one CompositeDisposable that
 * detachView clears, and results reach the view through onInvoicesLoaded, onNetworksLoaded or
 * onError.
 */
package app.invoicelist;

import app.invoices.InvoiceRepository;

import app.network.model.NetworksInvoices;

import com.renrizo.app.uitopnotification.TopNotification;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import billing.invoice.Invoice;

import io.reactivex.functions.Consumer;

import java.util.List;

import mvp.BasePresenter;

/**
 * Presenter to display invoices
 */

public class InvoiceListPresenter extends BasePresenter<InvoiceListView> {

    private InvoiceRepository invoiceRepository;
    /**
     * -1 means no network filter, so the load methods call the all-networks repository methods
     * instead of the per-network ones.
     */
    private int currentNetworkId = -1;
    /**
     * Filter kept from the last loadInvoices call and reused by loadPage and onPageChanged.
     */
    private boolean unpaidOnly = false;
    /**
     * Collects every in-flight request so they can be disposed together; clear() leaves the
     * container usable for later requests.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public InvoiceListPresenter(InvoiceRepository invoiceRepository) {
        this.invoiceRepository = invoiceRepository;
    }

    /**
     * Requests still in flight are disposed with the view, so none reaches a detached one.
     */
    @Override
    public void detachView() {
        // Clearing before super.detachView() disposes pending callbacks before the view reference
        // is released.
        disposables.clear();
        super.detachView();
    }

    /**
     * Loads one page of invoices without networks. For example, with currentNetworkId 7,
     * loadPage(3) calls getNetworkInvoices(7, unpaidOnly, 3); with id -1 it calls
     * getInvoices(unpaidOnly, 3).
     */
    private void loadInvoices(int networkId, boolean unpaidOnly, int page) {

        Observable<List<Invoice>> request;
        Consumer onSuccess;
        Consumer onError;
        if (networkId != -1) {

            request = invoiceRepository.getNetworkInvoices(networkId, unpaidOnly, page);
            InvoiceListPresenter presenter = this;
            // The consumers are raw types, so the emitted list reaches onInvoicesLoaded without a
            // generic check.
            onSuccess = (Consumer<List>) list -> presenter.onInvoicesLoaded(list);
            onError = (Consumer<Throwable>) error -> presenter.onError(error);
        } else {
            request = invoiceRepository.getInvoices(unpaidOnly, page);
            InvoiceListPresenter presenter = this;
            onSuccess = (Consumer<List>) list -> presenter.onInvoicesLoaded(list);
            onError = (Consumer<Throwable>) error -> presenter.onError(error);
        }

        // The shown repository implementation applies observeOn(mainThread), so these callbacks
        // touch the view on the main thread.
        disposables.add(request.subscribe(onSuccess, onError));

    }

    /**
     * Loads the networks together with the first invoice page. A specific id uses
     * getNetworkWithInvoices for that one network's details; -1 uses getNetworksWithInvoices for
     * all networks.
     */
    private void loadNetworksAndInvoices(int networkId, boolean unpaidOnly) {

        Observable<NetworksInvoices> request;
        Consumer onSuccess;
        Consumer onError;
        if (networkId != -1)
        {
            request = invoiceRepository.getNetworkWithInvoices(networkId, unpaidOnly);
            InvoiceListPresenter presenter = this;
            onSuccess = (Consumer<NetworksInvoices>)networksAndInvoices ->
            {
                presenter.onNetworksLoaded(networksAndInvoices);
            };
            onError = (Consumer<Throwable>)error ->
            {
                presenter.onError(error);
            };
        }
        else
        {
            request = invoiceRepository.getNetworksWithInvoices(unpaidOnly);
            InvoiceListPresenter presenter = this;
            onSuccess = (Consumer<NetworksInvoices>)networksAndInvoices ->
            {
                presenter.onNetworksLoaded(networksAndInvoices);
            };
            onError = (Consumer<Throwable>)error ->
            {
                presenter.onError(error);
            };
        }

        disposables.add(request.subscribe(onSuccess, onError));
    }

    private void onInvoicesLoaded(List<Invoice> invoices) {
        view.hideProgress();
        view.showInvoices(invoices);
    }

    /**
     * The Throwable is not inspected, so every failure shows notification type 21. Anything thrown
     * while showing it is printed, so the error consumer itself does not throw.
     */
    private void onError(Throwable error) {
        try {
            view.showTopNotification(new TopNotification.Builder()
                    .setType(21)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onNetworksLoaded(NetworksInvoices networksAndInvoices) {
        view.hideProgress();
        view.showNetworksAndInvoices(networksAndInvoices.getNetworks(), networksAndInvoices.getInvoices());
        view.setLoading(true);
    }

    /**
     * Page 1 reloads networks with invoices; any other page loads invoices only, e.g. loadPage(2)
     * leads to loadInvoices(currentNetworkId, unpaidOnly, 2). Notification type 10 is shown before
     * either request starts.
     */
    public void loadPage(int page) {
        view.showTopNotification(new TopNotification.Builder()
                .setType(10)
                .build());

        if (page == 1)
            loadNetworksAndInvoices(currentNetworkId, unpaidOnly);
        else
            loadInvoices(currentNetworkId, unpaidOnly, page);
    }

    /**
     * Stores the filter before loading, so later paging reuses it, then fetches page 1 with its
     * networks.
     */
    public void loadInvoices(int networkId, boolean unpaidOnly) {
        currentNetworkId = networkId;
        this.unpaidOnly = unpaidOnly;

        view.showTopNotification(new TopNotification.Builder()
                .setType(10)
                .build());

        loadNetworksAndInvoices(networkId, unpaidOnly);
    }

    /**
     * Acts only when leaving page 1. Reselecting page 1 reloads directly, without the type 10
     * notification, while any other target goes through loadPage. Changes that start from other
     * pages are ignored.
     */
    public void onPageChanged(int previousPage, int selectedPage) {
        if (previousPage == 1) {
            if (selectedPage == 1)
                loadNetworksAndInvoices(currentNetworkId, unpaidOnly);
            else
                loadPage(selectedPage);
        }
    }

    /**
     * Only sets the view's loading flag; no request is made.
     */
    public void showLoadedInvoices() {
        view.setLoading(true);
    }
}
