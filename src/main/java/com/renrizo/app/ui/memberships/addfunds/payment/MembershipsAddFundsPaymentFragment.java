/*
 * Runs the payment-method step of adding funds. The fragment is the view for a TopUpPresenter: it
 * passes the presenter the network and amount from its arguments, and the presenter then drives
 * the screen through the TopUpView callbacks. Taps on the two payment rows go to the presenter.
 * The presenter answers by showing or hiding those rows, opening a redirect screen for a payment
 * URL, opening an unpaid-invoice list, or popping the add-funds flow. The presenter must be
 * injected and attached before setupTopUp runs, and it is detached when the view is destroyed.
 */
package com.renrizo.app.ui.memberships.addfunds.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.renrizo.app.R;
import com.renrizo.app.app.App;
import com.renrizo.app.ui.billing.list.BillingInvoiceListFragment;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.memberships.addfunds.redirect.MembershipsAddFundsRedirectFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

import databinding.AddFundsPaymentFragmentBinding;

import app.network4.Network;

import app.screens.MembershipsScreens;

import app.topup.TopUpPresenter;
import app.topup.TopUpView;

import app.util.ScreenTracker;

public class MembershipsAddFundsPaymentFragment extends ProfileBaseFragment implements TopUpView {

    private AddFundsPaymentFragmentBinding binding;
    TopUpPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = AddFundsPaymentFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.creditCardLayout.setOnClickListener(v -> onSubmitClicked(v));
        binding.payULayout.setOnClickListener(v -> onCancelClicked(v));

        ScreenTracker.trackScreen(MembershipsScreens.addFundsPayment);
        // The order matters: initPresenter injects and attaches the presenter, and loadArguments
        // calls presenter.setupTopUp, which would hit a null presenter if these two lines were
        // swapped.
        initPresenter();
        loadArguments();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops the presenter from calling back into a view whose binding belongs to a
        // destroyed view.
        presenter.detachView();
    }

    private void loadArguments() {
        // Arguments must be set; if they are null this line throws, and a missing "AddFundsAmount"
        // key makes getFloat return 0.
        final Network network = getArguments().getParcelable("Network");
        final float amount = getArguments().getFloat("AddFundsAmount");
        presenter.setupTopUp(network, amount);
    }

    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void setCreditCardEnabled(boolean enabled) {
        binding.creditCardLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFastTransferEnabled(boolean enabled) {
        binding.payULayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean show) {
        // Both enabled and clickable follow the flag, so the credit-card row accepts taps only
        // while show is true.
        binding.creditCardLayout.setEnabled(show);
        binding.creditCardLayout.setClickable(show);
    }

    @Override
    public void showFastTransferError(String invoiceNumber) {
        // The invoice number is the snackbar text, and its action button asks the presenter to
        // retry the payment.
        showSnackbarAction(invoiceNumber, R.color.snackbar_action, R.string.show_billings, v -> onShowBillingsClicked(v));
    }

    @Override
    public void showSuccess() {
        // Pops every back-stack entry down to and including the one named after the amount
        // fragment's class, which closes the whole add-funds flow in one step.
        getParentFragmentManager().popBackStack(MembershipsAddFundsAmountFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void showPaymentRetry(int invoiceId) {
        BillingInvoiceListFragment f = new BillingInvoiceListFragment();
        Bundle b = new Bundle();
        // The id is stored under "NetworkId", and the boolean flag limits the list to unpaid
        // invoices.
        b.putInt("NetworkId", invoiceId);
        b.putBoolean("InvoicesUnpaidOnly", true);
        f.setArguments(b);
        replaceFragment(f);
    }

    @Override
    public void onSelectionChanged(int index) {
        // Every selection change, whatever its index, makes the presenter recompute the payment.
        presenter.refreshPayment();
    }

    @Override
    public void openActionUrl(String paymentUrl) {
        Bundle b = new Bundle();
        // The payment URL goes to the redirect fragment, which pops the same flow as showSuccess
        // when the redirect completes.
        b.putString("RedirectUrl", paymentUrl);
        MembershipsAddFundsRedirectFragment f = new MembershipsAddFundsRedirectFragment();
        f.setArguments(b);
        replaceFragment(f);
    }

    private void onSubmitClicked(View view) {
        presenter.payWithCreditCard();
    }

    private void onShowBillingsClicked(View view) {
        presenter.retryPayment();
    }

    private void onCancelClicked(View view) {
        presenter.payWithFastTransfer();
    }
}
