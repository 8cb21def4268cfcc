/*
 * Three one-argument callbacks selected by kind: a semantics block that adds sheet actions, a
 * factory for SheetSwipeState, and a per-frame step that feeds animation deltas to a filter
 * screen.
 */
package app.ui.layout

import app.compose.screens.FilterOptionsScreenState
import app.ui.animation.AnimationProgress
import app.ui.animation.AnimationSpecHolder
import app.ui.semantics.AccessibilityActionValue
import app.ui.semantics.SemanticsActionKeys
import app.ui.semantics.SemanticsConfig
import app.ui.semantics.SemanticsHelpers
import app.ui.semantics.SemanticsReceiver
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class SheetStateLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val extra: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> {
            val semantics = receiver as SemanticsReceiver
            val sheetState = primary as CacheManager
            // A Hidden sheet gets no actions; any other state gets dismiss. A half-expanded sheet
            // also gets expand, and a sheet elsewhere that has a HalfExpanded anchor gets collapse
            // instead.
            if (sheetState.swipeState.currentValue() != SheetVisibility.Hidden) {
                val scope = extra as CoroutineScope
                SemanticsHelpers.setDismissAction(semantics, SheetAction(1, sheetState, scope))
                val current = sheetState.swipeState
                val value = current.currentValue()
                if (value == SheetVisibility.HalfExpanded) {
                    val action = SheetAction(2, sheetState, scope)
                    (semantics as SemanticsConfig).set(SemanticsActionKeys.expandKey, AccessibilityActionValue(null, action))
                } else if (current.anchors().containsKey(SheetVisibility.HalfExpanded)) {
                    val action = SheetAction(3, sheetState, scope)
                    (semantics as SemanticsConfig).set(SemanticsActionKeys.collapseKey, AccessibilityActionValue(null, action))
                }
            }
            Unit
        }
        1 -> SheetSwipeState(receiver, primary as AnimationSpecHolder, extra as (Any?) -> Any?)
        else -> {
            val animation = receiver as AnimationProgress
            val screenState = primary as FilterOptionsScreenState
            val floatValue = (animation.value() as Number).toFloat()
            val holder = extra as kotlin.jvm.internal.e0_2
            // Only the change since the last frame is consumed, and the new value is stored in
            // holder.a. If holder.a holds 0 and frames report 0.3 then 0.7, the screen receives
            // 0.3 and then 0.4.
            screenState.consumeDelta(floatValue - holder.a)
            holder.a = (animation.value() as Number).toFloat()
            Unit
        }
    }
}
