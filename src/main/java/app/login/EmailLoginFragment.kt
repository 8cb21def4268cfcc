/*
 * Shows the email login screen in a ComposeView, backed by a fragment-scoped LoginEmailViewModel
 * and an injected Router. The first creation moves the view model into its loading state and
 * starts the initial load on the IO dispatcher. Later Compose content reads that state through the
 * fragment passed to EmailLoginScreen. The screen always reports itself as available and logs as
 * email_login.
 */
package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.navigation.AvailabilityCheck
import app.navigation.Router
import com.dorravex.android.ui.login.LoginEmailViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class EmailLoginFragment : HiltFragmentBase(), AvailabilityCheck {

    val viewModel: LoginEmailViewModel by viewModels()

    @Inject
    lateinit var router: Router

    override fun getScreenName(): String = "email_login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A view model kept across a configuration change already holds its state
        if (viewModel.uiState.value != EmailLoginState(isLoading = false, initData = null, isLoginSuccess = null)) return
        // Show the loading state before the initial load starts
        viewModel.uiState.update { it.copy(true, null, null) }
        // The try only covers launching the coroutine. An exception thrown inside loadInitialState
        // surfaces in the coroutine and is not caught here.
        try {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadInitialState()
            }
        } catch (exception: Exception) {
            // The error is logged and not rethrown, so the fragment still finishes onCreate.
            Timber.e(exception)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            EmailLoginScreen(this@EmailLoginFragment, this@apply)
        }
    }

    override fun isAvailable(): Boolean = true

    companion object {
        const val REQUEST_CODE = 0
    }
}
