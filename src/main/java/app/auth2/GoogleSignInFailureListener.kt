/*
 * Reports a failed Google sign-in task: it wraps the exception in a failed Result, emits it on
 * GoogleSignInProvider.signInEvents from the activity's scope, then finishes the activity.
 */
package app.auth2

import app.scope.ScopeUtils
import com.google.android.gms.tasks.OnFailureListener
import com.dorravex.android.modules.google.GoogleSignInActivity

class GoogleSignInFailureListener(val activity: GoogleSignInActivity): OnFailureListener {
    override fun onFailure(e: Exception) {
        val failure = Result.failure<Unit>(e)
        ScopeUtils.scopeOf(activity).start {
            GoogleSignInProvider.signInEvents.emit(failure)
            activity.finish()
        }
    }
}
