/*
 * Wipes the current user's state. resetAllData clears session data in the Venn preferences, then
 * logs the customer out, then deletes the cached info config and resets every Resettable. Logging
 * out blanks the stored credentials, token and customer id. It also clears the email login data,
 * queues a push topic subscription worker and logs out of Facebook.
 */
package app.di

import com.dorravex.android.application.PushNotificationTopicSubscriptionWorker
import app.prefs.CustomerPrefs
import app.product2.Resettable
import app.product2.VennSharedPreferences
import injection.ViewUtils
import app.settings2.AuthDependencies

class UserDataResetter(
    private val infoConfigFileCache: InfoConfigFileCache,
    private val vennSharedPreferences: VennSharedPreferences,
    private val shopifySharedPreferences: CustomerPrefs,
    private val loginService: AuthDependencies,
    private val resettable: javax.inject.Provider<Set<Resettable>>
) {
    /**
     * Deletes the cached info config file and resets all resettables
     */
    fun clearUserData() {
        // Context.deleteFile removes the file from app-private storage by name and returns false,
        // without throwing, when it is absent.
        val cache = infoConfigFileCache
        cache.context.deleteFile(cache.fileName)

        // The provider is asked for the set on each call, so a reset reaches whatever Resettables
        // it supplies at that moment.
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
            // WorkManager only queues the single one-time request here; the worker runs later, not
            // before this method returns.
            androidx.work.WorkManager
                .getInstance(application)
                .enqueue(
                    listOf(
                        androidx.work.OneTimeWorkRequest.Builder(
                            PushNotificationTopicSubscriptionWorker::class.java
                        ).build()
                    )
                )
            facebookAuthService.logout()
        }
    }

    /**
     * Resets the session, logs the customer out and clears user data
     */
    suspend fun resetAllData() {
        vennSharedPreferences.resetSessionData()
        logoutCustomer()
        clearUserData()
    }
}
