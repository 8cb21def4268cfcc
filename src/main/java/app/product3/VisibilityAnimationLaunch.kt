/*
 * Builds a VisibilityDragHandler of kind 1 over the shared visibility state on each invocation and
 * passes it, with the pointer scope, to d0_2.d.
 */
package app.product3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui.layout.VisibilityDragHandler
import app.compose.screens.d0_2

class VisibilityAnimationLaunch(private val visibleState: MutableState<Boolean>) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        d0_2.d(scope, VisibilityDragHandler(1, visibleState))
    }
}
