/*
 * Loads an invoice for payment and fills an InvoiceView with its formatted header, status and
 * payment options. payInvoice shows a type-10 top notification, then subscribes to the
 * repository's invoice-details stream. On success the view receives the invoice with its
 * fast-transfer flag and cards; on failure a type-22 notification is shown. setInvoice is a
 * separate entry point: it formats dates and money through the injected formatters and picks paid
 * or unpaid status resources, using the inherited view.
 */
package app.billing;

import app.invoices.InvoiceRepository;
import app.network4.Network;
import app.payment2.CreditCard;
import app.util.CurrencyFormatter;
import app.util.TimeFormatter;
import billing.invoice.Invoice;
import com.renrizo.app.R;
import com.renrizo.app.uitopnotification.TopNotification;
import java.util.List;
import mvp.BasePresenter;

public class InvoicePresenter extends BasePresenter<InvoiceView> {

    /**
     * Formatters and repository are set once in the constructor and shared by every binding and
     * loading call.
     */
    private CurrencyFormatter moneyFormatter;
    private TimeFormatter dateFormatter;
    private InvoiceRepository billingRepository;


    public InvoicePresenter(InvoiceRepository billingRepository, CurrencyFormatter moneyFormatter, TimeFormatter dateFormatter) {
        this.billingRepository = billingRepository;
        this.moneyFormatter = moneyFormatter;
        this.dateFormatter = dateFormatter;
    }

    public void payInvoice(int invoiceId) {
        // The notification goes up before the request starts; onInvoiceLoaded later calls
        // hideProgress on success.
        view.showTopNotification(new TopNotification.Builder().setType(10).build());
        billingRepository.getInvoiceDetails(invoiceId)
                .subscribe(this::onInvoiceLoaded, this::onInvoiceError);
    }

    /**
     * If the invoice has no available payment methods, only the progress is hidden and showInvoice
     * is never called.
     */
    private void onInvoiceLoaded(Invoice invoice) {
        view.hideProgress();
        if (invoice.getAvailablePaymentMethods() != null) {
            boolean payable = invoice.getAvailablePaymentMethods().getFastTransfer();
            List<CreditCard> creditCards = invoice.getAvailablePaymentMethods().getCreditCards();
            view.showInvoice(invoice, payable, creditCards);
        }
    }

    /**
     * Any exception thrown while building or showing the error notification is caught and printed,
     * so it does not leave this error callback.
     */
    private void onInvoiceError(Throwable error) {
        try {
            view.showTopNotification(new TopNotification.Builder().setType(22).build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setInvoice(Network configuration, Invoice invoice) {
        bindHeader(configuration, invoice);
        bindStatus(invoice);
    }

    private void bindHeader(Network configuration, Invoice invoice) {
        // With no configuration, currency and timezone are passed to the formatters as null.
        String currency = configuration != null ? configuration.getDetails().getCurrency() : null;
        String timezone = configuration != null ? configuration.getDetails().getTimezone() : null;
        String date = dateFormatter.formatIsoString(TimeFormatter.TimeFormatType.DATE_TIME_SHORT, invoice.getCreatedAtDate(), timezone);
        // The id is passed to formatIntegerDigits with a width of 7, and the result gets a "#"
        // prefix.
        String number = "#" + moneyFormatter.formatIntegerDigits(invoice.getId(), 7);
        String price = moneyFormatter.formatCurrency(invoice.getAmount(), currency);
        String tax = moneyFormatter.formatCurrency(invoice.getTaxAmount(), currency);
        // The total is formatted from the sum, e.g. amount 10 and tax 2 give 12, so it goes
        // through the same currency formatting as its parts.
        String total = moneyFormatter.formatCurrency(invoice.getAmount() + invoice.getTaxAmount(), currency);
        view.setInvoiceNumber(number);
        view.setInvoiceDetails(date, number, price, tax, total);
    }

    private void bindStatus(Invoice invoice) {
        // An invoice counts as paid only when it has a paid-at date, whatever its other fields
        // hold.
        boolean paid = invoice.getPaidAtDate() != null;
        int icon;
        int text;
        int color;
        if (paid) {
            icon = R.drawable.ic_billing_invoice_status_paid;
            text = R.string.paid;
            color = R.color.billing_text_positive;
        } else {
            icon = R.drawable.ic_billing_invoice_status_unpaid;
            text = R.string.unpaid;
            color = R.color.billing_text_negative;
        }
        view.setStatus(icon, text, color);
        // The pay action is shown only while the invoice is unpaid.
        view.setPayVisible(!paid);
    }
}
