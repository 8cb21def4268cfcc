/*
 * Suspending step that takes the selector's one-time product override and passes it to the view
 * model's applyOneTimeOverride. It also passes a StateUpdateLambda built from 8 and the captured
 * state.
 */
package app.ui.components

import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.vlayout.VSubscriptionSelector
import kotlinx.coroutines.CoroutineScope

class OneTimeProductFetcher(
    @JvmField val model: ModularProductViewModel,
    @JvmField val selector: VSubscriptionSelector,
    @JvmField val state: y0.m1_2<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // !! throws NullPointerException when oneTimeProductOverride is null, so
        // applyOneTimeOverride is never called.
        val ids = selector.oneTimeProductOverride!!
        model.applyOneTimeOverride(ids, app.ui.compose.StateUpdateLambda(8, state))
    }
}
