package app.login

import com.dorravex.android.ui.login.LoginViewModel
import app.login.GraphError
import graphql.GraphHttpError
import kotlinx.coroutines.flow.update

// Emits an error event for [error] and clears the first flag of the login state.
suspend fun LoginViewModel.resetLoginState(error: GraphError) {
    // The cast throws ClassCastException for any GraphError that is not a GraphHttpError.
    events.emit(LoginEvent(1, false, ErrorMessage((error as GraphHttpError).details)))
    state.update { it.copy(isLoading = false) }
}
