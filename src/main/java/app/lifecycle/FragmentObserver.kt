package app.lifecycle

import androidx.lifecycle.Observer
import app.startscreen.StartFragment
import com.dorravex.model.theme.base.LinkConfig

/**
 * The start screen's observer of the link its view model publishes when an item is picked: the
 * link opens through the screen's link handler. [kind] is the observer's slot (the start screen
 * registers slot 2).
 */
class FragmentObserver(
    private val owner: StartFragment,
    private val kind: Int,
) : Observer<LinkConfig> {
    override fun onChanged(value: LinkConfig) {
        owner.configHelper.open(owner.requireContext(), value)
    }
}
