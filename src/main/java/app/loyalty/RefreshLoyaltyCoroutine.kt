/*
 * Loads loyalty categories on the IO dispatcher, and also the config when the info config reports
 * Google Wallet, then publishes both as a loaded state.
 */
package app.loyalty

import com.dorravex.android.ui.loyalty.LoyaltyViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Any exception other than cancellation from either call resets the state to Initial, dropping any loaded data.
 */
suspend fun LoyaltyViewModel.refreshLoyalty() {
    try {
        withContext(dispatcherProvider.io) {
            val summary = loyaltyRepository.loyaltyService.fetchCategories()
            
            val wallet =
                if (vennConfig.getInfoConfig().checkIsGoogleWallet()) {
                    loyaltyRepository.loyaltyService.fetchConfig()
                } else null
                
            // Null categories skip the update and keep whatever state was already there, so a
            // wallet result alone never publishes.
            summary?.let {
                loyaltyState.value = LoyaltyLoadedState(
                    summary = it,
                    wallet = wallet
                )
            }
        }
    } catch (e: Exception) {
        // Rethrow so that cancellation propagates instead of being handled as a load failure.
        if (e is CancellationException) throw e
        e.printStackTrace()
        loyaltyState.value = LoyaltyState.Initial
    }
}
