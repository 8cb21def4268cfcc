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
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.theme.placeholder.ResourceProvider
import app.settings2.ToolbarMode
import app.ui4.MainNavigator
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import databinding.ComposeViewBinding
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * The email and password login and sign-up screen. LoginFragmentNavigator opens it with the
 * toolbar mode and screen type as names, and the login preference, in its arguments.
 */
class LoginFragment : HiltFragmentBaseWithClient(), AvailabilityCheck {

    val viewModel: LoginViewModel
        @JvmName("viewModelValue") get() = lazyViewModel.value

    private val lazyViewModel = viewModels<LoginViewModel>()

    // Set by the screen's injector (HiltFragmentBaseWithClient.injectOnce).
    @Inject
    @get:JvmName("routerValue")
    lateinit var router: Router

    @Inject
    lateinit var storeConfig: VennConfig

    @Inject
    @get:JvmName("mainScreensRouterValue")
    lateinit var mainScreensRouter: MainNavigator

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var appConfig: ButtonLinker

    @Inject
    lateinit var analyticsTracker: ResourceProvider

    /** The app bar around the Compose content; null while the view does not exist. */
    var binding: ComposeViewBinding? = null

    /** The link handler the screen's links and buttons go through. */
    val buttonLinker: ButtonLinker
        get() = appConfig

    fun getViewModel(): LoginViewModel = viewModel

    fun getRouter(): Router = router

    fun router(): Router = router

    fun getVennConfig(): VennConfig = storeConfig

    fun getMainScreensRouter(): MainNavigator = mainScreensRouter

    /** The holder of the app's config that the screen reads ([config]): this fragment. */
    fun configHolder(): LoginFragment = this

    val config: VennConfig
        get() = storeConfig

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
        val style = storeConfig.infoConfig.screenConfigurations[ScreenConfigurations.LoginScreen] ?: VennStyles.Cardano
        composeBinding.composeView.setContent {
            // The screen reads the config and its theme from the app theme's locals.
            compose.VennTheme(storeConfig) {
                val state = viewModel.loginRegisterState.collectAsState()
                LoginScreenContent(style, state, this).content(currentComposer, 0)
            }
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
