/*
 * Runs a Google sign-in by launching GoogleSignInActivity from the stored application, then
 * suspending until the first Result arrives on signInEvents, where the activity side emits its
 * outcome (as GoogleSignInFailureListener does). application and clientId must be set beforehand:
 * with a null application nothing is launched, and an empty clientId makes isEnabled false.
 */
package app.auth2

import android.app.Application
import android.content.Intent
import androidx.core.os.bundleOf
import app.analytics.MetricsService
import com.dorravex.android.modules.google.GoogleSignInActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

object GoogleSignInProvider : MetricsService {

    var application: Application? = null

    override fun priority(): Int = 2

    override fun isEnabled(): Boolean = clientId.isNotEmpty()

    var clientId: String = ""

    val signInEvents = MutableSharedFlow<Result<Unit>>(extraBufferCapacity = 1)

    override suspend fun loadItems(data: List<String>?): Result<Unit> {
        return coroutineScope {
            application?.let { context ->
                val intent = Intent(context, GoogleSignInActivity::class.java)
                intent.putExtras(bundleOf("operation" to SessionAction.Login))
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity
                // context such as the Application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            signInEvents.first()
        }
    }

    override suspend fun reloadItems(data: List<String>?): Result<Unit> {
        return Result.failure(UnsupportedOperationException("Google SSO does not support sign up"))
    }
}
