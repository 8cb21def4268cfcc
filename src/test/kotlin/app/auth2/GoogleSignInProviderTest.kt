package app.auth2

import android.app.Application
import android.os.Looper
import com.dorravex.android.modules.google.GoogleSignInActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Google sign-in: the provider opens the One Tap activity for a login and waits for its
// outcome; the activity reads the action the provider set. Without Google Play services here the
// sign-in request fails, and that failure is what the provider hands back.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleSignInProviderTest {

    @Test
    fun loginOpensTheSignInActivityAndReturnsItsOutcome() {
        val app = RuntimeEnvironment.getApplication()
        GoogleSignInProvider.application = app
        val result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            GoogleSignInProvider.loadItems(null)
        }

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GoogleSignInActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(GoogleSignInActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(result.isCompleted)
        assertTrue(result.getCompleted().isFailure)
        assertTrue(activity.isFinishing)
    }
}
