package app.login

import com.dorravex.android.ui.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope

internal class TokenErrorsCoroutine(
    val loginViewModel: LoginViewModel,
    private val tokenCreatePayload: kn.e0_2
) : suspend (CoroutineScope) -> Unit {

    /**
     * Throws if customerUserErrors is missing or not a List. No loading flag is reset here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Get user errors from token create payload
        val userErrors = tokenCreatePayload.a("customerUserErrors") as List<*>

        // Emit an error state with the user errors
        loginViewModel.mutableEvents.emit(
            ShopifyGraphCallState(
                1,
                false,
                CustomerUserError(userErrors)
            )
        )
    }
}
