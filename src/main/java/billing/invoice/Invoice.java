/*
 * Holds one invoice as an immutable value that can travel between Android components inside a
 * Parcel, together with an optional nested set of payment methods. writeToParcel emits the fields
 * in a fixed order and CREATOR.createFromParcel consumes them in that same order, so the two must
 * always be changed together. Invoice writes a one-int presence marker before handing off to
 * PaymentMethods, which parcels its own flag and card list the same way. equals and hashCode cover
 * all nine fields, and a null field adds 0 to the hash.
 */
package billing.invoice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.payment2.CreditCard;
import kotlin.jvm.internal.Intrinsics;

public final class Invoice implements Parcelable {
    private final int id;
    private final int networkId;
    private final double amount;
    private final double taxAmount;
    /**
     * Required: the constructor rejects a null currency code, while the two date strings, the
     * redirect URL and the payment methods may be null.
     */
    private final String currencyCode;
    private final String createdAtDate;
    private final String paidAtDate;
    private final String redirectUrl;
    /**
     * Null when no payment methods are attached; in that case writeToParcel writes only the 0
     * marker and nothing after it.
     */
    private final PaymentMethods availablePaymentMethods;

    public static final Creator<Invoice> CREATOR = new Creator<Invoice>() {
        public final Invoice createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so this single call reads two ints, two
            // doubles and four strings, then the presence int, in writeToParcel's order; a nonzero
            // marker means a PaymentMethods record follows, while zero gives null without reading
            // further.
            Invoice invoice = new Invoice(parcel.readInt(), parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Invoice.PaymentMethods.CREATOR.createFromParcel(parcel) : null);
            return invoice;
        }

