package app.loyalty

import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.theme.loyalty.AndroidWalletResponse

/**
 * State of the loyalty dashboard: Initial until a summary arrives, then LoyaltyLoadedState.
 */
sealed class LoyaltyState {
    /** Nothing loaded, or the last refresh failed. */
    object Initial : LoyaltyState()
}

/** The loyalty summary, with the Google Wallet pass when the store offers one. */
data class LoyaltyLoadedState(
    val summary: LoyaltySummaryResponse,
    val wallet: AndroidWalletResponse?,
) : LoyaltyState()
