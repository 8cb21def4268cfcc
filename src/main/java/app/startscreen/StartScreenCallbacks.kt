package app.startscreen

import com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel
import com.dorravex.model.theme.base.LinkConfig

/** A start-screen image's tap: posts its link to the screen's state, which the fragment opens. */
class StartScreenCallbacks(private val viewModel: StartFragmentViewModel) : (LinkConfig?) -> Unit {
    override fun invoke(link: LinkConfig?) {
        if (link != null) viewModel.mutableState.value = link
    }
}
