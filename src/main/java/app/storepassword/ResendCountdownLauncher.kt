/*
 * Runs one countdown step on Dispatchers.Default, suspending the caller until the step and its
 * one-second delay complete; the state objects are passed by reference, so the step writes to the
 * caller's MutableState instances.
 */
package app.storepassword

import androidx.compose.runtime.MutableState
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResendCountdownLauncher(private val model: StorePasswordViewModel, private val remainingSeconds: MutableState<Long>, private val canResend: MutableState<Boolean>, private val displayedSeconds: MutableState<Long>) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.Default) { ResendCountdownCoroutine(model, remainingSeconds, canResend, displayedSeconds).run(this) }
    }
}
