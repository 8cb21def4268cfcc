/*
 * Performs one step of a resend countdown kept in Compose state, and sets countdownFinished on the
 * view model once the count is zero or less.
 */
package app.storepassword

import androidx.compose.runtime.MutableState
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ResendCountdownCoroutine(private val model: StorePasswordViewModel, private val remainingSeconds: MutableState<Long>, private val canResend: MutableState<Boolean>, private val displayedSeconds: MutableState<Long>) {
    suspend fun run(scope: CoroutineScope) {
        // Ticks only while time remains and resending is allowed; otherwise the count stays put.
        if (remainingSeconds.value > 0L && canResend.value) {
            delay(1000L)
            remainingSeconds.value -= 1L
            displayedSeconds.value = remainingSeconds.value
        }
        // Checked even when no tick ran, so a count already at 0 finishes at once; 1 second left
        // ticks to 0 and finishes in the same call.
        if (remainingSeconds.value <= 0L) {
            model.countdownFinished.value = true
        }
    }
}
