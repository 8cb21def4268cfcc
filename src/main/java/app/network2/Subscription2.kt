/*
 * Holds the data of one subscription record, with every field nullable and defaulting to null so
 * partial payloads can still be built. Some fields whose names read as yes/no, such as
 * hasQueuedCharges, are typed Int, and product and variant identifiers are typed Long. The custom
 * toString lists every field under a snake_case label instead of using the generated data-class
 * form. It also prints the class name as "Subscription".
 */
package app.network2

import kotlinx.serialization.Serializable

@Serializable
data class Subscription2(
    val addressId: Int? = null,
    val analyticsData: AnalyticsData? = null,
    val cancellationReason: String? = null,
    val cancellationReasonComments: String? = null,
    val cancelledAt: String? = null,
    val chargeIntervalFrequency: String? = null,
    val createdAt: String? = null,
    val customerId: Int? = null,
    val email: String? = null,
    val expireAfterSpecificNumberOfCharges: String? = null,
    val hasQueuedCharges: Int? = null,
    val subscriptionId: Int? = null,
    val isPrepaid: Boolean? = null,
    val isSkippable: Boolean? = null,
    val isSwappable: Boolean? = null,
    val maxRetriesReached: Int? = null,
    val nextChargeScheduledAt: String? = null,
    val orderDayOfMonth: String? = null,
    val orderDayOfWeek: String? = null,
    val orderIntervalFrequency: String? = null,
    val orderIntervalUnit: String? = null,
    val presentmentCurrency: String? = null,
    val price: Double? = null,
    val productTitle: String? = null,
    val properties: List<String>? = null,
    val quantity: Int? = null,
    val rechargeProductId: Int? = null,
    val shopifyProductId: Long? = null,
    val shopifyVariantId: Long? = null,
    val sku: String? = null,
    val skuOverride: Boolean? = null,
    val status: String? = null,
    val updatedAt: String? = null,
    val variantTitle: String? = null,
) {
    /**
     * Overrides only the data-class toString; equals, hashCode and copy still use the generated
     * versions over all constructor fields.
     */
    override fun toString(): String =
        buildString {
            // Labels the output "Subscription" rather than the class name, so logs show that name.
            append("Subscription(")
            append("address_id=$addressId, ")
            append("analytics_data=$analyticsData, ")
            append("cancellation_reason=$cancellationReason, ")
            append("cancellation_reason_comments=$cancellationReasonComments, ")
            append("cancelled_at=$cancelledAt, ")
            append("charge_interval_frequency=$chargeIntervalFrequency, ")
            append("created_at=$createdAt, ")
            append("customer_id=$customerId, ")
            append("email=$email, ")
            append("expire_after_specific_number_of_charges=$expireAfterSpecificNumberOfCharges, ")
            append("has_queued_charges=$hasQueuedCharges, ")
            // subscriptionId is printed under the label "id".
            append("id=$subscriptionId, ")
            append("is_prepaid=$isPrepaid, ")
            append("is_skippable=$isSkippable, ")
            append("is_swappable=$isSwappable, ")
            append("max_retries_reached=$maxRetriesReached, ")
            append("next_charge_scheduled_at=$nextChargeScheduledAt, ")
            append("order_day_of_month=$orderDayOfMonth, ")
            append("order_day_of_week=$orderDayOfWeek, ")
            append("order_interval_frequency=$orderIntervalFrequency, ")
            append("order_interval_unit=$orderIntervalUnit, ")
            append("presentment_currency=$presentmentCurrency, ")
            // price prints in Double form, for example 12.5, or "null" when absent.
            append("price=$price, ")
            append("product_title=$productTitle, ")
            // A list prints as its elements in brackets, for example [a, b].
            append("properties=$properties, ")
            append("quantity=$quantity, ")
            append("recharge_product_id=$rechargeProductId, ")
            append("shopify_product_id=$shopifyProductId, ")
            append("shopify_variant_id=$shopifyVariantId, ")
            append("sku=$sku, ")
            append("sku_override=$skuOverride, ")
            append("status=$status, ")
            append("updated_at=$updatedAt, ")
            // The last field has no trailing separator, so the output ends "...,
            // variant_title=X)".
            append("variant_title=$variantTitle")
            append(")")
        }
}