        public final Invoice[] newArray(int size) {
            return new Invoice[size];
        }
    };


    /**
     * Only currencyCode is checked here; every other reference argument is stored as given, null
     * included.
     */
    public Invoice(int id, int networkId, double amount, double taxAmount, String currencyCode, String createdAtDate, String paidAtDate, String redirectUrl, PaymentMethods availablePaymentMethods) {
        Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
        this.id = id;
        this.networkId = networkId;
        this.amount = amount;
        this.taxAmount = taxAmount;
        this.currencyCode = currencyCode;
        this.createdAtDate = createdAtDate;
        this.paidAtDate = paidAtDate;
        this.redirectUrl = redirectUrl;
        this.availablePaymentMethods = availablePaymentMethods;
    }


    public final double getAmount() {
        return this.amount;
    }

    public final PaymentMethods getAvailablePaymentMethods() {
        return this.availablePaymentMethods;
    }


    public final String getCreatedAtDate() {
        return this.createdAtDate;
    }

    /**
     * Returns 0 because the parcel carries no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public final int getId() {
        return this.id;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    public final String getPaidAtDate() {
        return this.paidAtDate;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final double getTaxAmount() {
        return this.taxAmount;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeInt(this.networkId);
        out.writeDouble(this.amount);
        out.writeDouble(this.taxAmount);
        out.writeString(this.currencyCode);
        out.writeString(this.createdAtDate);
        out.writeString(this.paidAtDate);
        out.writeString(this.redirectUrl);
        // The 1/0 marker lets the reader tell an absent value from a present one, since a null
        // cannot be parcelled through PaymentMethods.writeToParcel itself.
        PaymentMethods paymentMethods = this.availablePaymentMethods;
        if (paymentMethods == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            paymentMethods.writeToParcel(out, flags);
        }

    }

    public String toString() {
        return "Invoice(id=" + this.id + ", networkId=" + this.networkId + ", amount=" + this.amount + ", taxAmount=" + this.taxAmount + ", currencyCode=" + this.currencyCode + ", createdAtDate=" + this.createdAtDate + ", paidAtDate=" + this.paidAtDate + ", redirectUrl=" + this.redirectUrl + ", availablePaymentMethods=" + this.availablePaymentMethods + ')';
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so id 1 and networkId 2 give
     * 1*31+2 = 33 at the first step before the amount hash joins. Int overflow just wraps, and a
     * null string or null payment methods adds 0. This must keep covering the same fields that
     * equals compares.
     */
    public int hashCode() {
        int result = (this.id * 31 + this.networkId) * 31 + Double.hashCode(this.amount);
        result = (result * 31 + Double.hashCode(this.taxAmount)) * 31 + this.currencyCode.hashCode();
        int fieldHash;
        if (this.createdAtDate == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.createdAtDate.hashCode();
        }

        result = (result * 31 + fieldHash) * 31;
        if (this.paidAtDate == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.paidAtDate.hashCode();
        }

        // From here on, fieldHash and then tailHash hold the running total rather than a single
        // field's hash.
        fieldHash = (result + fieldHash) * 31;
        int tailHash;
        if (this.redirectUrl == null) {
            tailHash = 0;
        } else {
            tailHash = this.redirectUrl.hashCode();
        }

        tailHash = (fieldHash + tailHash) * 31;
        PaymentMethods paymentMethods = this.availablePaymentMethods;
        if (paymentMethods != null) {
            // The last field is added without a further *31, which ends the polynomial.
            return tailHash + paymentMethods.hashCode();
        }
        return tailHash;
    }

    /**
     * Returns true for the same reference. It returns false for null or a non-Invoice, because
     * instanceof fails on null. Otherwise it checks the fields in order and stops at the first
     * difference.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Invoice) {
                Invoice invoice = (Invoice)other;
                if (this.id != invoice.id) {
                    return false;
                }

                if (this.networkId != invoice.networkId) {
                    return false;
                }

                // The doubles are boxed before comparing, so NaN equals NaN and 0.0 differs from
                // -0.0, matching what Double.hashCode does.
                if (!Intrinsics.areEqual((Object) this.amount, invoice.amount)) {
                    return false;
                }

                if (!Intrinsics.areEqual((Object) this.taxAmount, invoice.taxAmount)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.currencyCode, invoice.currencyCode)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.createdAtDate, invoice.createdAtDate)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.paidAtDate, invoice.paidAtDate)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.redirectUrl, invoice.redirectUrl)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.availablePaymentMethods, invoice.availablePaymentMethods)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Holds a fast-transfer flag and the saved cards. It parcels as a 0/1 int, then the card
     * count, then each card's own parcel record in list order.
     */
    public static final class PaymentMethods implements Parcelable {
        private final boolean fastTransfer;
        private final List<CreditCard> creditCards;
        public static final Creator<PaymentMethods> CREATOR = new Creator<PaymentMethods>() {
            public Invoice.PaymentMethods createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                boolean fastTransfer = parcel.readInt() != 0;

                int count = parcel.readInt();
                ArrayList creditCards = new ArrayList(count);

                // The count written by writeToParcel sizes the list and drives this loop; with a
                // count of 0, no card records are read.
                for(int index = 0; index != count; ++index) {
                    creditCards.add(CreditCard.CREATOR.createFromParcel(parcel));
                }

                Invoice.PaymentMethods paymentMethods = new Invoice.PaymentMethods(fastTransfer, creditCards);
                return paymentMethods;
            }

            public Invoice.PaymentMethods[] newArray(int size) {
                return new Invoice.PaymentMethods[size];
            }
        };

        /**
         * The list must be non-null and is stored as passed in; an empty list is allowed and
         * parcels as a count of 0.
         */
        public PaymentMethods(boolean fastTransfer, List<CreditCard> creditCards) {
            Intrinsics.checkNotNullParameter(creditCards, "creditCards");
            this.fastTransfer = fastTransfer;
            this.creditCards = creditCards;
        }

        public final List<CreditCard> getCreditCards() {
            return this.creditCards;
        }

        public final boolean getFastTransfer() {
            return this.fastTransfer;
        }

        public int describeContents() {
            return 0;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Invoice.PaymentMethods) {
                    Invoice.PaymentMethods paymentMethods = (Invoice.PaymentMethods)other;
                    if (this.fastTransfer != paymentMethods.fastTransfer) {
                        return false;
                    }

                    if (!Intrinsics.areEqual(this.creditCards, paymentMethods.creditCards)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            boolean value = this.fastTransfer;
            int fastTransferHash;
            if (value) {
                fastTransferHash = 1;
            } else {
                fastTransferHash = 0;
            }

            // For example, true with an empty list gives 1*31 + 1 = 32, since an empty List hashes
            // to 1.
            return fastTransferHash * 31 + this.creditCards.hashCode();
        }

        public String toString() {
            return "PaymentMethods(fastTransfer=" + this.fastTransfer + ", creditCards=" + this.creditCards + ')';
        }

        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.fastTransfer ? 1 : 0);
            List<CreditCard> creditCards = this.creditCards;
            // The size must precede the cards so that createFromParcel knows how many records to
            // read back.
            out.writeInt(creditCards.size());
            Iterator<CreditCard> iterator = creditCards.iterator();

            while(iterator.hasNext()) {
                iterator.next().writeToParcel(out, flags);
            }

        }
    }
}
