/*
 * Applies the selector's one-time product override through the product view model and passes along
 * a state update callback bound to the shared product state.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import app.ui.compose.StateUpdateLambda
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VSubscriptionSelector

class OneTimeProductOverrideCoroutine(
    private val model: ModularProductViewModel,
    private val selector: VSubscriptionSelector,
    private val state: MutableState<ProductState?>
) {

    suspend fun applyOverride() {
        // The !! throws NullPointerException when the selector has no override; when launched from
        // SubscriptionSelectionAction, that failure stays inside its own coroutine.
        val override = selector.oneTimeProductOverride!!
        model.applyOneTimeOverride(override, StateUpdateLambda(9, state))
    }
}
