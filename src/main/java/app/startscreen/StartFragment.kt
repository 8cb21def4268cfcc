/*
 * Hosts the start screen as a Hilt-injected fragment whose view is a ComposeView. onCreateView
 * sets the content to StartScreenContent with index 1, which wraps the screen in the app theme
 * built from vennConfig before drawing the body. NavigationAction reads mainActivityRouter and
 * onBoardingNavigation from this fragment. Once the view exists, onViewCreated observes the view
 * model's state and hands each update to FragmentObserver(this, 2).
 */
package app.startscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.compose.ComposableLambdas
import app.lifecycle.FragmentObserver
import app.navigation.AvailabilityCheck
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.ui4.MainNavigator
import app.ui4.OnBoardNavigator
import com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StartFragment : HiltFragment(), AvailabilityCheck {
    /**
     * Injected fields are lateinit, so reading any of them before Hilt injects the fragment throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var configHelper: ButtonLinker

    @Inject
    lateinit var mainActivityRouter: MainNavigator

    @Inject
    lateinit var imageLoader: com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory

    @Inject
    lateinit var onBoardingNavigation: OnBoardNavigator

    /**
     * Created lazily on first access and scoped to this fragment, so startViewModel and the state
     * observer share one instance.
     */
    private val viewModel: StartFragmentViewModel by viewModels()

    /** The start screen's view model (its image links are posted there). */
    val startViewModel: StartFragmentViewModel get() = viewModel

    /**
     * The start screen is always available.
     */
    override fun isAvailable(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent(
                ComposableLambdas.keyedContentInstance(-524502427, StartScreenContent(this@StartFragment, 1), true)
            )
        }
    }

    override fun getScreenName() = "start"

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner, FragmentObserver(this, 2))
    }
}
