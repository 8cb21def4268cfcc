package linking

import app.product2.LinkOpener
import app.product2.ButtonLinker
import com.dorravex.model.theme.base.LinkConfig

/** Opens another configured link through the same linker, with no additional data. */
fun ButtonLinker.openLink(link: LinkConfig?) {
    LinkOpener.openLink(this, link)
}
