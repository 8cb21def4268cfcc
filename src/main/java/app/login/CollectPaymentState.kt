/*
 * Each event from the fragment view model's events flow goes to an AuthResponseCollector that gets
 * the fragment, the separate q3_2 view model, the scope, the context and a 1 flag.
 */
package app.login

import android.content.Context
import app.graphql.AuthResponseCollector
import kotlinx.coroutines.CoroutineScope
import app.compose.q3_2

private suspend fun collectPaymentState(
    loginFragment: LoginFragment,
    viewModel: q3_2,
    scope: CoroutineScope,
    context: Context
) {
    loginFragment.viewModel.events
        .collect(
            AuthResponseCollector(
                loginFragment,
                viewModel,
                scope,
                context,
                1
            )
        )
}
