/*
 * Hosts the push notification settings screen in a ComposeView and holds the dependencies that the
 * screen reads from it.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.product2.ButtonLinker
import app.product2.VennSharedPreferences
import app.navigation.Router

class PushNotificationFragment : HiltStyledFragmentBase() {

    /**
     * These are lateinit, so reading one before it is assigned throws; they must be set before any
     * content that uses them composes.
     */
    lateinit var vennSharedPreferences: VennSharedPreferences
    lateinit var buttonLinker: ButtonLinker
    lateinit var viewModel: PushSettingsViewModel
    lateinit var router: Router


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Index 2 selects the Scaffold branch of PushNotificationContent.
                PushNotificationContent(2, this@PushNotificationFragment).render()
            }
        }
    }


    override fun getScreenName(): String {
        return "PushNotificationManagement"
    }
}
