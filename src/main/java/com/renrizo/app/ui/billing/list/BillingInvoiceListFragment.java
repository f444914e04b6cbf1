/*
 * Shows the billing history as a paged invoice list, driven by an InvoiceListPresenter.
 * onCreateView injects the presenter and formatters, then builds the list with its adapter and
 * endless-scroll listener. If the adapter already holds invoices, it shows them again; otherwise
 * it asks the presenter to load them for the "NetworkId" and "InvoicesUnpaidOnly" arguments. The
 * first data arrives through showNetworksAndInvoices, and further pages, requested by the scroll
 * listener via loadInvoicePage, through showInvoices. Tapping a row opens BillingInvoiceFragment
 * with the row's views as shared elements.
 */
package com.renrizo.app.ui.billing.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import databinding.BillingInvoiceListBinding;

import app.invoicelist.InvoiceListPresenter;
import app.invoicelist.InvoiceListView;

import app.network4.Network;

import billing.invoice.Invoice;

import app.ui.EndlessScrollListener;

import app.util.CurrencyFormatter;
import app.util.ScreenTracker;
import app.util.TimeFormatter;

import app.screens.BillingScreens;

import decoration.ListDividerDecoration;

import java.util.LinkedHashMap;
import java.util.List;

public class BillingInvoiceListFragment extends ProfileBaseFragment implements InvoiceListView, BillingInvoiceListNavigator {

    /**
     * The presenter and both formatters are set by BillingInvoiceListInjector, so these fields
     * stay non-private.
     */
    InvoiceListPresenter presenter;

    CurrencyFormatter moneyFormatter;

    TimeFormatter dateFormatter;

    private BillingInvoiceListBinding binding;

    /**
     * The adapter and the scroll listener belong to the fragment, not the view, so they survive
     * onDestroyView and keep loaded data when the view is rebuilt.
     */
    private BillingInvoiceListAdapter adapter;

    private EndlessScrollListener endlessScrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = BillingInvoiceListBinding.inflate(LayoutInflater.from(getContext()), container, false);

        ScreenTracker.trackScreen(BillingScreens.billingHistoryList);
        // Order matters: setupList passes the injected formatters to the adapter, and loadInvoices
        // reads that adapter.
        injectDependencies();
        setupList();
        loadInvoices();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showNetworksAndInvoices(List<Network> networks, List<Invoice> invoices) {
        ((BillingInvoiceListAdapter) binding.invoicesRecyclerView.getAdapter())
                .setData(networks, invoices);
        endlessScrollListener.reset();
    }

    @Override
    public void setLoading(boolean loading) {
        binding.lastBillsGroup.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSelectionChanged(int page) {
        // Passes both the page the caller reports and the page the scroll listener has reached,
        // and leaves the comparison to onPageChanged.
        int viewPage = endlessScrollListener.getPage();
        presenter.onPageChanged(page, viewPage);
    }

    @Override
    public void showInvoices(List<Invoice> invoices) {
        ((BillingInvoiceListAdapter) binding.invoicesRecyclerView.getAdapter())
                .addInvoices(invoices);
    }

    @Override
    public void openInvoiceDetails(BillingInvoiceListAdapter.InvoiceViewHolder viewHolder, Invoice invoice, Network network) {
        BillingInvoiceFragment invoiceFragment = new BillingInvoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Network", network);
        bundle.putParcelable("Invoice", invoice);
        invoiceFragment.setArguments(bundle);

        LinkedHashMap<String, View> participants = new LinkedHashMap<>();
        // Keys are the unsuffixed names that BillingInvoiceFragment gives its views; the values
        // are this row's views, which carry position-suffixed names.
        participants.put("BillingHistoryListDateTimeTransaction_", viewHolder.binding.dateTimeTextView);
        participants.put("BillingHistoryListInvoiceIdTransaction_", viewHolder.binding.invoiceIdTextView);
        participants.put("BillingHistoryListBillIssuedTransaction_", viewHolder.binding.billIssuedTextView);
        participants.put("BillingHistoryListInvoiceTotalAmountTransaction_", viewHolder.binding.invoiceTotalAmountTextView);
        participants.put("BillingHistoryListStatusIconTransaction_", viewHolder.binding.invoiceStatusImageView);
        participants.put("BillingHistoryListStatusTextTransaction_", viewHolder.binding.invoiceStatusTextView);
        replaceFragmentWithTransitions(invoiceFragment, participants);
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupList() {
        setToolbarTitle(R.string.billing_history);
        // Created once per fragment instance, so a rebuilt view gets back the same adapter with
        // its data.
        if (adapter == null) {
            adapter = new BillingInvoiceListAdapter(this, moneyFormatter, dateFormatter);
        }

        ListDividerDecoration decoration = new ListDividerDecoration(binding.invoicesRecyclerView.getContext(), 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.invoicesRecyclerView.getContext());

        // A new listener starts from a reset page; an existing one only gets the new layout
        // manager and callback, and keeps its page.
        if (endlessScrollListener == null) {
            endlessScrollListener = new EndlessScrollListener(layoutManager, this::loadInvoicePage);
            endlessScrollListener.resetPage();
        } else {
            endlessScrollListener.setup(layoutManager, this::loadInvoicePage);
        }

        // The binding is new on each onCreateView, so adding the scroll listener and decoration
        // here does not stack them.
        binding.invoicesRecyclerView.setLayoutManager(layoutManager);
        binding.invoicesRecyclerView.setAdapter(adapter);
        binding.invoicesRecyclerView.setHasFixedSize(true);
        binding.invoicesRecyclerView.addOnScrollListener(endlessScrollListener);
        binding.invoicesRecyclerView.addItemDecoration(decoration);
    }

    private void loadInvoices() {
        // Data from an earlier view is shown again without a new request.
        if (adapter.hasInvoices()) {
            presenter.showLoadedInvoices();
        } else {
            // -1 and false are the defaults used when the arguments or their keys are missing.
            int selectedNetworkId = -1;
            boolean unpaidOnly = false;

            Bundle arguments = getArguments();
            if (arguments != null) {
                selectedNetworkId = getArguments().getInt("NetworkId", -1);
                unpaidOnly = getArguments().getBoolean("InvoicesUnpaidOnly", false);
            }
            presenter.loadInvoices(selectedNetworkId, unpaidOnly);
        }
    }

    private void loadInvoicePage(int page) {
        // The scroll listener calls this with the page to load.
        presenter.loadPage(page);
    }
}
