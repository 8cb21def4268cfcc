/*
 * Suspends while collecting the view model's event flow. Each event goes to a MultiStepCollector
 * built from the scope, context, fragment and index 2.
 */
package forgotpassword

import android.content.Context
import app.coroutine.flows.MultiStepCollector
import kotlinx.coroutines.CoroutineScope

class ForgotPasswordEventCollector(
    private val self: ForgotPasswordFragment,
    private val scope: CoroutineScope,
    private val ctx: Context,
) {
    suspend operator fun invoke() {
        val viewModel = self.viewModel
        viewModel.events.collect(MultiStepCollector(scope, ctx, self, 2))
    }
}
