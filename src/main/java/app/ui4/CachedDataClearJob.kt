/*
 * Logs the customer out through SplashActivity's injected cached data clearer.
 */
package app.ui4

import com.dorravex.android.ui.SplashActivity

class CachedDataClearJob(private val activity: SplashActivity) {

    suspend fun run() {
        activity.cachedDataClearer.logoutCustomer()
    }
}
