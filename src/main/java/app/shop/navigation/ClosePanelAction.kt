package app.shop.navigation

import ui.SheetController
import util.SheetControllers

/**
 * Сворачивает поиск и скрывает панель.
 */
class ClosePanelAction(
    val onSearchToggle: (Boolean) -> Unit,
    val sheetController: SheetController,
    val kind: Int
) : () -> Unit {
    /**
     * Search is collapsed first, then the sheet is hidden, on every call.
     */
    override fun invoke() {
        onSearchToggle(false)
        SheetControllers.hide(sheetController)
    }
}
