package app.product2

import android.content.Context
import app.product.ui.AppUtils
import com.dorravex.model.theme.base.LinkConfig

/**
 * Opens a configured (CMS) link: the screens hand every button, banner and row link to it.
 * app.category.worker.LinkHandler dispatches each link type.
 */
interface ButtonLinker {

    /** additionalData carries what the link acts on, such as the product of a product link. */
    fun handleLink(linkConfig: LinkConfig?, additionalData: AppUtils)

    /** Opens a link that carries no additional data. */
    fun open(context: Context, link: LinkConfig?) {
        handleLink(link, NoLinkData)
    }
}

private object NoLinkData : AppUtils()

/**
 * Opens a configured link that carries no additional data, in the form the screens' link actions
 * call it (openLink(linker, link)).
 */
object LinkOpener {
    @JvmStatic
    fun openLink(linker: ButtonLinker, link: LinkConfig?) = linker.handleLink(link, NoLinkData)
}
