package login

import android.content.Context
import app.graphql.AuthResponseCollector
import app.login.LoginFragment
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The login screen's launched effect: for as long as the screen is shown, every event of the view
 * model goes to [AuthResponseCollector] with the fragment, the screen state, the screen's scope and
 * its context. The continuation argument is the decompiled lambda's and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LoginEffect(
    fragment: LoginFragment,
    state: State<*>,
    scope: CoroutineScope,
    context: Context,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.events.collect(AuthResponseCollector(fragment, state, scope, context, 1))
}
