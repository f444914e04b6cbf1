/*
 * Holds twenty values about a network, among them identity, location, status flags, roles,
 * subscription state, custom fields, an optional payment plan and Sso entries, with value equality
 * and Android parceling. The constructor also derives privileged from roles by checking each one
 * against StaffRoles.staffRoles. That flag is never parceled, compared or hashed, and every read
 * goes through the constructor, so it is rebuilt each time. writeToParcel and
 * NetworkDetailsCreator must keep the twenty values in one order, and subscriptionState is the
 * only field that can change after construction.
 */
package app.network4;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import app.payment.PaymentPlan;
import app.sorting.StaffRoles;
import app.domain.Sso;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDetails implements Parcelable {
    public static final Parcelable.Creator<NetworkDetails> CREATOR = new NetworkDetailsCreator();

    /**
     * Reads every value into a local in writeToParcel's order, then passes them all to the
     * constructor. A new field needs the same position in both methods.
     */
    private static final class NetworkDetailsCreator implements Parcelable.Creator<NetworkDetails> {
        @Override
        public @Nullable NetworkDetails createFromParcel(@NonNull Parcel parcel) {
            int networkId = parcel.readInt();
            String networkName = parcel.readString();
            // location may be null: writeParcelable writes a null marker for it and readParcelable
            // returns null here.
            Location networkLocation = (parcel.readParcelable(NetworkDetails.class.getClassLoader()));
            boolean isActive = parcel.readInt() != 0;
            // This second flag feeds the constructor's isDisabled parameter and so becomes
            // disabled.
            boolean isInActive = parcel.readInt() != 0;
            String systemMsg = parcel.readString();
            String city = parcel.readString();
            String iconUrl = parcel.readString();
            List<String> roles = parcel.createStringArrayList();
            // The state is read by constant name. valueOf throws IllegalArgumentException for a
            // name that matches no constant.
            NetworkSubscription.SubscriptionState subscriptionState = NetworkSubscription.SubscriptionState.valueOf(parcel.readString());
            boolean isCollectPhone = parcel.readInt() != 0;
            // Custom fields arrive as a count followed by each CustomField in its own layout. The
            // supplier is called at once, so these reads fall between the phone flag and the
            // contact email. Example: a count of 1 followed by one field gives a one-element list.
            Supplier<List<CustomField>> sup = () -> {
                int size = parcel.readInt();
                List<CustomField> customFields = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    customFields.add(CustomField.CREATOR.createFromParcel(parcel));
                }

                return customFields;
            };
            List<CustomField> customFields = sup.get();
            String contactEmail = parcel.readString();
            String contactPhone = parcel.readString();
            String currency = parcel.readString();
            // A 0 marker means there is no plan and no plan bytes follow. Otherwise PaymentPlan's
            // own layout comes next.
            PaymentPlan paymentPlan = (parcel.readInt() == 0) ? null : PaymentPlan.CREATOR.createFromParcel(parcel);
            // Same count-then-items shape as the custom fields, read with Sso.CREATOR. A count of
            // 0 yields an empty list.
            List<Sso> ssoList = ((Supplier<List<Sso>>) () -> {
                int size = parcel.readInt();
                List<Sso> ssos = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    ssos.add(Sso.CREATOR.createFromParcel(parcel));
                }

                return ssos;
            }).get();
            String timezone = parcel.readString();
            String gatewayType = parcel.readString();
            boolean hasScanToUnlockSupport = parcel.readInt() != 0;

            return new NetworkDetails(
                    networkId,
                    networkName,
                    networkLocation,
                    isActive,
                    isInActive,
                    systemMsg,
                    city,
                    iconUrl,
                    roles,
                    subscriptionState,
                    isCollectPhone,
                    customFields,
                    contactEmail,
                    contactPhone,
                    currency,
                    paymentPlan,
                    ssoList,
                    timezone,
                    gatewayType,
                    hasScanToUnlockSupport
            );
        }

        @Override
        public @Nullable NetworkDetails[] newArray(int size) {
            return new NetworkDetails[size];
        }
    }

    /**
     * The remaining fields, apart from privileged, match the constructor parameters one for one.
     */
    private final int id;
    @NonNull
    private final String name;
    @Nullable
    private final Location location;
    private final boolean active;
    private final boolean disabled;
    @Nullable
    private final String systemMessage;
    @NonNull
    private final String city;
    @NonNull
    private final String iconUrl;
    /**
     * Derived in the constructor rather than passed in.
     */
    private final boolean privileged;
    @NonNull
    private final List<String> roles;
    /**
     * Not final; setSubscriptionState replaces it after construction.
     */
    @NonNull
    private NetworkSubscription.SubscriptionState subscriptionState;
    private final boolean collectPhone;
    @NonNull
    private final List<CustomField> customFields;
    @NonNull
    private final String contactEmail;
    @NonNull
    private final String contactPhoneNumber;
    @NonNull
    private final String currency;
    @Nullable
    private final PaymentPlan paymentPlan;
    @NonNull
    private final List<Sso> ssoList;
    @NonNull
    private final String timezone;
    @NonNull
    private final String gatewayType;
    private final boolean hasScanToUnlockSupport;

    /**
     * The parameter order must match the argument order in NetworkDetailsCreator, because that
     * creator passes its locals positionally.
     */
    public NetworkDetails(int id, @NonNull String name, @Nullable Location location, boolean isActive, boolean isDisabled, @Nullable String systemMessage, @NonNull String city, @NonNull String iconUrl, @NonNull List<String> roles, @NonNull NetworkSubscription.SubscriptionState subscriptionState, boolean isCollectPhone, @NonNull List<CustomField> customFields, @NonNull String contactEmail, @NonNull String contactPhoneNumber, @NonNull String currency, @Nullable PaymentPlan paymentPlan, @NonNull List<Sso> ssoList, @NonNull String timezone, @NonNull String gatewayType, boolean hasScanToUnlockSupport) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.active = isActive;
        this.disabled = isDisabled;
        this.systemMessage = systemMessage;
        this.city = city;
        this.iconUrl = iconUrl;
        // roles is kept as given. privileged is computed once below, so later changes to this list
        // do not update it.
        this.roles = roles;
        this.subscriptionState = subscriptionState;
        this.collectPhone = isCollectPhone;
        this.customFields = customFields;
        this.contactEmail = contactEmail;
        this.contactPhoneNumber = contactPhoneNumber;
        this.currency = currency;
        this.paymentPlan = paymentPlan;
        this.ssoList = ssoList;
        this.timezone = timezone;
        this.gatewayType = gatewayType;
        this.hasScanToUnlockSupport = hasScanToUnlockSupport;

        // Privileged when any of the roles is a staff role
        boolean hasStaffRole;
        // An empty collection gives false without iterating. Otherwise roles are scanned until the
        // first one contained in StaffRoles.staffRoles. Example: for roles ["a", "b"] where only
        // "b" is a staff role, "a" misses, "b" hits and the loop stops with true. If nothing
        // matches, the loop ends with false and the break leaves the block.
        checkRoles:
        {
            Iterable roleList = this.roles;
            if (roleList instanceof Collection && ((Collection) roleList).isEmpty()) {
                hasStaffRole = false;
            } else {
                Iterator iterator = roleList.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        hasStaffRole = false;
                        break;
                    }

                    String element = (String) iterator.next();
                    if (StaffRoles.staffRoles.contains(element)) {
                        hasStaffRole = true;
                        break;
                    }
                }
            }

            if (!hasStaffRole) {
                break checkRoles;
            }

            // Each path assigns the final field privileged exactly once. The return keeps the
            // assignment after the block from running on the true path.
            hasStaffRole = true;

            this.privileged = hasStaffRole;
            return;
        }

        // Reached only through the break, when no role matched.
        hasStaffRole = false;

        this.privileged = hasStaffRole;
    }

    public final boolean isCollectPhone() {
        return this.collectPhone;
    }

    /**
     * subscriptionState takes part in equals and hashCode, so changing it on an instance held in a
     * hash-based collection changes that instance's hash.
     */
    public final void setSubscriptionState(@NotNull NetworkSubscription.SubscriptionState subscriptionState) {
        this.subscriptionState = subscriptionState;
    }

    @NotNull
    public final String getCity() {
        return this.city;
    }

    @NotNull
    public final String getContactEmail() {
        return this.contactEmail;
    }

    @NotNull
    public final String getContactPhoneNumber() {
        return this.contactPhoneNumber;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;

        if (!(other instanceof NetworkDetails)) return false;

        // Compares every stored field except privileged, which is fixed by roles anyway.
        if (this.id != ((NetworkDetails) other).id) return false;

        if (!Intrinsics.areEqual(this.name, ((NetworkDetails) other).name)) return false;

        if (!Intrinsics.areEqual(this.location, ((NetworkDetails) other).location)) return false;

        if (this.active != ((NetworkDetails) other).active) return false;

        if (this.disabled != ((NetworkDetails) other).disabled) return false;

        if (!Intrinsics.areEqual(this.systemMessage, ((NetworkDetails) other).systemMessage)) return false;

        if (!Intrinsics.areEqual(this.city, ((NetworkDetails) other).city)) return false;

        if (!Intrinsics.areEqual(this.iconUrl, ((NetworkDetails) other).iconUrl)) return false;

        if (!Intrinsics.areEqual(this.roles, ((NetworkDetails) other).roles)) return false;

        if (this.subscriptionState != ((NetworkDetails) other).subscriptionState) return false;

        if (this.collectPhone != ((NetworkDetails) other).collectPhone) return false;

        if (!Intrinsics.areEqual(this.customFields, ((NetworkDetails) other).customFields)) return false;

        if (!Intrinsics.areEqual(this.contactEmail, ((NetworkDetails) other).contactEmail)) return false;

        if (!Intrinsics.areEqual(this.contactPhoneNumber, ((NetworkDetails) other).contactPhoneNumber))
            return false;

        if (!Intrinsics.areEqual(this.currency, ((NetworkDetails) other).currency)) return false;

        if (!Intrinsics.areEqual(this.paymentPlan, ((NetworkDetails) other).paymentPlan)) return false;

        if (!Intrinsics.areEqual(this.ssoList, ((NetworkDetails) other).ssoList)) return false;

        if (!Intrinsics.areEqual(this.timezone, ((NetworkDetails) other).timezone)) return false;

        if (!Intrinsics.areEqual(this.gatewayType, ((NetworkDetails) other).gatewayType)) return false;

        return this.hasScanToUnlockSupport == ((NetworkDetails) other).hasScanToUnlockSupport;
    }

    @NotNull
    public final String getCurrency() {
        return this.currency;
    }

    @NotNull
    public final List<CustomField> getCustomFields() {
        return this.customFields;
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each field in declaration order as hash*31 + fieldHash.
        // location, systemMessage and paymentPlan add 0 when null, and each boolean adds 1 or 0.
        // Example: with id 5 and a name hash of 7, the value so far is 5*31 + 7 = 162.
        int hashCode = this.id;
        hashCode = hashCode * 31 + this.name.hashCode();

        Location location = this.location;

        hashCode = hashCode * 31 + (location == null ? 0 : location.hashCode());
        int flag = this.active ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        hashCode = hashCode * 31 + flag;
        flag = this.disabled ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        hashCode = hashCode * 31 + flag;
        String systemMessage = this.systemMessage;

        hashCode = hashCode * 31 + (systemMessage == null ? 0 : systemMessage.hashCode());

        hashCode = hashCode * 31 + this.city.hashCode();
        hashCode = hashCode * 31 + this.iconUrl.hashCode();
        hashCode = hashCode * 31 + this.roles.hashCode();
        hashCode = hashCode * 31 + this.subscriptionState.hashCode();
        flag = this.collectPhone ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        hashCode = hashCode * 31 + flag;
        hashCode = hashCode * 31 + this.customFields.hashCode();
        hashCode = hashCode * 31 + this.contactEmail.hashCode();
        hashCode = hashCode * 31 + this.contactPhoneNumber.hashCode();
        hashCode = hashCode * 31 + this.currency.hashCode();
        PaymentPlan paymentPlan = this.paymentPlan;

        hashCode = hashCode * 31 + (paymentPlan != null ? paymentPlan.hashCode() : 0);
        hashCode = hashCode * 31 + this.ssoList.hashCode();
        hashCode = hashCode * 31 + this.timezone.hashCode();
        hashCode = hashCode * 31 + this.gatewayType.hashCode();
        flag = this.hasScanToUnlockSupport ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        hashCode = hashCode * 31 + flag;
        return hashCode;
    }

    public final @Nullable Location getLocation() {
        return this.location;
    }

    public final boolean hasScanToUnlockSupport() {
        return this.hasScanToUnlockSupport;
    }

    @NonNull
    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final @Nullable PaymentPlan getPaymentPlan() {
        return this.paymentPlan;
    }

    @NonNull
    public final NetworkSubscription.SubscriptionState getSubscriptionState() {
        return this.subscriptionState;
    }

    @Nullable
    public final String getSystemMessage() {
        return this.systemMessage;
    }

    @Override
    public @NonNull String toString() {
        StringBuilder sb = new StringBuilder("NetworkDetails(id=");

        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", isActive=");
        sb.append(this.active);
        sb.append(", isDisabled=");
        sb.append(this.disabled);
        sb.append(", systemMessage=");
        sb.append(this.systemMessage);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", roles=");
        sb.append(this.roles);
        sb.append(", subscriptionState=");
        sb.append(this.subscriptionState);
        sb.append(", isCollectPhone=");
        sb.append(this.collectPhone);
        sb.append(", customFields=");
        sb.append(this.customFields);
        sb.append(", contactEmail=");
        sb.append(this.contactEmail);
        sb.append(", contactPhoneNumber=");
        sb.append(this.contactPhoneNumber);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", paymentPlan=");
        sb.append(this.paymentPlan);
        sb.append(", ssoList=");
        sb.append(this.ssoList);
        sb.append(", timezone=");
        sb.append(this.timezone);
        sb.append(", gatewayType=");
        sb.append(this.gatewayType);
        sb.append(", hasScanToUnlockSupport=");
        sb.append(this.hasScanToUnlockSupport);
        sb.append(')');

        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.name);
        // Written with its class name, or as a null marker when location is null.
        out.writeParcelable(this.location, flags);
        out.writeInt((this.active) ? 1 : 0);
        out.writeInt((this.disabled) ? 1 : 0);
        out.writeString(this.systemMessage);
        out.writeString(this.city);
        out.writeString(this.iconUrl);
        out.writeStringList(this.roles);
        // Stored by constant name, to be read back with valueOf.
        out.writeString(this.subscriptionState.name());
        out.writeInt((this.collectPhone) ? 1 : 0);

        // Written as a count and then each field's own layout. NetworkDetailsCreator reads it back
        // in the same position.
        List<CustomField> customFields = this.customFields;
        out.writeInt(customFields.size());
        for (CustomField o : customFields) {
            o.writeToParcel(out, flags);
        }

        out.writeString(this.contactEmail);
        out.writeString(this.contactPhoneNumber);
        out.writeString(this.currency);
        // The 0 or 1 marker says whether plan bytes follow.
        final PaymentPlan paymentPlan = this.paymentPlan;
        if (paymentPlan == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            paymentPlan.writeToParcel(out, flags);
        }

        List<Sso> ssoList = this.ssoList;
        out.writeInt(ssoList.size());
        for (Sso o : ssoList) {
            o.writeToParcel(out, flags);
        }

        out.writeString(this.timezone);
        out.writeString(this.gatewayType);
        // The last value written. privileged is not written because the constructor rebuilds it
        // from roles.
        out.writeInt((this.hasScanToUnlockSupport) ? 1 : 0);
    }

    @NotNull
    public final String getTimezone() {
        return this.timezone;
    }

    /**
     * Returns the value computed at construction, not a fresh scan of roles.
     */
    public final boolean isPrivileged() {
        return this.privileged;
    }
}
