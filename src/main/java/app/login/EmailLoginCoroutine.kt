package app.login

import com.dorravex.android.ui.login.LoginEmailViewModel
import com.dorravex.model.api.login.EmailLoginData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.e0_2

internal class EmailLoginCoroutine(
    private val data: EmailLoginData,
    private val loginEmailViewModel: LoginEmailViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null token ends the run with no service call and no state update; only the token reaches
     * loginWithToken.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing to do without an access token
        val token = data.accessToken ?: return

        // Call the user service to login with token
        val loginResult = loginEmailViewModel.customerRepository.customerService.loginWithToken(
            null,
            null,
            token
        )

        // Collect the result and update the state
        e0_2.D0(ii.n_2.h0(loginResult), EmailLoginCollector(loginEmailViewModel, null))
    }
}
