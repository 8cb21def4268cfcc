/*
 * Runs a DragOffsetHandler built from both states and the constant 1 inside the given pointer
 * scope, through ScopeRunner.
 */
package app.story

import androidx.compose.runtime.MutableState
import app.compose.screens.ScopeRunner
import app.pointer.PointerScope
import app.product3.DragOffsetHandler

suspend fun ProgressFlowCollectorA(scope: PointerScope, firstFlow: MutableState<Any?>, secondFlow: MutableState<Any?>) {
    ScopeRunner.runWith(scope, DragOffsetHandler(firstFlow, secondFlow, 1))
}
