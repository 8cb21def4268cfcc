/*
 * Fragment that hosts the store password screen as Compose content and drops legacy push topic
 * subscriptions once its view exists. StorePasswordContent reads the injected config, router and
 * preferences, together with the fragment-scoped StorePasswordViewModel, during composition, so
 * injection must finish before the view is created.
 */
package app.storepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.google.firebase.messaging.FirebaseMessaging
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import javax.inject.Inject
import app.navigation.AvailabilityCheck
import app.navigation.Router
import app.di.InfoConfigRepository2

class StorePasswordFragment :
    ComponentFragment(),
    AvailabilityCheck {
    override val screenName = "storePassword"

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var sharedPreferences: VennSharedPreferences

    override val showChallenges = true

    val viewModel by viewModels<StorePasswordViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Variant 1 makes StorePasswordContent wrap the screen in VennApp before drawing it.
        return ComposeView(requireContext()).apply {
            setContent {
                StorePasswordContent(1, this@StorePasswordFragment).render()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // Unsubscribes from each legacy topic in the store password config; a null section or list
        // means none, and a repository other than InfoConfigRepository2 makes the cast throw.
        val messaging = FirebaseMessaging.getInstance()
        (model.configRepository as InfoConfigRepository2).getConfig().storePassword?.legacyFirebasePushTopics?.forEach { topic ->
            messaging.unsubscribeFromTopic(topic).addOnCompleteListener { }
        }
    }
}
