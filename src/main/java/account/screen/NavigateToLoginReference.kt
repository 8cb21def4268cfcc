/*
 * Wraps AccountScreenViewModel.navigateToLogin as a zero-argument function whose invoke publishes
 * a login navigation event into the model's state.
 */
package account.screen

import androidx.appcompat.app.OneShotEvent
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import app.account.sections.Injector
import app.account.sections.LoginDestination

/** Reference to [AccountScreenViewModel]'s navigateToLogin. */
class NavigateToLoginReference(model: AccountScreenViewModel) :
    FunctionReferenceImpl(0, model, AccountScreenViewModel::class.java, "navigateToLogin", "navigateToLogin()V", 0),
    Function0<Any?> {
    override fun invoke() {
        val receiver = this.receiver as AccountScreenViewModel
        // Atomically publish the login navigation event into the screen state.
        do {
            // If another writer changes the state between this read and compareAndSet, the loop
            // rereads and retries, so that update is kept. Unlike the item-click path, the
            // OneShotEvent here is built with one argument.
            val flow = receiver.state
            val value = flow.value
        } while (!flow.compareAndSet(value, value.copy(event = OneShotEvent(Injector(LoginDestination)))))
    }
}
