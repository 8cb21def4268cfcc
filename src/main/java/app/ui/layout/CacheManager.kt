package app.ui.layout

import androidx.compose.material.ModalBottomSheetState

/**
 * The home screen's product sheet: [refresh] and [awaitRefresh] bring the sheet up for the
 * selected product (the latter from the product-selection coroutine).
 */
class CacheManager(val state: ModalBottomSheetState) {

    suspend fun refresh() = state.show()

    suspend fun awaitRefresh() = state.show()
}
