/*
 * Holds the offered display market configs and the user's chosen one.
 */
package app.markets

data class MarketsConfigState(
    val possibleMarketsConfigList: List<DisplayMarketConfig>,
    val userSelectedValue: DisplayMarketConfig,
)
