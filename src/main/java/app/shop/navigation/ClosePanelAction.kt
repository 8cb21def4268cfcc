/*
 * Turns the search off through onSearchToggle(false), then passes sheetController to
 * SheetControllers.hide, always in that order.
 */
package app.shop.navigation

import androidx.compose.ui.platform.SoftwareKeyboardController
import util.SheetControllers

/**
 * Сворачивает поиск и скрывает панель.
 */
class ClosePanelAction(
    val onSearchToggle: (Boolean) -> Unit,
    val sheetController: SoftwareKeyboardController,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        onSearchToggle(false)
        SheetControllers.hide(sheetController)
    }
}
