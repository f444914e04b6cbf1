/*
 * Holds one custom field definition from JSON and converts it into the CustomField model. toModel
 * passes name, key and required through and replaces null option and payment-plan lists with empty
 * lists. The type label becomes a model type in two steps. First, the nested CustomFieldType enum
 * matches the label to a numeric code. Then CustomField.FieldType.Companion.fromValue turns that
 * code into the model type. Labels that match nothing travel through UNKNOWN as code -1.
 */
package app.network;

import java.util.List;

import app.network4.CustomField;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkCustomFieldEntity {

  @SerializedName("name")
  private String name;

  @SerializedName("key")
  private String key;

  @SerializedName("type")
  private String type;

  @SerializedName("required")
  private boolean required;

  @SerializedName("options")
  private List<String> options;

  @SerializedName("payment_plan_ids")
  private List<Integer> paymentPlanIds;

  public final CustomField toModel() {
    String name = this.name;
    String key = this.key;
    // Example: type "Num" matches NUM, so code 2 goes to fromValue. A null label, or one such as
    // "Text", matches nothing and becomes UNKNOWN with code -1.
    CustomField.FieldType fieldType = NetworkCustomFieldEntity.CustomFieldType.Companion.fromLabel(this.type);

    boolean required = this.required;
    List<String> options = this.options;
    if (options == null) {
      // Null lists from JSON become empty lists, so the model never receives null for options or
      // paymentPlanIds.
      options = CollectionsKt.emptyList();
    }
    List<Integer> paymentPlanIds = this.paymentPlanIds;
    if (paymentPlanIds == null) {
      paymentPlanIds = CollectionsKt.emptyList();
    }
    return new CustomField(name, key, fieldType, required, options, paymentPlanIds);
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof NetworkCustomFieldEntity)) {
      return false;
    }

    NetworkCustomFieldEntity that = (NetworkCustomFieldEntity) other;

    if (!Intrinsics.areEqual(name, that.name)) {
      return false;
    }

    if (!Intrinsics.areEqual(key, that.key)) {
      return false;
    }

    if (!Intrinsics.areEqual(type, that.type)) {
      return false;
    }

    if (required != that.required) {
      return false;
    }

    if (!Intrinsics.areEqual(options, that.options)) {
      return false;
    }

    if (!Intrinsics.areEqual(paymentPlanIds, that.paymentPlanIds)) {
      return false;
    }

    return true;
  }

  @Override public int hashCode() {
    // name, key and type are dereferenced directly, so hashCode needs all three to be non-null.
    // options and paymentPlanIds may be null and then add 0.
    int result = name.hashCode();
    result = 31 * result + key.hashCode();
    result = 31 * result + type.hashCode();
    result = 31 * result + (required ? 1 : 0);
    result = 31 * result + (options == null ? 0 : options.hashCode());
    result = 31 * result + (paymentPlanIds == null ? 0 : paymentPlanIds.hashCode());
    return result;
  }

  @Override public String toString() {
    return "NetworkCustomFieldEntity(name=" + name + ", key=" + key + ", type=" + type
        + ", isRequired=" + required + ", options=" + options + ", paymentPlanIds="
        + paymentPlanIds + ")";
  }

  public enum CustomFieldType {
    /**
     * UNKNOWN carries code -1, the fallback that fromLabel uses when no label matches.
     */
    UNKNOWN(-1, ""),
    // Alphanumeric - String
    ALPHA_NUM(1, "AlphaNum"),
    // Numeric - Numbers only
    NUM(2, "Num"),
    // Choice from the defined options
    SELECT(3, "Select"),
    DATE(4, "Date");

    public static final Companion Companion = new Companion(null);

    private final int code;

    private final String label;

    CustomFieldType(int code, String label) {
      this.code = code;
      this.label = label;
    }

    public final int getCode() {
      return code;
    }

    public final String getLabel() {
      return label;
    }

    public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
        this();
      }

      // Labels that match no type map to UNKNOWN
      public final CustomField.FieldType fromLabel(String label) {
        CustomFieldType fieldType = null;
        // Scans values() in declaration order and stops at the first match. All five labels are
        // distinct, so the order does not change the result.
        for (CustomFieldType element : CustomFieldType.values()) {
          // areEqual uses exact, case-sensitive equality, so "num" does not match NUM and falls
          // through to UNKNOWN.
          if (Intrinsics.areEqual(element.getLabel(), label)) {
            fieldType = element;
            break;
          }
        }
        if (fieldType == null) {
          fieldType = UNKNOWN;
        }
        // Only the numeric code crosses into the model type; the label is not passed on.
        return CustomField.FieldType.Companion.fromValue(fieldType.getCode());
      }
    }
  }
}
