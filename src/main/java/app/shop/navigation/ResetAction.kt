/*
 * Each invocation passes the stored sheetController to SheetControllers.hide and does nothing
 * else.
 */
package app.shop.navigation

import androidx.compose.ui.platform.SoftwareKeyboardController
import util.SheetControllers

/**
 * Скрывает панель.
 */
class ResetAction(
    val sheetController: SoftwareKeyboardController,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        SheetControllers.hide(sheetController)
    }
}
