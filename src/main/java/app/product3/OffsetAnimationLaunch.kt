/*
 * Wraps the shared offset and visibility states in a DragOffsetHandler of kind 0 and passes it,
 * with the pointer scope, to d0_2.d.
 */
package app.product3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.screens.d0_2

class OffsetAnimationLaunch(
    private val offsetState: MutableState<Float>,
    private val visibleState: MutableState<Boolean>,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        d0_2.d(scope, DragOffsetHandler(0, offsetState, visibleState))
    }
}
