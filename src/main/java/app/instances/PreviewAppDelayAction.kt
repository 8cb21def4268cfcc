/*
 * Waits 3000 ms in a coroutine, then sets the preview UI state to SharedInstances.first.
 */
package app.instances

import com.dorravex.android.ui.previewApp.PreviewAppViewModel
import kotlinx.coroutines.delay

internal suspend  fun previewAppDelay(viewModel: PreviewAppViewModel)  {
    delay(3000)
    viewModel.uiState.value = SharedInstances.first
}
