/*
 * Opens the stored link config through the button linker when invoked. BasketUtils here is an
 * import alias for app.product2.LinkOpener.
 */
package account.screen

import app.product2.LinkOpener as BasketUtils
import com.dorravex.model.theme.base.LinkConfig
import app.product2.ButtonLinker

class LinkClickAction(
    val buttonLinker: ButtonLinker,
    val linkConfig: LinkConfig?,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        val btn = buttonLinker
        val lc = linkConfig
        BasketUtils.openLink(btn, lc)
    }
}
