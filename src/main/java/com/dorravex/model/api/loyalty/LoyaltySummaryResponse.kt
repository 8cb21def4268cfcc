/*
 * Holds a customer's loyalty summary decoded by kotlinx.serialization, where every field but the
 * customer is nullable or defaulted so that absent JSON keys still decode. The rate map is keyed
 * by tier index as text, and the members below read the current tier through tierSummary.
 */
package com.dorravex.model.api.loyalty

import com.dorravex.model.config.Customer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySummaryResponse(
    @SerialName("customer")
    val customer: Customer,
    @SerialName("tierSummary")
    val tierSummary: LoyaltyTierSummary? = null,
    @SerialName("qrContent")
    val qrContent: String? = null,
    @SerialName("currentPoints")
    val currentPoints: Int = 0,
    @SerialName("rewardRateSummary")
    val rewardRateSummary: Map<String, LoyaltyRewardRateSummary>? = null,

    @SerialName("rewardSummary")
    val rewardSummary: LoyaltyRewardSummary? = null,

    @SerialName("rewards")
    val rewards: List<LoyaltyReward> = emptyList(),
    @SerialName("loyaltyId")
    val loyaltyId: String? = null,
    @SerialName("transactions")
    val transactions: List<LoyaltyTransactions>? = emptyList(),
    @SerialName("cumulativeSpend")
    val cumulativeSpend: Double? = null,
) {
    // Reward rate summary for the current tier, keyed by the tier index as a string
    fun getRewardRateSummaryForTier(): LoyaltyRewardRateSummary? {
        // For tierIndex 2 this looks up key "2". A missing tierSummary or index gives a null key,
        // and therefore a null result, not the tierIndex getter's fallback of 0.
        val key = tierSummary?.tierIndex?.toString()
        return rewardRateSummary?.get(key)
    }

    // Access tier index directly from tierSummary
    val tierIndex: Int
        get() = tierSummary?.tierIndex ?: 0
}
