/*
 * Hosts the market settings screen as a Compose view and reacts to view-model events. onCreateView
 * renders the outer MarketsConfigComposable, and onViewCreated starts event collection through
 * MarketsConfigLoader. The lateinit fields are read by the composables and the click action, so
 * they must be set before the view is created or access throws.
 */
package app.markets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorravex.android.ui.markets.MarketsConfigViewModel
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.navigation.Router
import app.theme.placeholder.ResourceProvider

class MarketsConfigFragment : Interceptor2() {
  lateinit var vennConfig: VennConfig
  lateinit var resourceProvider: ResourceProvider
  lateinit var tracker: ButtonLinker
  lateinit var router: Router

  internal val viewModel: MarketsConfigViewModel by viewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return ComposeView(requireContext()).apply {
      setContent {
        MarketsConfigComposable(
          kind = 1,
          fragment = this@MarketsConfigFragment
        ).render()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Collection pauses while the fragment is below STARTED and is cancelled when its lifecycle is
    // destroyed.
    lifecycleScope.launchWhenStarted {
      MarketsConfigLoader(this@MarketsConfigFragment).load()
    }
  }

  override fun screenName(): String = "markets_config_settings"
}
