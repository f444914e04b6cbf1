/*
 * Pays one invoice, read from the saved state under the key "Invoice", and shows the outcome on
 * the payment view. Card entry goes to the inherited submitPayment with the invoice's network id.
 * Completing a card payment pays by credit card, and cancelling pays by fast transfer. A non-empty
 * redirect URL opens a redirect, otherwise the flow finishes, and errors pass any web service
 * message to the view.
 */
package app.payment3;

import android.content.Context;
import android.os.Bundle;

import app.error.WebServiceException;
import app.invoices.InvoiceRepository;
import app.payment2.CreditCard;
import app.payment2.PaymentMethod;
import app.repository.AppRepository;

import billing.invoice.Invoice;

import checkout.BasePaymentPresenter;

/**
 * Presenter for invoice payments.
 */
public class InvoicePaymentPresenter extends BasePaymentPresenter {

	private InvoiceRepository paymentRepository;

	public InvoicePaymentPresenter(Bundle savedState, PaymentView paymentView, Context context,
								   AppRepository appRepository, InvoiceRepository paymentRepository) {
		super(savedState, paymentView, context, appRepository);
		this.paymentRepository = paymentRepository;
	}

	/**
	 * Both id getters return -1 when there is no saved state or no invoice in it.
	 */
	private int getInvoiceId() {
		if (savedState == null) {
			return -1;
		}
		Invoice invoice = savedState.getParcelable("Invoice");
		return invoice != null ? invoice.getId() : -1;
	}

	private int getInvoiceNetworkId() {
		if (savedState == null) {
			return -1;
		}
		Invoice invoice = savedState.getParcelable("Invoice");
		return invoice != null ? invoice.getNetworkId() : -1;
	}

	private void showPaymentUrl(Invoice invoice) {
		if (view != null) {
			// A null or empty redirect URL means there is nothing more to do, so the view is
			// finished.
			if (invoice.getRedirectUrl() != null && invoice.getRedirectUrl().length() > 0) {
				view.showRedirect(invoice, invoice.getRedirectUrl());
			} else {
				view.onFinished();
			}
		}
	}

	/**
	 * Only a WebServiceException carries a server message, and other errors reach the view with a
	 * null message.
	 */
	private void onPaymentError(Throwable throwable) {
		String errorMsg = null;
		if (throwable instanceof WebServiceException) {
			errorMsg = ((WebServiceException) throwable).getErrorMessage();
		}
		if (view != null) {
			view.showFailure(throwable, errorMsg);
		}
	}

	private void submitPayment(PaymentMethod paymentMethod) {
		paymentRepository.payInvoice(getInvoiceId(), paymentMethod)
						 .subscribe(this::showPaymentUrl, this::onPaymentError);
	}

	@Override
	public void sendPayment(String cardNumber, String selectYear, String selectMonth, String cvv,
							String nameOnCard, String addressLine) {
		submitPayment(getInvoiceNetworkId(), cardNumber, selectYear, selectMonth, cvv, nameOnCard,
				addressLine);
	}

	@Override
	public void onPaymentCompleted(CreditCard creditCard) {
		submitPayment(PaymentMethod.CREDIT_CARD);
	}

	@Override
	public void cancel() {
		submitPayment(PaymentMethod.FAST_TRANSFER);
	}
}
