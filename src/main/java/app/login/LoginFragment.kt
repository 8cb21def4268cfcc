package app.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.AvailabilityCheck
import app.navigation.Router
import app.product2.VennConfig
import app.settings2.ToolbarMode
import app.ui.screens.ScreenComposables
import app.ui4.MainNavigator
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import databinding.ComposeViewBinding
import javax.inject.Inject

/**
 * The email and password login and sign-up screen. LoginFragmentNavigator opens it with the
 * toolbar mode and screen type as names, and the login preference, in its arguments.
 */
class LoginFragment : HiltFragmentBase(), AvailabilityCheck {

    val viewModel: LoginViewModel
        @JvmName("viewModelValue") get() = lazyViewModel.value

    private val lazyViewModel = viewModels<LoginViewModel>()

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var mainScreensRouter: MainNavigator

    /** The app bar around the Compose content; null while the view does not exist. */
    var binding: ComposeViewBinding? = null

    fun getViewModel(): LoginViewModel = viewModel

    fun getRouter(): Router = router

    fun getVennConfig(): VennConfig = vennConfig

    fun getMainScreensRouter(): MainNavigator = mainScreensRouter

    /** Sign-up when the navigator asked for it, sign-in otherwise. */
    val loginPreference: LoginPreference
        get() = arguments?.getSerializable("BUNDLE_LOGIN_PREFERENCE") as LoginPreference? ?: LoginPreference.Login

    val screenType: LoginScreenType
        get() = arguments?.getString("BUNDLE_LOGIN_SCREEN_TYPE")?.let { LoginScreenType.valueOf(it) }
            ?: LoginScreenType.AccountLogin

    override fun getScreenName(): String = "login"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeBinding = ComposeViewBinding.inflate(inflater, container, false)
        binding = composeBinding
        // The configured login style picks the layout; Cardano is the plain default.
        val style = vennConfig.infoConfig.screenConfigurations[ScreenConfigurations.LoginScreen] ?: VennStyles.Cardano
        composeBinding.composeView.setContent {
            val state = viewModel.loginRegisterState.collectAsState()
            ScreenComposables(style, state, this, 11).invoke(currentComposer, 0)
        }
        return composeBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun isAvailable(): Boolean = true

    companion object {
        const val DEFAULT_VALUE = 0
        const val REQUEST_CODE = 0

        /** The toolbar the navigator asked for, read back from its name. */
        @JvmStatic
        fun toolbarType(fragment: LoginFragment): ToolbarMode =
            fragment.arguments?.getString("BUNDLE_TOOLBAR_TYPE")?.let { ToolbarMode.valueOf(it) }
                ?: ToolbarMode.WithoutBasket
    }
}
