/*
 * Holds one invoice as Gson parses it from the JSON keys named in the SerializedName annotations,
 * and maps it to the billing Invoice model through toInvoice. The nested PaymentMethodsEntity
 * converts its payment options the same way. equals, hashCode and toString cover all eleven outer
 * fields and both nested ones, so changing a field means updating all three. Dates stay as raw
 * strings and are not parsed here.
 */
package app.invoice;

import com.google.gson.annotations.SerializedName;

import billing.invoice.Invoice;

import app.payment.CreditCardEntity;
import app.payment.CreditCardEntityListKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class InvoiceEntity {
    @SerializedName("amount")
    private double amount;
    @SerializedName("approved_at")
    private String approvedAtDate;
    @SerializedName("available_payment_methods")
    private PaymentMethodsEntity availablePaymentMethods;
    @SerializedName("created_at")
    private String createdAtDate;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("id")
    private int id;
    @SerializedName("network_id")
    private int networkId;
    @SerializedName("paid_at")
    private String paidAtDate;
    @SerializedName("redirect_url")
    private String redirectUrl;
    @SerializedName("tax_amount")
    private double taxAmount;
    @SerializedName("to_be_paid_at")
    private String toBePaidAtDate;

    public final Invoice toInvoice() {
        PaymentMethodsEntity paymentMethods;
        Invoice invoice;
        // A null availablePaymentMethods passes null as the last argument; otherwise the nested
        // entity converts itself. approvedAtDate and toBePaidAtDate are not passed to Invoice.
        invoice = new Invoice(this.id, this.networkId, this.amount, this.taxAmount, this.currencyCode, this.createdAtDate, this.paidAtDate, this.redirectUrl, (paymentMethods = this.availablePaymentMethods) == null ? null : paymentMethods.toPaymentMethods());
        return invoice;
    }

    public boolean equals(Object o) {
        if (InvoiceEntity.this == o) {
            return true;
        } else if (!(o instanceof InvoiceEntity)) {
            return false;
        } else {
            InvoiceEntity other = (InvoiceEntity) o;
            if (!(InvoiceEntity.this.id == other.id)) {
                return false;
            } else if (!(InvoiceEntity.this.networkId == other.networkId)) {
                return false;
            } else if (!Intrinsics.areEqual(Double.valueOf(InvoiceEntity.this.amount), Double.valueOf(other.amount))) {
                return false;
            } else if (!Intrinsics.areEqual(Double.valueOf(InvoiceEntity.this.taxAmount), Double.valueOf(other.taxAmount))) {
                return false;
            } else if (!Intrinsics.areEqual(InvoiceEntity.this.currencyCode, other.currencyCode)) {
                return false;
            } else if (!Intrinsics.areEqual(InvoiceEntity.this.createdAtDate, other.createdAtDate)) {
                return false;
            } else if (!Intrinsics.areEqual(InvoiceEntity.this.approvedAtDate, other.approvedAtDate)) {
                return false;
            } else if (!Intrinsics.areEqual(InvoiceEntity.this.toBePaidAtDate, other.toBePaidAtDate)) {
                return false;
            } else if (!Intrinsics.areEqual(InvoiceEntity.this.paidAtDate, other.paidAtDate)) {
                return false;
            } else if (!Intrinsics.areEqual(InvoiceEntity.this.redirectUrl, other.redirectUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(InvoiceEntity.this.availablePaymentMethods, other.availablePaymentMethods)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // currencyCode is expected to be non-null
        int result = ((((this.id * 31 + this.networkId) * 31 + Double.hashCode(this.amount)) * 31 + Double.hashCode(this.taxAmount)) * 31 + this.currencyCode.hashCode()) * 31;
        String createdAt = this.createdAtDate;
        // A null string adds 0, matching equals, which treats two nulls as equal.
        result = (result + (createdAt == null ? 0 : createdAt.hashCode())) * 31;
        String approvedAt = this.approvedAtDate;
        result = (result + (approvedAt == null ? 0 : approvedAt.hashCode())) * 31;
        String toBePaidAt = this.toBePaidAtDate;
        result = (result + (toBePaidAt == null ? 0 : toBePaidAt.hashCode())) * 31;
        String paidAt = this.paidAtDate;
        result = (result + (paidAt == null ? 0 : paidAt.hashCode())) * 31;
        String url = this.redirectUrl;
        result = (result + (url == null ? 0 : url.hashCode())) * 31;
        PaymentMethodsEntity paymentMethods = this.availablePaymentMethods;
        return result + (paymentMethods != null ? paymentMethods.hashCode() : 0);
    }

    public String toString() {
        return "InvoiceEntity(id=" + this.id + ", networkId=" + this.networkId + ", amount=" + this.amount + ", taxAmount=" + this.taxAmount + ", currencyCode=" + this.currencyCode + ", createdAtDate=" + this.createdAtDate + ", approvedAtDate=" + this.approvedAtDate + ", toBePaidAtDate=" + this.toBePaidAtDate + ", paidAtDate=" + this.paidAtDate + ", redirectUrl=" + this.redirectUrl + ", availablePaymentMethods=" + this.availablePaymentMethods + ')';
    }

    /**
     * Maps the available_payment_methods object; both of its fields take part in equality and
     * hashing.
     */
    public static final class PaymentMethodsEntity {
        @SerializedName("credit_cards")
        private List<CreditCardEntity> creditCards;
        @SerializedName("fast_transfer")
        private boolean fastTransfer;

        public final Invoice.PaymentMethods toPaymentMethods() {
            List<CreditCardEntity> list = this.creditCards;
            List cards = list == null ? null : CreditCardEntityListKt.toCreditCards(list);
            // A missing credit_cards array becomes an empty list. For example, JSON holding only
            // fast_transfer true yields PaymentMethods(true, []).
            return new Invoice.PaymentMethods(this.fastTransfer, cards == null ? CollectionsKt.emptyList() : cards);
        }

        public boolean equals(Object o) {
            if (PaymentMethodsEntity.this == o) {
                return true;
            } else if (!(o instanceof PaymentMethodsEntity)) {
                return false;
            } else {
                PaymentMethodsEntity other = (PaymentMethodsEntity) o;
                if (!(this.fastTransfer == other.fastTransfer)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.creditCards, other.creditCards)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public int hashCode() {
            // fastTransfer adds 1 or 0 and is multiplied by 31, then the list hash is added; true
            // with null cards gives 31.
            int result = (this.fastTransfer ? 1 : 0) * 31;
            List<CreditCardEntity> cards = this.creditCards;
            return result + (cards == null ? 0 : cards.hashCode());
        }

        public String toString() {
            return "PaymentMethods(fastTransfer=" + this.fastTransfer + ", creditCards=" + this.creditCards + ')';
        }
    }
}
