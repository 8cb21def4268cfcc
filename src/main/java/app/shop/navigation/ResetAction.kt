package app.shop.navigation

import ui.SheetController
import util.SheetControllers

/**
 * Скрывает панель.
 */
class ResetAction(
    val sheetController: SheetController,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Only hides the sheet; the search state is left untouched.
        SheetControllers.hide(sheetController)
    }
}
