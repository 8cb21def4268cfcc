/*
 * Starts the advertising ID fetch on the IO dispatcher without waiting for it. It then suspends
 * until the activity's startup latch opens and runs the splash video logic on the main thread.
 */
package app.ui4

import com.dorravex.android.ui.SplashActivity
import datacenter.CornerTagComposables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun splashStartupLoader(activity: SplashActivity) {
    CornerTagComposables.lifecycleScope(activity)
        .launch(Dispatchers.IO) {
            fetchAdvertisingId(activity)
        }

    activity.startupLatch.await()

    withContext(Dispatchers.Main) {
        splashVideoLoader(activity)
    }
}
