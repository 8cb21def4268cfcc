package app.di

import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker
import app.prefs.CustomerPrefs
import app.product2.Resettable
import app.product2.VennSharedPreferences
import injection.ViewUtils
import app.settings2.AuthDependencies

/**
 * The resettables are obtained with get() each time user data is cleared, not at construction.
 */
class UserDataResetter(
    private val infoConfigFileCache: InfoConfigFileCache,
    private val vennSharedPreferences: VennSharedPreferences,
    private val shopifySharedPreferences: CustomerPrefs,
    private val loginService: AuthDependencies,
    private val resettable: iv.a_2<Set<Resettable>>
) {
    /**
     * Deletes the cached info config file and resets all resettables
     */
    fun clearUserData() {
        val cache = infoConfigFileCache
        // Context.deleteFile returns false rather than throwing when the file is absent.
        cache.context.deleteFile(cache.fileName)

        resettable.get().forEach {
            it.reset()
        }
    }

    /**
     * Logout customer
     */
    suspend fun logoutCustomer() {
        vennSharedPreferences.clearLoginState()
        with(shopifySharedPreferences) {
            ViewUtils.putString(preferences, "username", null)
            ViewUtils.putString(preferences, "password", null)
            ViewUtils.putString(preferences, "customerShopifyAccessToken", null)
            ViewUtils.putString(preferences, "customerId", null)
            ViewUtils.putString(preferences, "password", null)
            saveEmailUserLoginData(null)
        }

        loginService.run {
            y7.j_2
                .W1(application)
                .S1(
                    listOf(
                        x7.w_2(
                            PushNotificationTopicSubscriptionWorker::class.java
                        ).a()
                    )
                )
            facebookAuthService.logout()
        }
    }

    /**
     * Resets the session, logs the customer out and clears user data
     */
    suspend fun resetAllData() {
        // Order: session data first, then logout, then the cached config and resettables.
        vennSharedPreferences.resetSessionData()
        logoutCustomer()
        clearUserData()
    }
}
