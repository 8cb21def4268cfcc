package app.basket.util

import app.product.ui.AppUtils
import app.product2.ButtonLinker
import com.dorravex.model.theme.base.LinkConfig

/** The app's merged link helper (R8 name kept, as its callers use it). */
object n_2 {
    /** Opens a configured link that carries no additional data, as ButtonLinker.open does. */
    @JvmStatic
    fun v0(linker: ButtonLinker, link: LinkConfig?) {
        linker.handleLink(link, NoLinkData)
    }

    private object NoLinkData : AppUtils()
}
