/*
 * Starts a sign-up. A flow is built from SubmitBusinessContinuation with the login service, the
 * email and password values and the checkbox state, then handed with a LogoutDelayLambda to
 * e0_2.D0.
 */
package app.login

import app.settings2.SubmitBusinessContinuation
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.model.theme.basket.CheckBoxStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.flow.flow

internal class SignUpSubmitCoroutine(
    val loginViewModel: LoginViewModel,
    private val emailAddress: UserInputData,
    private val password: UserInputData,
    private val checkBoxStatus: CheckBoxStatus?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null checkBoxStatus counts as checked, so true is passed when no checkbox was
        // supplied.
        val signUpFlow = flow(
            SubmitBusinessContinuation(
                loginViewModel.loginService,
                emailAddress.value,
                password.value,
                null,
                null,
                checkBoxStatus?.isChecked ?: true,
                null
            )
        )
        e0_2.D0(signUpFlow, LogoutDelayLambda(loginViewModel, null))
    }
}
