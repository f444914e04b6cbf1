/*
 * Shows one invoice's details and a pay button, driven by an InvoicePresenter. It reads the
 * "Network" and "Invoice" arguments written by BillingInvoiceListFragment and hands them to the
 * presenter. The presenter fills the views through setStatus, setInvoiceDetails, setInvoiceNumber
 * and setPayVisible. The header views carry the transition names of the tapped list row's shared
 * elements. Pressing pay sends the invoice id to the presenter, and showInvoice opens the payment
 * method screen with the pay button as a shared element.
 */
package com.renrizo.app.ui.billing.invoice;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import databinding.BillingInvoiceBinding;

import app.billing.InvoicePresenter;
import app.billing.InvoiceView;

import app.network4.Network;

import billing.invoice.Invoice;

import app.payment2.CreditCard;

import app.util.ScreenTracker;

import app.screens.BillingScreens;

import java.util.LinkedHashMap;
import java.util.List;

public class BillingInvoiceFragment extends ProfileBaseFragment implements InvoiceView {

    /**
     * Set by BillingInvoiceInjector, so it must stay non-private.
     */
    InvoicePresenter presenter;

    private BillingInvoiceBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's returned view is discarded; this fragment returns its own binding's
        // root.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = BillingInvoiceBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.paymentButton.setOnClickListener(this::onPayClicked);

        ScreenTracker.trackScreen(BillingScreens.billingHistoryInvoice);
        // Injection must come before loadInvoice, which calls the presenter.
        injectDependencies();
        setTransitionNames();
        setupViews();
        loadInvoice();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void setStatus(int imageResource, int textResource, int colorStatus) {
        binding.layoutItem.invoiceStatusImageView.setImageResource(imageResource);
        binding.layoutItem.invoiceStatusTextView.setText(textResource);
        // colorStatus is a color resource id, resolved here through getResources().
        binding.layoutItem.invoiceStatusTextView.setTextColor(getResources().getColor(colorStatus));
    }

    @Override
    public void setInvoiceDetails(String paidAt, String id, String charges, String tax, String total) {
        binding.layoutItem.dateTimeTextView.setText(paidAt);
        binding.layoutItem.invoiceIdTextView.setText(id);
        // The total appears twice: once in the list-style header item and once in the summary.
        binding.layoutItem.invoiceTotalAmountTextView.setText(total);
        binding.chargesValueTextView.setText(charges);
        binding.taxValueTextView.setText(tax);
        binding.totalAmountValueTextView.setText(total);
    }

    @Override
    public void setInvoiceNumber(String invoiceNumber) {
        // For example, number "42" gives the bill string followed by a space and "42".
        setTitleText(getResources().getString(R.string.bill) + " " + invoiceNumber);
    }

    @Override
    public void setPayVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        binding.paymentButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void loadInvoice() {
        Bundle args = getArguments();
        if (args != null) {
            // The network can be null, because the list passes whatever its lookup by network id
            // found.
            Network network = args.getParcelable("Network");
            Invoice invoice = args.getParcelable("Invoice");

            presenter.setInvoice(network, invoice);
        }
    }

    // Names match the list item's shared element transitions
    private void setTransitionNames() {
        // setTransitionName exists from API 21 onward, so older devices skip shared element
        // naming.
        if (Build.VERSION.SDK_INT >= 21) {
            // Unlike list rows, these names carry no position suffix; they equal the keys that
            // BillingInvoiceListFragment.openInvoiceDetails puts in its participants map.
            binding.layoutItem.dateTimeTextView.setTransitionName("BillingHistoryListDateTimeTransaction_");
            binding.layoutItem.invoiceIdTextView.setTransitionName("BillingHistoryListInvoiceIdTransaction_");
            binding.layoutItem.billIssuedTextView.setTransitionName("BillingHistoryListBillIssuedTransaction_");
            binding.layoutItem.invoiceTotalAmountTextView.setTransitionName("BillingHistoryListInvoiceTotalAmountTransaction_");
            binding.layoutItem.invoiceStatusImageView.setTransitionName("BillingHistoryListStatusIconTransaction_");
            binding.layoutItem.invoiceStatusTextView.setTransitionName("BillingHistoryListStatusTextTransaction_");
            // The same name showInvoice uses as the pay button's key.
            binding.paymentButton.setTransitionName("PaymentsPayButton");
        }
    }

    private void setupViews() {
        // The header reuses the list item layout, so the row arrow is hidden and the background is
        // set to the default one.
        binding.layoutItem.arrowImageView.setVisibility(View.GONE);
        binding.layoutItem.getRoot().setBackgroundColor(getResources().getColor(R.color.default_background));
    }

    @Override
    public void showInvoice(Invoice invoice, boolean invoicesUnpaidOnly, List<CreditCard> paymentCardList) {
        Bundle bundle = new Bundle();
        // Only the invoice goes in the bundle; the unpaid filter and the card list are passed as
        // separate arguments.
        bundle.putParcelable("Invoice", invoice);

        LinkedHashMap<String, View> participants = new LinkedHashMap<>();
        participants.put("PaymentsPayButton", binding.paymentButton);
        replaceFragmentWithTransitions(PaymentSelectMethodFragment.newInstance(1,  invoicesUnpaidOnly, paymentCardList, bundle), participants);
    }

    private void onPayClicked(View v) {
        payInvoice();
    }

    private void payInvoice() {
        Bundle args = getArguments();
        // Without the "Invoice" argument the click does nothing.
        if (args == null || !args.containsKey("Invoice")) {
            return;
        }

        Invoice invoice = args.getParcelable("Invoice");
        int id = invoice.getId();
        presenter.payInvoice(id);
    }
}
