/*
 * Emits a failed type-1 ShopifyGraphCallState carrying the response body's errors onto the view
 * model's event channel; the source must be a SuccessResponse.
 */
package app.login

import app.network.LoginSource
import app.network.SuccessResponse
import com.dorravex.android.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class LoginStateCollector(
    val source: LoginSource,
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(
            ShopifyGraphCallState(1, false, ShopifyError((source as SuccessResponse).body.errors))
        )
    }
}
