/*
 * Runs the splash startup loader for the activity on the IO dispatcher, suspending until it
 * finishes.
 */
package app.ui4

import com.dorravex.android.ui.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SplashStartCoroutine(activity: SplashActivity) {
    withContext(Dispatchers.IO) {
        splashStartupLoader(activity)
    }
}
