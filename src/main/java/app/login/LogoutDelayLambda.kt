package app.login

import com.dorravex.android.ui.login.LoginViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import okhttp3.ResponseBody
import session.UserSession

// Waits a second, logs the session out and clears the loading flag
fun logoutDelay(viewModel: LoginViewModel): suspend (ResponseBody) -> Unit = {
    delay(1000L)
    (viewModel.userSession as UserSession).logout()
    viewModel.setAccount(null)
    viewModel.mutableUiState.update { it.copy(isLoading = false) }
}
