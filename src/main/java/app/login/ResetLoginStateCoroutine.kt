/*
 * Reports a failed sign-up call. The result, cast to kn.b, has its a wrapped in GraphError and
 * emitted on mutableEvents with 3 and false. After that, isSignUpLoading is cleared.
 */
package app.login

import com.dorravex.android.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ResetLoginStateCoroutine(
    private val graphCallResult: kn.d_2,
    val loginViewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Emit an error state with the failure's error
        loginViewModel.mutableEvents.emit(
            ShopifyGraphCallState(
                3,
                false,
                GraphError((graphCallResult as kn.b).a)
            )
        )

        // Reset isSignUpLoading state to false
        loginViewModel.mutableUiState.update { it.copy(isSignUpLoading = false) }
    }
}
