/*
 * Screen contract that InvoicePresenter drives: it receives the formatted invoice texts, the
 * status resources, the pay action's visibility and the loaded payment options.
 */
package app.billing;

import app.payment2.CreditCard;
import app.profile.ProfileView;
import billing.invoice.Invoice;

import java.util.List;

public interface InvoiceView extends ProfileView {

    void setInvoiceNumber(String invoiceNumber);

    /**
     * All three values are resource ids: a drawable, a string and a color.
     */
    void setStatus(int icon, int text, int color);

    void setInvoiceDetails(String date, String invoiceNumber, String price, String tax, String total);

    void setPayVisible(boolean visible);

	void showInvoice(Invoice invoice, boolean payable, List<CreditCard> creditCards);

}
