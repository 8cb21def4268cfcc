/*
 * Submits four input values to the repository's reloadItems in a coroutine. On success it records
 * a sign-up event and passes the result to validateAndSubmit, then clears isSignUpLoading.
 */
package app.login

import app.analytics.MetricsService
import app.analytics8.FirebaseAnalyticsTracker
import com.dorravex.android.ui.login.LoginViewModel

class LoginSubmitFlow(
    private val repository: MetricsService,
    private val firstInput: UserInputData?,
    private val secondInput: UserInputData?,
    private val thirdInput: UserInputData?,
    private val fourthInput: UserInputData?,
    private val viewModel: LoginViewModel,
) {
suspend fun invokeSuspend() {
        // Any null input throws here, and with no finally block isSignUpLoading is then left
        // unchanged.
        val inputs = listOf(
            firstInput?.`value`!!, secondInput?.`value`!!, thirdInput?.`value`!!, fourthInput?.`value`!!
        )
        val result = repository.reloadItems(inputs)
        if (result.isSuccess) {
            (viewModel.analytics as FirebaseAnalyticsTracker).trackSignUp()
            viewModel.validateAndSubmit(result)
        }
        // Runs for both success and failure results.
        val currentState = viewModel.mutableUiState
        while (true) {
            val oldState = currentState.value
            if (currentState.compareAndSet(oldState, oldState.copy(isSignUpLoading = false))) break
        }
    }
}
