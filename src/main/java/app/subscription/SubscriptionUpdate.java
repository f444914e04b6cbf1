/*
 * Immutable value holding the choices for a subscription change, built either from explicit values
 * or from a FillManager, and passed between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order and with the same presence
 * flags, because a Parcel carries no field names. equals, hashCode and toString cover all eleven
 * fields, and a null field counts as zero in the hash.
 */
package app.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import subscription.FillManager;
import promo.PromoCode;

import app.network4.Network;
import app.payment2.CreditCardNew;
import app.payment2.PaymentMethod;

import app.payment.PaymentPlan;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionUpdate implements Parcelable {
    // Nullable values are written with a leading 0/1 presence flag
    public static final Parcelable.Creator<SubscriptionUpdate> CREATOR = new Parcelable.Creator<SubscriptionUpdate>() {
        @Override
        public SubscriptionUpdate createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes: networkId first, then each optional field.
            // Reordering either side shifts every later read onto the wrong value.
            int networkId = parcel.readInt();
            // A present value consumes two ints, the flag and the number, while null consumes only
            // the flag; for example, flag 1 followed by 42 gives Integer 42.
            Integer paymentPlanId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // The enum travels as its name, and a name that is not in PaymentMethod makes valueOf
            // throw IllegalArgumentException.
            PaymentMethod paymentMethod = parcel.readInt() == 0 ? null : PaymentMethod.valueOf(parcel.readString());
            Double prefillAmount = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            HashMap<String, String> customFields;
            if (parcel.readInt() == 0) {
                customFields = null;
            } else {
                // The entry count precedes the pairs, and each pair is key then value. An empty
                // map arrives as flag 1 and size 0, which is distinct from null.
                int size = parcel.readInt();
                customFields = new HashMap<>(size);
                for (int index = 0; index != size; index++) {
                    customFields.put(parcel.readString(), parcel.readString());
                }
            }
            // There is no presence flag here, because readSerializable returns null when
            // writeSerializable was given null.
            PromoCode promoCode = (PromoCode) parcel.readSerializable();
            // Two ints in a row: the first marks presence and the second is the value, so true
            // travels as 1,1, false as 1,0 and null as a lone 0.
            Boolean isAutoRenewal = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Integer paymentProfileId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Strings are read without a flag because readString itself returns null for a null
            // written by writeString.
            String phoneNumber = parcel.readString();
            String rfidCardMember = parcel.readString();
            // A nonzero flag hands the parcel to CreditCardNew's own CREATOR, which reads the card
            // fields inline at this position.
            CreditCardNew creditCardDetails = parcel.readInt() != 0 ? CreditCardNew.CREATOR.createFromParcel(parcel) : null;
            return new SubscriptionUpdate(networkId, paymentPlanId, paymentMethod, prefillAmount, customFields, promoCode, isAutoRenewal, paymentProfileId, phoneNumber, rfidCardMember, creditCardDetails);
        }

        @Override
        public SubscriptionUpdate[] newArray(int size) {
            return new SubscriptionUpdate[size];
        }
    };

    /**
     * Plain int with no presence flag; the FillManager constructor puts 0 here when no network is
     * set.
     */
    private final int networkId;
    private final Integer paymentPlanId;
    private final PaymentMethod paymentMethod;
    private final Double prefillAmount;
    private final Boolean isAutoRenewal;
    private final Integer paymentProfileId;
    private final String phoneNumber;
    private final String rfidCardMember;
    /**
     * The map passed in is stored as given, and getCustomFields returns that same instance, so
     * edits made through either reference change equals, hashCode and the parcel output.
     */
    private final HashMap<String, String> customFields;
    private final PromoCode promoCode;
    /**
     * Null unless the FillManager constructor received both names, or the full constructor was
     * given a card.
     */
    private final CreditCardNew creditCardDetails;

    /**
     * Takes every field as given with no checks; createFromParcel uses it to rebuild an instance.
     */
    public SubscriptionUpdate(int networkId, Integer paymentPlanId, PaymentMethod paymentMethod, Double prefillAmount, HashMap<String, String> customFields, PromoCode promoCode, Boolean isAutoRenewal, Integer paymentProfileId, String phoneNumber, String rfidCardMember, CreditCardNew creditCardDetails) {
        this.networkId = networkId;
        this.paymentPlanId = paymentPlanId;
        this.paymentMethod = paymentMethod;
        this.prefillAmount = prefillAmount;
        this.customFields = customFields;
        this.promoCode = promoCode;
        this.isAutoRenewal = isAutoRenewal;
        this.paymentProfileId = paymentProfileId;
        this.phoneNumber = phoneNumber;
        this.rfidCardMember = rfidCardMember;
        this.creditCardDetails = creditCardDetails;
    }

    /**
     * Behaves like passing null names, so creditCardDetails ends up null.
     */
    public SubscriptionUpdate(FillManager subscriptionData) {
        this(subscriptionData, null, null);
    }

    public SubscriptionUpdate(FillManager subscriptionData, String firstName, String lastName) {
        Network network = subscriptionData.getNetwork();
        // A missing network maps to id 0, while a missing payment plan maps to a null id.
        networkId = network != null ? network.getNetworkId() : 0;
        PaymentPlan paymentPlan = subscriptionData.getPaymentPlan();
        paymentPlanId = paymentPlan != null ? paymentPlan.getId() : null;
        paymentMethod = subscriptionData.getPaymentMethod();
        prefillAmount = subscriptionData.getPrefillAmount();
        customFields = subscriptionData.getCustomFields();
        promoCode = subscriptionData.getPromoCode();
        isAutoRenewal = subscriptionData.isAutoRenewal();
        paymentProfileId = subscriptionData.getPaymentProfileId();
        phoneNumber = subscriptionData.getPhoneNumber();
        rfidCardMember = subscriptionData.getRfidCardMember();
        // A card is built only when both names are present, so one name alone gives no card.
        // Absent address parts become empty strings; a null city, for example, yields "".
        if (firstName != null && lastName != null) {
            Network n = subscriptionData.getNetwork();
            // Recomputed with the same rule as the field above, so the card gets the same network
            // id.
            final int networkId = n == null ? 0 : n.getNetworkId();
            final String streetAddress = subscriptionData.getStreetAddress() != null ? subscriptionData.getStreetAddress() : "";
            final String city = subscriptionData.getCity() != null ? subscriptionData.getCity() : "";
            final String state = subscriptionData.getState() != null ? subscriptionData.getState() : "";
            final String zipCode = subscriptionData.getZipCode() != null ? subscriptionData.getZipCode() : "";
            creditCardDetails = new CreditCardNew(networkId, firstName, lastName, streetAddress, city, state, zipCode);
        } else {
            creditCardDetails = null;
        }
    }

    public final CreditCardNew getCreditCardDetails() {
        return creditCardDetails;
    }

    public final HashMap<String, String> getCustomFields() {
        return customFields;
    }

    public final int getNetworkId() {
        return networkId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionUpdate)) {
            return false;
        }
        SubscriptionUpdate subscriptionUpdate = (SubscriptionUpdate) other;
        if (networkId != subscriptionUpdate.networkId) {
            return false;
        }
        // Intrinsics.areEqual tolerates null: two nulls are equal, and one null against a value is
        // not.
        if (!Intrinsics.areEqual(paymentPlanId, subscriptionUpdate.paymentPlanId)) {
            return false;
        }
        // Enum constants are singletons, so reference comparison is enough here and also treats
        // two nulls as equal.
        if (paymentMethod != subscriptionUpdate.paymentMethod) {
            return false;
        }
        if (!Intrinsics.areEqual(prefillAmount, subscriptionUpdate.prefillAmount)) {
            return false;
        }
        // HashMap equality compares contents, so two separate maps with the same entries match.
        if (!Intrinsics.areEqual(customFields, subscriptionUpdate.customFields)) {
            return false;
        }
        if (!Intrinsics.areEqual(promoCode, subscriptionUpdate.promoCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(isAutoRenewal, subscriptionUpdate.isAutoRenewal)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentProfileId, subscriptionUpdate.paymentProfileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(phoneNumber, subscriptionUpdate.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(rfidCardMember, subscriptionUpdate.rfidCardMember)) {
            return false;
        }
        if (!Intrinsics.areEqual(creditCardDetails, subscriptionUpdate.creditCardDetails)) {
            return false;
        }
        return true;
    }

    public final PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public final Integer getPaymentPlanId() {
        return paymentPlanId;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields equals compares, so equal objects hash alike,
        // and each null adds 0. For networkId 1 with every other field null, the result is 31 to
        // the tenth power, which wraps around the int range without error.
        int i = networkId * 31;
        i = (i + (paymentPlanId == null ? 0 : paymentPlanId.hashCode())) * 31;
        i = (i + (paymentMethod == null ? 0 : paymentMethod.hashCode())) * 31;
        i = (i + (prefillAmount == null ? 0 : prefillAmount.hashCode())) * 31;
        i = (i + (customFields == null ? 0 : customFields.hashCode())) * 31;
        i = (i + (promoCode == null ? 0 : promoCode.hashCode())) * 31;
        i = (i + (isAutoRenewal == null ? 0 : isAutoRenewal.hashCode())) * 31;
        i = (i + (paymentProfileId == null ? 0 : paymentProfileId.hashCode())) * 31;
        i = (i + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
        i = (i + (rfidCardMember == null ? 0 : rfidCardMember.hashCode())) * 31;
        return i + (creditCardDetails == null ? 0 : creditCardDetails.hashCode());
    }

    public final Integer getPaymentProfileId() {
        return paymentProfileId;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final Double getPrefillAmount() {
        return prefillAmount;
    }

    public final PromoCode getPromoCode() {
        return promoCode;
    }

    public final String getRfidCardMember() {
        return rfidCardMember;
    }

    @Override
    public String toString() {
        return "SubscriptionUpdate(networkId=" + networkId + ", paymentPlanId=" + paymentPlanId + ", paymentMethod=" + paymentMethod + ", prefillAmount=" + prefillAmount + ", customFields=" + customFields + ", promoCode=" + promoCode + ", isAutoRenewal=" + isAutoRenewal + ", paymentProfileId=" + paymentProfileId + ", phoneNumber=" + phoneNumber + ", rfidCardMember=" + rfidCardMember + ", creditCardDetails=" + creditCardDetails + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Map.Entry entry;
        // The field order below is the read order in createFromParcel.
        out.writeInt(networkId);
        if (paymentPlanId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(paymentPlanId.intValue());
        }
        if (paymentMethod == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The enum is written by name, so the reader must have the same PaymentMethod
            // constants.
            out.writeString(paymentMethod.name());
        }
        if (prefillAmount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(prefillAmount.doubleValue());
        }
        if (customFields == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Writing the size first lets the reader loop the exact count. Entries follow in the
            // map's iteration order, which does not matter because they go back into a HashMap.
            out.writeInt(customFields.size());
            Iterator iterator = customFields.entrySet().iterator();
            while (iterator.hasNext()) {
                entry = (Map.Entry)iterator.next();
                out.writeString((String)entry.getKey());
                out.writeString((String)entry.getValue());
            }
        }
        // No flag is written here, because writeSerializable records a null on its own.
        out.writeSerializable(promoCode);
        if (isAutoRenewal == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The presence flag is followed by the value as 0 or 1.
            out.writeInt(!isAutoRenewal.booleanValue() ? 0 : 1);
        }
        if (paymentProfileId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(paymentProfileId.intValue());
        }
        // Strings carry their own null marker, so no presence flag is written.
        out.writeString(phoneNumber);
        out.writeString(rfidCardMember);
        if (creditCardDetails == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Delegates to the card's own writer with the same flags, so its layout must match
            // what CreditCardNew.CREATOR reads.
            creditCardDetails.writeToParcel(out, flags);
        }
    }

    /**
     * Null means no choice was recorded, which is distinct from false, and it survives parceling
     * as null.
     */
    public final Boolean isAutoRenewal() {
        return isAutoRenewal;
    }
}
