package app.loyalty

import app.network2.VennApiClient
import app.product2.VennConfig
import app.product2.VennSharedPreferences

/**
 * The signed-in customer's loyalty account: the backend client that serves the points summary and
 * the Google Wallet pass, with the preferences and config the login and loyalty screens read
 * beside it.
 */
class LoginSession(
    @JvmField val loyaltyService: VennApiClient,
    @JvmField val appPreferences: VennSharedPreferences,
    @JvmField val infoConfigRepository: VennConfig,
)

/** The loyalty service as the login screens name it: the same session. */
typealias LoyaltyService = LoginSession
