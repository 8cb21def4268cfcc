/*
 * Click callback that forwards the fixed-width button's link, which may be null, to the captured
 * handler.
 */
package app.ui.components

import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VFixedWidthButton

/** Passes the button's link to the click handler. */
class ButtonLinkClickLambda(
    private val l: (LinkConfig?) -> Unit,
    private val fixedWidth: VFixedWidthButton,
    private val mode: Int
) : Function0<Unit> {
    override operator fun invoke() {
        // Every mode value leads to the same call, so mode has no effect on the result.
        when (mode) {
            0 -> l(fixedWidth.link)
            else -> l(fixedWidth.link)
        }
    }
}
