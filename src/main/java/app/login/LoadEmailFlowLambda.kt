package app.login

import com.dorravex.android.ui.login.LoginEmailViewModel
import flowutil.toFlow
import kotlinx.coroutines.flow.collectLatest

// Loads the email state from the repository and handles each emitted value.
suspend fun LoginEmailViewModel.loadEmailFlow() {
    val result = repo.endpoint.load()
    // collectLatest cancels an unfinished onEmailState when a newer value arrives.
    toFlow(result).collectLatest { value -> onEmailState(value) }
}
