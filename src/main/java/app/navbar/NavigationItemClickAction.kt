/*
 * Opens the captured item's link through BasketUtils.openLink with the captured ButtonLinker when
 * invoked; the same call is made whatever classId holds.
 */
package app.navbar

import app.product2.LinkOpener as BasketUtils
import app.product2.ButtonLinker
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem

class NavigationItemClickAction(
    @JvmField val linker: ButtonLinker,
    @JvmField val item: NavigationBarOptionsItem,
    @JvmField val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        val buttonLinker = this.linker
        if (classId != 0) {
            BasketUtils.openLink(buttonLinker, item.link)
            return
        }
        BasketUtils.openLink(buttonLinker, item.link)
    }
}
