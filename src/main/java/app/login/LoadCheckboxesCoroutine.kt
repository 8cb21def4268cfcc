package app.login

import com.dorravex.android.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class LoadCheckboxesCoroutine(
    private val graphCallResult: kn.d_2,
    val loginViewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Casts throw unless graphCallResult is a kn.c_2 whose a.d is a List; isSignUpLoading is left
     * unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Emit an error state with the errors of the successful response
        loginViewModel.mutableEvents.emit(
            ShopifyGraphCallState(
                1,
                false,
                ShopifyError((graphCallResult as kn.c_2).a.d as List<*>)
            )
        )

        // Stop the login loading state
        loginViewModel.mutableUiState.update { it.copy(isLoginLoading = false) }
    }
}
