/*
 * Holds a network's details as Gson fills them from JSON and converts them into the NetworkDetails
 * model. toModel turns a GeoJSON Point center into a Location and maps the subscription state
 * string through NetworkSubscriptionEntity.SubscriptionStatus. Custom fields, the payment plan and
 * SSO entries convert through their own mapping methods. Null name, city, icon, contact email,
 * contact phone and gateway type become empty strings, and null lists become empty lists.
 * systemMessage, currency, timezoneName, the location and the payment plan may stay null.
 * totalRides, bookingTime, defaultUnitsOfMeasurement and freeMinutesLeft never reach the model,
 * but they still count in equals, hashCode and toString.
 */
package app.network;

import android.location.Location;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.Point;

import app.model2.SsoEntity;

import app.network4.CustomField;
import app.network4.NetworkDetails;
import app.network4.NetworkSubscription;

import app.payment.PaymentPlan;

import app.paymentplan.PaymentPlanEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkDetailsEntity {

  /**
   * When a key is absent from the JSON, primitive fields such as id and the booleans keep 0 or
   * false. Boxed fields such as totalRides and bookingTime stay null, so they can express absence.
   */
  @SerializedName("id")
  private int id;

  @SerializedName("name")
  private String name;

  /**
   * Expected to be a GeoJSON Point; toModel ignores any other GeoJSON type.
   */
  @SerializedName("center")
  private GeoJSONObject center;

  @SerializedName("active")
  private boolean active;

  @SerializedName("disabled")
  private boolean disabled;

  @SerializedName("system_message")
  private String systemMessage;

  @SerializedName("city")
  private String city;

  @SerializedName("icon")
  private String iconUrl;

  @SerializedName("roles")
  private List<String> roles;

  @SerializedName("total_rides")
  private Integer totalRides;

  /**
   * The raw state string. toModel maps it to a SubscriptionState, and getSubscriptionState returns
   * it unchanged.
   */
  @SerializedName("subscription_state")
  private String subscriptionState;

  @SerializedName("collect_phone_from_users")
  private boolean collectPhoneFromUsers;

  @SerializedName("custom_fields")
  private List<NetworkCustomFieldEntity> customFields;

  @SerializedName("booking_time")
  private Integer bookingTime;

  @SerializedName("contact_email")
  private String contactEmail;

  @SerializedName("contact_phone_number")
  private String contactPhoneNumber;

  @SerializedName("currency")
  private String currency;

  @SerializedName("default_units_of_measurement")
  private String defaultUnitsOfMeasurement;

  @SerializedName("free_minutes_left")
  private Integer freeMinutesLeft;

  @SerializedName("payment_plan")
  private PaymentPlanEntity paymentPlan;

  @SerializedName("sso")
  private List<SsoEntity> sso;

  @SerializedName("timezone_name")
  private String timezoneName;

  @SerializedName("gateway_type")
  private String gatewayType;

  @SerializedName("supports_scan_to_unlock")
  private boolean supportsScanToUnlock;

  public final int getId() {
    return id;
  }

  public final String getSubscriptionState() {
    return subscriptionState;
  }

  public final NetworkDetails toModel() {
    int id = this.id;
    String name = this.name;
    if (name == null) {
      // Example: a JSON object without "name" gives the model an empty name rather than null.
      name = "";
    }
    GeoJSONObject center = this.center;
    Point centerTmp;
    // A center that is null or not a Point gives a null location; no fallback point is
    // used.
    if (center instanceof Point) {
      centerTmp = (Point) center;
    } else {
      centerTmp = null;
    }

    Position locationFix;
    if (centerTmp != null) {
      locationFix = centerTmp.getPosition();
    } else {
      locationFix = null;
    }

    Location location;
    // A Point whose position is null also leaves the location null.
    if (locationFix != null) {
      location = locationFix.toLocation();
    } else {
      location = null;
    }
    boolean active = this.active;
    boolean disabled = this.disabled;
    String systemMessage = this.systemMessage;
    String city = this.city;
    if (city == null) {
      city = "";
    }
    String iconUrl = this.iconUrl;
    if (iconUrl == null) {
      iconUrl = "";
    }
    List<String> roles = this.roles;
    if (roles == null) {
      roles = CollectionsKt.emptyList();
    }
    NetworkSubscription.SubscriptionState subscription =
        NetworkSubscriptionEntity.SubscriptionStatus.Companion.fromValue(this.subscriptionState);

    boolean collectPhoneFromUsers = this.collectPhoneFromUsers;

    List<NetworkCustomFieldEntity> customFields = this.customFields;
    List<CustomField> mappedCustomFields;
    if (customFields == null) {
      mappedCustomFields = null;
    } else {
      // Each custom field goes through NetworkCustomFieldEntity.toModel in list order, which also
      // resolves its type label.
      mappedCustomFields = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(customFields, 10));
      for (NetworkCustomFieldEntity customField : customFields) {
        mappedCustomFields.add(customField.toModel());
      }
    }
    if (mappedCustomFields == null) {
      // A null custom field list ends up empty in the model, the same as an empty JSON array. The
      // SSO list below is handled the same way.
      mappedCustomFields = CollectionsKt.emptyList();
    }

    String contactEmail = this.contactEmail;
    if (contactEmail == null) {
      contactEmail = "";
    }

    String contactPhoneNumber = this.contactPhoneNumber;
    if (contactPhoneNumber == null) {
      contactPhoneNumber = "";
    }

    // currency is passed on as is, including null.
    String currency = this.currency;

    PaymentPlanEntity paymentPlan = this.paymentPlan;
    // A missing payment plan stays null in the model rather than getting a default.
    PaymentPlan mappedPaymentPlan = paymentPlan == null ? null : paymentPlan.toPaymentPlan();

    List<SsoEntity> sso = this.sso;
    // Declared as a raw List, so the element type is not checked at compile time.
    List mappedSso;
    if (sso == null) {
      mappedSso = null;
    } else {
      mappedSso = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sso, 10));
      for (SsoEntity sso1 : sso) {
        // Each SSO entry converts through its own mapToDomain, in list order.
        mappedSso.add(sso1.mapToDomain());
      }
    }
    if (mappedSso == null) {
      mappedSso = CollectionsKt.emptyList();
    }

    String timezoneName = this.timezoneName;
    String gatewayType = this.gatewayType;
    if (gatewayType == null) {
      gatewayType = "";
    }
    boolean supportsScanToUnlock =
        this.supportsScanToUnlock;
    // The argument order must match the NetworkDetails constructor. Several neighbouring arguments
    // share a type, such as the Strings and the booleans, so swapping two of them would still
    // compile.
    return new NetworkDetails(id, name, location, active, disabled, systemMessage, city, iconUrl,
        roles, subscription, collectPhoneFromUsers, mappedCustomFields, contactEmail,
        contactPhoneNumber, currency, mappedPaymentPlan, mappedSso, timezoneName, gatewayType,
        supportsScanToUnlock);
  }

  /**
   * Compares every field, including the four that toModel ignores. Two entities that produce the
   * same model can therefore still be unequal.
   */
  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof NetworkDetailsEntity)) {
      return false;
    }

    NetworkDetailsEntity that = (NetworkDetailsEntity) other;

    if (id != that.id) {
      return false;
    }

    if (!Intrinsics.areEqual(name, that.name)) {
      return false;
    }

    if (!Intrinsics.areEqual(center, that.center)) {
      return false;
    }

    if (active != that.active) {
      return false;
    }

    if (disabled != that.disabled) {
      return false;
    }

    if (!Intrinsics.areEqual(systemMessage, that.systemMessage)) {
      return false;
    }

    if (!Intrinsics.areEqual(city, that.city)) {
      return false;
    }

    if (!Intrinsics.areEqual(iconUrl, that.iconUrl)) {
      return false;
    }

    if (!Intrinsics.areEqual(roles, that.roles)) {
      return false;
    }

    if (!Intrinsics.areEqual(totalRides, that.totalRides)) {
      return false;
    }

    if (!Intrinsics.areEqual(subscriptionState, that.subscriptionState)) {
      return false;
    }

    if (collectPhoneFromUsers != that.collectPhoneFromUsers) {
      return false;
    }

    if (!Intrinsics.areEqual(customFields, that.customFields)) {
      return false;
    }

    if (!Intrinsics.areEqual(bookingTime, that.bookingTime)) {
      return false;
    }

    if (!Intrinsics.areEqual(contactEmail, that.contactEmail)) {
      return false;
    }

    if (!Intrinsics.areEqual(contactPhoneNumber, that.contactPhoneNumber)) {
      return false;
    }

    if (!Intrinsics.areEqual(currency, that.currency)) {
      return false;
    }

    if (!Intrinsics.areEqual(defaultUnitsOfMeasurement, that.defaultUnitsOfMeasurement)) {
      return false;
    }

    if (!Intrinsics.areEqual(freeMinutesLeft, that.freeMinutesLeft)) {
      return false;
    }

    if (!Intrinsics.areEqual(paymentPlan, that.paymentPlan)) {
      return false;
    }

    if (!Intrinsics.areEqual(sso, that.sso)) {
      return false;
    }

    if (!Intrinsics.areEqual(timezoneName, that.timezoneName)) {
      return false;
    }

    if (!Intrinsics.areEqual(gatewayType, that.gatewayType)) {
      return false;
    }

    if (supportsScanToUnlock != that.supportsScanToUnlock) {
      return false;
    }

    return true;
  }

  @Override public int hashCode() {
    // Hashes the same fields as equals, in the same order. Nulls count as 0 and booleans as 1 or
    // 0, which keeps hashCode consistent with equals.
    int result = id;
    result = 31 * result + (name == null ? 0 : name.hashCode());
    result = 31 * result + (center == null ? 0 : center.hashCode());
    result = 31 * result + (active ? 1 : 0);
    result = 31 * result + (disabled ? 1 : 0);
    result = 31 * result + (systemMessage == null ? 0 : systemMessage.hashCode());
    result = 31 * result + (city == null ? 0 : city.hashCode());
    result = 31 * result + (iconUrl == null ? 0 : iconUrl.hashCode());
    result = 31 * result + (roles == null ? 0 : roles.hashCode());
    result = 31 * result + (totalRides == null ? 0 : totalRides.hashCode());
    result = 31 * result + (subscriptionState == null ? 0 : subscriptionState.hashCode());
    result = 31 * result + (collectPhoneFromUsers ? 1 : 0);
    result = 31 * result + (customFields == null ? 0 : customFields.hashCode());
    result = 31 * result + (bookingTime == null ? 0 : bookingTime.hashCode());
    result = 31 * result + (contactEmail == null ? 0 : contactEmail.hashCode());
    result = 31 * result + (contactPhoneNumber == null ? 0 : contactPhoneNumber.hashCode());
    // currency, defaultUnitsOfMeasurement and timezoneName may be null, as toModel accepts them
    // as null.
    result = 31 * result + (currency == null ? 0 : currency.hashCode());
    result = 31 * result + (defaultUnitsOfMeasurement == null ? 0 : defaultUnitsOfMeasurement.hashCode());
    result = 31 * result + (freeMinutesLeft == null ? 0 : freeMinutesLeft.hashCode());
    result = 31 * result + (paymentPlan == null ? 0 : paymentPlan.hashCode());
    result = 31 * result + (sso == null ? 0 : sso.hashCode());
    result = 31 * result + (timezoneName == null ? 0 : timezoneName.hashCode());
    result = 31 * result + (gatewayType == null ? 0 : gatewayType.hashCode());
    result = 31 * result + (supportsScanToUnlock ? 1 : 0);
    return result;
  }

  @Override public String toString() {
    // Some labels differ from the field names, such as centerPoint, isActive, ssoList and
    // timezone. Log output therefore shows these labels, not the JSON keys.
    return "NetworkDetailsEntity(id=" + id + ", name=" + name + ", centerPoint=" + center
        + ", isActive=" + active + ", isDisabled=" + disabled + ", systemMessage=" + systemMessage
        + ", city=" + city + ", iconUrl=" + iconUrl + ", roles=" + roles + ", totalRides="
        + totalRides + ", subscriptionState=" + subscriptionState + ", isCollectPhone="
        + collectPhoneFromUsers + ", customFields=" + customFields + ", bookingTime=" + bookingTime
        + ", contactEmail=" + contactEmail + ", contactPhoneNumber=" + contactPhoneNumber
        + ", currency=" + currency + ", defaultMeasurement=" + defaultUnitsOfMeasurement
        + ", freeMinutesLeft=" + freeMinutesLeft + ", paymentPlan=" + paymentPlan + ", ssoList="
        + sso + ", timezone=" + timezoneName + ", gatewayType=" + gatewayType
        + ", hasScanToUnlockSupport=" + supportsScanToUnlock + ")";
  }
}
