package app.ui.components

import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VExpandingTextView

/** Click handler for an expanding text view: opens its web page or link, or toggles the expanded state. */
class ClickAction(
    val view: VExpandingTextView,
    val onLink: (LinkConfig?) -> Unit,
    val expanded: app.compose.MutableValue<Boolean>,
    val kind: Int
) : () -> Unit {

    override operator fun invoke() {
        // Both branches call handleClick, so kind does not change behaviour.
        if (kind == 0 || kind == 1) handleClick()
        else handleClick()
    }

    fun handleClick() {
        // webUrl takes priority over link, and expansion toggles only when neither is set.
        if (view.webUrl != null) {
            val link = LinkConfig("nativeWebPage", null, null, null, view.webUrl)
            onLink(link)
        } else if (view.link == null) {
            expanded.value = !app.product.ui.ExpandedStates.isExpanded(expanded)
        } else {
            onLink(view.link)
        }
    }
}
