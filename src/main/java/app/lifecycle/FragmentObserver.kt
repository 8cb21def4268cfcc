package app.lifecycle

import androidx.lifecycle.Observer
import app.startscreen.StartFragment
import com.dorravex.model.theme.base.LinkConfig

/**
 * The start screen's link events (kind 2, the one kind the app creates): each link a start-screen
 * button posts is opened with the fragment's link handler.
 */
class FragmentObserver(private val fragment: StartFragment, private val kind: Int) : Observer<LinkConfig> {
    override fun onChanged(value: LinkConfig) {
        fragment.configHelper.open(fragment.requireContext(), value)
    }
}
