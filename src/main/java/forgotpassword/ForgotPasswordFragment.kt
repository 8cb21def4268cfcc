/*
 * Hosts the forgot-password screen as a fragment whose view is a ComposeView rendering
 * ForgotPasswordContent with index 1, which applies the theme. The router, config, resource
 * provider and button linker are lateinit and must be set before the content composes, because
 * rendering and tap actions read them. The view model is scoped to this fragment.
 */
package forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.theme.placeholder.ResourceProvider
import app.navigation.AvailabilityCheck
import app.navigation.Router
import app.product2.ButtonLinker
import app.product2.VennConfig
import com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel

class ForgotPasswordFragment : HiltFragment(), AvailabilityCheck {
    lateinit var router: Router
    lateinit var vennConfig: VennConfig
    lateinit var resourceProvider: ResourceProvider
    val viewModel by viewModels<ForgotPasswordViewModel>()
    lateinit var buttonLinker: ButtonLinker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        return ComposeView(ctx).also {
            it.setContent {
                ForgotPasswordContent(this, 1).render()
            }
        }
    }

    /**
     * Always reports the screen as available.
     */
    override fun isAvailable() = true

    override fun getScreenName() = "forgot password"

}
