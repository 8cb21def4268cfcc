/*
 * Serializable value of a points count, a spend amount and an optional currency code; defaults let
 * kotlinx decode input lacking these keys.
 */
package com.dorravex.model.api.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyRewardRateSummary(
    val numberOfPoints: Int = 0,
    val amountToSpend: Int = 0,
    val currencyCode: String? = null
) {

    /**
     * String templates print a missing currency code as "null".
     */
    override fun toString(): String {
        return "LoyaltyRewardRateSummary(" +
                "numberOfPoints=$numberOfPoints, " +
                "amountToSpend=$amountToSpend, " +
                "currencyCode=$currencyCode)"
    }
}
