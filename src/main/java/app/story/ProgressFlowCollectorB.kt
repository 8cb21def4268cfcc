/*
 * Same as ProgressFlowCollectorA except the DragOffsetHandler receives 2 instead of 1; both states
 * are passed in the same order.
 */
package app.story

import androidx.compose.runtime.MutableState
import app.compose.screens.ScopeRunner
import app.pointer.PointerScope
import app.product3.DragOffsetHandler

suspend fun ProgressFlowCollectorB(scope: PointerScope, firstFlow: MutableState<Any?>, secondFlow: MutableState<Any?>) {
    ScopeRunner.runWith(scope, DragOffsetHandler(firstFlow, secondFlow, 2))
}
