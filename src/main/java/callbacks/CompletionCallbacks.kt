package callbacks

import com.dorravex.android.application.MainApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import injection.ViewUtils
import app.prefs.PreferenceStore
import timber.log.Timber

/**
 * Merged task callbacks, one per [kind]. 16: MainApplication's request for the FCM token; the token
 * is stored under "fcmToken", the key MessagingService.onNewToken writes refreshed tokens to.
 */
class CompletionCallbacks(private val target: Any, private val kind: Int) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.e(task.exception)
            return
        }
        val application = target as MainApplication
        val preferenceStore = application.vennSharedPreferences as PreferenceStore
        ViewUtils.putString(preferenceStore.preferences, "fcmToken", task.result)
    }
}
