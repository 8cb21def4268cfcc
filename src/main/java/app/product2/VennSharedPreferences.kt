package app.product2

/**
 * The app's own values kept on the device (see AppSharedPreferences), as most screens are given
 * them, with the two resets that sign-out and the store switch run.
 */
interface VennSharedPreferences : AppPreferences, config.AppSharedPreferences {

    /** Forgets the signed-in customer and what belongs to them. */
    suspend fun clearLoginState()

    /** Clears the login state and every stored list of the session (basket, bookmarks, currency). */
    suspend fun resetSessionData()
}
