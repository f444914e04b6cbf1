/*
 * Holds one user subscription as an immutable value and passes it between Android components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so the two must change together. Each state in the nested
 * enum carries a numeric code, and the enum's companion maps a code back to a state, falling back
 * to UNKNOWN. equals and hashCode cover every constructor argument. The action URL is left out of
 * both because the constructor derives it from the two URL fields.
 */
package app.network4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

import app.payment2.CreditCard;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Объект абонемента пользователя.
 */
public final class NetworkSubscription implements Parcelable {
  /**
   * Rebuilds a subscription by reading values in the same order writeToParcel wrote them. The
   * parcel carries no field tags, so reordering either side shifts every later value.
   */
  public static final Creator<NetworkSubscription> CREATOR = new Creator<NetworkSubscription>() {
    @Override
    public final NetworkSubscription createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      var id = parcel.readInt();
      var networkId = parcel.readInt();
      double balance = parcel.readDouble();
      // The state arrives as its constant name, and valueOf throws IllegalArgumentException for a
      // name that matches no constant.
      SubscriptionState subscriptionState = SubscriptionState.valueOf(parcel.readString());
      // Booleans travel as ints, and any nonzero int reads back as true.
      var isAutoRenewal = parcel.readInt() != 0;
      var hasCreditCard = parcel.readInt() != 0;
      var freeTimeLeft = parcel.readInt();
      // A 0 flag means no card was written. Any other value means the card's own creator reads the
      // card's values that follow.
      CreditCard creditCard = parcel.readInt() == 0 ? null :
          CreditCard.CREATOR.createFromParcel(parcel);
      // The count sets the map's initial capacity and the number of key/value pairs that belong to
      // customFields.
      var size = parcel.readInt();
      HashMap<String, String> customFields = new HashMap<String, String>(size);
      var index = 0;
      String key = null;
      // the two strings read after the last entry are redirectUrl and payment3dsUrl
      while (true) {
        key = parcel.readString();
        String value = parcel.readString();
        // With size 2, the pairs read at index 0 and 1 go into the map, and the pair read at index
        // 2 becomes redirectUrl and payment3dsUrl. With size 0, the first pair read is already the
        // two URLs.
        if (index == size) {
          return new NetworkSubscription(id, networkId, balance, subscriptionState, isAutoRenewal,
              hasCreditCard, freeTimeLeft, creditCard, customFields, key, value);
        }
        customFields.put(key, value);
        ++index;
      }
    }

