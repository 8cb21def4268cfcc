package links

import app.product2.ButtonLinker
import app.product2.LinkOpener
import com.dorravex.model.theme.base.LinkConfig

/** Opens [link] with the app's link handler; nothing happens for a null link. */
fun openLink(linker: ButtonLinker, link: LinkConfig?) = LinkOpener.openLink(linker, link)
