package app.core

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.ui.binding.ComposeContainerBinding
import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.shared.OtpUserInfo
import app.ui4.AppNavigator
import app.ui4.MainNavigator
import analytics.ProductFeed
import javax.inject.Inject
import app.product2.VennConfig
import app.product2.ButtonLinker
import app.theme.placeholder.ResourceProvider

/**
 * A fragment that handles the OTP (One-Time Password) verification screen,
 * displaying a composable that prompts the user to enter the OTP sent to their phone number.
 */
class OtpFragment : HiltInjectedComposeFragment(), AnalyticsScreen {
    lateinit var binding: ComposeContainerBinding

    // The OTP ViewModel that manages the OTP verification logic and state.
    val viewModel: OtpViewModel by viewModels()

    /**
     * Lazy, so the bundle is read only after arguments are attached. If the argument is absent,
     * the cast to a non-null type throws on first access.
     */
    val userInfo: OtpUserInfo by lazy {
        arguments?.get("BUNDLE_OTP_USERINFO") as OtpUserInfo
    }

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var mainScreensRouter: MainNavigator

    @Inject
    lateinit var authRouter: AppNavigator

    @Inject
    lateinit var sessionStore: ProductFeed

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change. It is also
        // the first access to userInfo, so a missing argument fails here.
        viewModel.sendOtp(userInfo.phoneNumber)
    }

    /**
     * Inflates the layout for this fragment and initializes the ViewBinding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param container The parent view that this fragment's UI should be attached to, if not null.
     * @param savedInstanceState A Bundle containing the fragment's previously saved state, if not null.
     * @return The root view for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_otp, container, false)
        // Fails with the resource name of the missing id rather than a bare null, so a layout
        // mismatch is easy to trace.
        val composeContainer = ViewBindings.findChildViewById<ComposeView>(view, R.id.contentView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.contentView
                    )
                )
            )
        // The root of fragment_otp must be a ConstraintLayout, or this cast throws.
        binding = ComposeContainerBinding(view as ConstraintLayout, composeContainer, 2)
        return binding.getRoot()
    }

    /**
     * Sets up the Compose view with the content for the OTP verification screen.
     *
     * @param view The view created by `onCreateView`.
     * @param savedInstanceState A Bundle containing the fragment's previously saved state, if not null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Call the main content composable to display the OTP screen.
        binding.composeView.setContent {
            OtpScreen(this@OtpFragment)
        }
    }

    override fun isAvailable(): Boolean = true

    /**
     * Screen name reported to analytics for this screen.
     */
    override fun getScreenName(): String = "otp"

}
