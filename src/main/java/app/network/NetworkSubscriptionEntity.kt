/*
 * Holds a subscription as Gson parses it from JSON, using the SerializedName keys, and converts it
 * into the app's NetworkSubscription model. The state text goes through the nested status enum:
 * first to a numeric code and then to NetworkSubscription.SubscriptionState. Custom fields become
 * a key-value map, and the credit card is converted only when it is present.
 */
package app.network

import app.network4.NetworkSubscription
import app.payment.CreditCardEntity
import app.paymentplan.PaymentPlanEntity
import com.google.gson.annotations.SerializedName as JsonName

internal data class NetworkSubscriptionEntity(

        @JsonName("id")
        private val id: Int,

        @JsonName("network_id")
        val networkId: Int,

        @JsonName("balance")
        private val balance: Double,

        @JsonName("state")
        private val state: String?,

        @JsonName("auto_renew")
        private val isAutoRenewal: Boolean,

        @JsonName("has_credit_card")
        private val hasCreditCard: Boolean,

        @JsonName("payment_plan")
        private val paymentPlan: PaymentPlanEntity,

        @JsonName("free_time_left")
        private val freeTimeLeft: Int,

        @JsonName("credit_card")
        private val creditCard: CreditCardEntity?,

        @JsonName("custom_fields")
        private val customFields: List<CustomFieldEntity>?,

        @JsonName("redirect_url")
        private val redirectUrl: String?,

        @JsonName("payment_3ds_url")
        private val payment3dsUrl: String?) {

    /**
     * A null custom_fields list gives an empty map, and when two fields share a key, the later
     * value wins.
     */
    fun toNetworkSubscription(): NetworkSubscription =
            NetworkSubscription(
                    id,
                    networkId,
                    balance,
                    SubscriptionStatus.fromValue(state),
                    isAutoRenewal,
                    hasCreditCard,
                    freeTimeLeft,
                    creditCard?.toCreditCard(),
                    hashMapOf(*(customFields?.map { it.key to it.value }?.toTypedArray() ?: emptyArray())),
                    redirectUrl,
                    payment3dsUrl)


    /**
     * label is matched against the JSON state text, and code is the number passed to
     * SubscriptionState.fromCode.
     */
    enum class SubscriptionStatus(val code: Int, val label: String) {
        UNKNOWN(-1, ""),
        ACTIVE(1, "active"),
        SUSPENDED(2, "suspended"),
        EXPIRED(3, "expired"),
        PENDING(4, "pending"),
        DELETED(5, "deleted"),
        FROZEN(6, "frozen");

        // A null state also falls back to UNKNOWN's -1 because no label equals null, and the empty
        // string matches UNKNOWN's own label, giving -1 as well.
        companion object {
            // unknown labels map to the code of UNKNOWN
            fun fromValue(s: String?): NetworkSubscription.SubscriptionState = NetworkSubscription.SubscriptionState.Companion.fromCode(values().find { it.label == s }?.code ?: UNKNOWN.code)
        }
    }

    /**
     * One custom_fields entry, which toNetworkSubscription turns into a single map pair.
     */
    data class CustomFieldEntity(
            @JsonName("key") val key: String,
            @JsonName("value") val value: String
    )
}
