/*
 * Builds the fragment's view as a Compose host whose content is AccountComposeScreen, which is
 * given the fragment itself as its argument.
 */
package account.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui4.MainNavigator
import app.ui4.ProfileRepository

/**
 Compose fragment that hosts the account screen using a [ComposeView].
 */
class AccountComposeFragment : BaseComposeFragment(0) {

    /**
     * Both properties are lateinit, so they must be assigned before anything reads them, or the
     * read throws UninitializedPropertyAccessException.
     */
    lateinit var profileRepository: ProfileRepository
    lateinit var navigator: MainNavigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AccountComposeScreen(this@AccountComposeFragment)
        }
    }
}
