package util

import androidx.compose.ui.platform.SoftwareKeyboardController

/** The Shop tab's search actions put the on-screen keyboard away through this. */
object SheetControllers {

    @JvmStatic
    fun hide(controller: SoftwareKeyboardController?) {
        controller?.hide()
    }
}
