/*
 * Composable body for a sort bottom sheet that draws the header for variant 0 or the toolbar
 * otherwise, passing the style and onAction through.
 */
package app.injection

import com.dorravex.model.theme.plp.BottomSheetStyle
import injection.ViewUtils

class SheetStyleContent(
    private val style: BottomSheetStyle,
    private val onAction: () -> Unit,
    private val changedBits: Int,
    private val variant: Int
) : Function2<y0.j_2, Int, Unit> {

    override fun invoke(p1: y0.j_2, p2: Int) {
        renderContent(p1, p2)
    }

    /**
     * The changed argument is not used; the captured changedBits are passed with bit 0x01 set
     * instead, so 0x10 becomes 0x11.
     */
    fun renderContent(composer: y0.j_2, changed: Int): Unit {
        if (variant == 0) {
            ViewUtils.SortSheetHeader(style, onAction, composer, changedBits or 0x01)
        } else {
            ViewUtils.SortSheetToolbar(style, onAction, composer, changedBits or 0x01)
        }
    }
}