    @Override
    public final NetworkSubscription[] newArray(int size) {
      return new NetworkSubscription[size];
    }
  };
  private final int id;
  private final int networkId;
  private final double balance;
  private final NetworkSubscription.SubscriptionState state;
  private final boolean isAutoRenewal;
  private final boolean hasCreditCard;
  private final int freeTimeLeft;
  private final CreditCard creditCard;
  private final HashMap<String, String> customFields;
  private final String redirectUrl;
  private final String payment3dsUrl;
  /**
   * Derived in the constructor and never written to the parcel, so a copy rebuilt from a parcel
   * gets it back by recomputation.
   */
  private final String actionUrl;

  /**
   * @param id - идентификатор абонемента
   * @param state - состояние абонемента
   * @param redirectUrl - адрес для перенаправления пользователя
   * @param payment3dsUrl - адрес для оплаты 3Ds
   */
  public NetworkSubscription(int id, int networkId, double balance,
      SubscriptionState state, boolean isAutoRenewal, boolean hasCreditCard, int freeTimeLeft,
      CreditCard creditCard,
      HashMap<String, String> customFields, String redirectUrl, String payment3dsUrl) {
    super();
    // Only state and customFields are checked, and a null in either is rejected by throwing. The
    // card and both URLs may be null.
    Intrinsics.checkNotNullParameter(state, "state");
    Intrinsics.checkNotNullParameter(customFields, "customFields");
    this.id = id;
    this.networkId = networkId;
    this.balance = balance;
    this.state = state;
    this.isAutoRenewal = isAutoRenewal;
    this.hasCreditCard = hasCreditCard;
    this.freeTimeLeft = freeTimeLeft;
    this.creditCard = creditCard;
    this.customFields = customFields;
    this.redirectUrl = redirectUrl;
    this.payment3dsUrl = payment3dsUrl;
    // The 3-D Secure URL takes precedence. With both URLs set, actionUrl is payment3dsUrl; with
    // only redirectUrl set, it is redirectUrl; with neither, it is null.
    actionUrl = payment3dsUrl != null ? payment3dsUrl : redirectUrl;
  }


  public final double getBalance() {
    return this.balance;
  }

  public final CreditCard getCreditCard() {
    return this.creditCard;
  }

  /**
   * Returns the held map itself, so a change made through it also changes this subscription's
   * equals and hashCode results.
   */
  public final HashMap<String, String> getCustomFields() {
    return this.customFields;
  }

  public final int getId() {
    return this.id;
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NetworkSubscription)) {
      return false;
    }
    NetworkSubscription networkSubscription = (NetworkSubscription) other;
    if (this.id != networkSubscription.id) {
      return false;
    }
    if (this.networkId != networkSubscription.networkId) {
      return false;
    }
    // Boxed comparison uses Double.equals: NaN equals NaN and 0.0 differs from -0.0, which agrees
    // with Double.hashCode in hashCode.
    if (!Intrinsics.areEqual(Double.valueOf(this.balance),
        Double.valueOf(networkSubscription.balance))) {
      return false;
    }
    if (this.state != networkSubscription.state) {
      return false;
    }
    if (this.isAutoRenewal != networkSubscription.isAutoRenewal) {
      return false;
    }
    if (this.hasCreditCard != networkSubscription.hasCreditCard) {
      return false;
    }
    if (this.freeTimeLeft != networkSubscription.freeTimeLeft) {
      return false;
    }
    // areEqual treats two nulls as equal, so two subscriptions without a card match on this field.
    if (!Intrinsics.areEqual(this.creditCard, networkSubscription.creditCard)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.customFields, networkSubscription.customFields)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.redirectUrl, networkSubscription.redirectUrl)) {
      return false;
    }
    return Intrinsics.areEqual(this.payment3dsUrl, networkSubscription.payment3dsUrl);
  }


  public final int getFreeTimeLeft() {
    return this.freeTimeLeft;
  }

  public final int getNetworkId() {
    return this.networkId;
  }

  public int hashCode() {
    // Folds the fields with multiplier 31 in the order equals checks them, and int overflow wraps.
    // Booleans add 1 or 0, and null references add 0.
    var result = (((this.id * 31 + this.networkId) * 31 + Double.hashCode(this.balance)) * 31
        + this.state.hashCode()) * 31;
    int hash = this.isAutoRenewal ? 1 : 0;
    var part = (((result + hash) * 31 + (this.hasCreditCard ? 1 : 0)) * 31 + this.freeTimeLeft)
        * 31;
    CreditCard creditCard = this.creditCard;
    hash = creditCard == null ? 0 : this.creditCard.hashCode();
    result = ((part + hash) * 31 + this.customFields.hashCode()) * 31;
    // Reset to 0 so that it serves as the fallback for a null payment3dsUrl.
    hash = 0;
    part = this.redirectUrl != null ? this.redirectUrl.hashCode() : 0;
    result = (result + part) * 31;
    part = hash;
    if (this.payment3dsUrl != null) {
      part = this.payment3dsUrl.hashCode();
    }
    return result + part;
  }

  public final String getActionUrl() {
    return this.actionUrl;
  }

  public final NetworkSubscription.SubscriptionState getState() {
    return this.state;
  }

  public final boolean hasCreditCard() {
    return this.hasCreditCard;
  }

  public final boolean isAutoRenewal() {
    return this.isAutoRenewal;
  }

  public String toString() {
    return "NetworkSubscription(id=" + this.id + ", networkId=" + this.networkId + ", balance="
        + this.balance + ", state=" + this.state + ", isAutoRenewal=" + this.isAutoRenewal
        + ", hasCreditCard=" + this.hasCreditCard + ", freeTimeLeft=" + this.freeTimeLeft
        + ", creditCard=" + this.creditCard + ", customFields=" + this.customFields
        + ", redirectUrl=" + this.redirectUrl + ", payment3dsUrl=" + this.payment3dsUrl + ')';
  }

  /**
   * Defines the parcel layout that CREATOR reads. The map goes as a count followed by alternating
   * keys and values, and the two URLs come last so the reader finds them right after the counted
   * pairs.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeInt(this.id);
    parcel.writeInt(this.networkId);
    parcel.writeDouble(this.balance);
    // Written as the constant name rather than the code. The constructor guarantees state is
    // non-null, so name() can be called.
    parcel.writeString(this.state.name());
    parcel.writeInt(this.isAutoRenewal ? 1 : 0);
    parcel.writeInt(this.hasCreditCard ? 1 : 0);
    parcel.writeInt(this.freeTimeLeft);
    CreditCard creditCard = this.creditCard;
    // A presence flag precedes the card so the reader knows whether card values follow.
    if (creditCard == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      creditCard.writeToParcel(parcel, flags);
    }
    HashMap<String, String> hashMap = this.customFields;
    // HashMap iteration order is not fixed, but the reader rebuilds a map, so a different entry
    // order does not affect equality.
    parcel.writeInt(hashMap.size());
    for (Object object : hashMap.entrySet()) {
      parcel.writeString((String) ((java.util.Map.Entry) object).getKey());
      parcel.writeString((String) ((java.util.Map.Entry) object).getValue());
    }
    parcel.writeString(this.redirectUrl);
    parcel.writeString(this.payment3dsUrl);
  }

  /**
   * The codes are separate from ordinal positions: UNKNOWN has ordinal 0 but code -1. The parcel
   * stores names, so the codes matter only to fromCode and getCode.
   */
  public static enum SubscriptionState {
    UNKNOWN(-1),
    ACTIVE(1),
    SUSPENDED(2),
    EXPIRED(3),
    PENDING(4),
    DELETED(5),
    FROZEN(6);

    public static final SubscriptionState.SubscriptionStateCompanion Companion = new SubscriptionState.SubscriptionStateCompanion(null);
    private final int code;

    SubscriptionState(int value) {
      this.code = value;
    }

    public static final class SubscriptionStateCompanion {
      private SubscriptionStateCompanion() {
      }

      public SubscriptionStateCompanion(DefaultConstructorMarker marker) {
        this();
      }

      /**
       * Scans every constant in declaration order. An unmatched code such as 0 or 7 returns
       * UNKNOWN, and -1 also yields UNKNOWN because that is its own code.
       */
      public final SubscriptionState fromCode(int code) {
        SubscriptionState[] values = values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
          SubscriptionState subscriptionState = values[i];
          boolean matches = subscriptionState.getCode() == code;
          if (matches) {
            return subscriptionState;
          }
        }

        return UNKNOWN;
      }
    }

    public final int getCode() {
      return this.code;
    }
  }
}
