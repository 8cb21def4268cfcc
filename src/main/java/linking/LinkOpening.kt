package linking

import app.basket.util.n_2
import app.product2.ButtonLinker
import com.dorravex.model.theme.base.LinkConfig

/** Opens another configured link through the same linker, with no additional data. */
fun ButtonLinker.openLink(link: LinkConfig?) {
    n_2.v0(this, link)
}
