/*
 * Shows the post sign-up screen as a Compose view that renders the profile sign-up link. Hilt
 * injects the config repository and navigator into the fields. Composition locals supply the
 * repository and its theme to the composables below, and the navigator is passed to the link. The
 * fragment always reports itself available.
 */
package app.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.di.InfoConfigRepository2
import app.product.ui.AppUtils
import app.product.ui.renderProfileSignUpLink
import app.navigation.AvailabilityCheck
import app.navigation.BaseFragment
import app.theme.locals.LocalAppConfig
import app.theme.locals.LocalInfoConfig
import app.ui4.MainNavigator
import javax.inject.Inject

class PostSignUpFragment : Hilt_PostSignUpFragment(), AvailabilityCheck {

    @Inject
    lateinit var vennConfig: InfoConfigRepository2

    @Inject
    lateinit var mainActivityRouter: MainNavigator

    override fun getScreenName(): String =
        "post_sign_up_screen"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the superclass is discarded; the ComposeView built below is the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                // Composables inside read the theme and repository through these locals instead of
                // through parameters.
                CompositionLocalProvider(
                    LocalAppConfig provides vennConfig.getTheme2(),
                    LocalInfoConfig provides vennConfig
                ) {
                    AppUtils.renderProfileSignUpLink(mainActivityRouter)
                }
            }
        }
    }

    /**
     * Always true, so no availability condition ever hides this screen.
     */
    override fun isAvailable(): Boolean = true
}
