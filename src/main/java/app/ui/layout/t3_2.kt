package app.ui.layout

import androidx.compose.material.ModalBottomSheetState

/**
 * The app's handle on a modal bottom sheet (the product and booking sheets): [state] is the
 * Material sheet state the sheet layout reads; [show] and [d] open the sheet, [c] closes it.
 */
class t3_2(val state: ModalBottomSheetState) {

    suspend fun show() = state.show()

    suspend fun c() = state.hide()

    suspend fun d() = state.show()
}
