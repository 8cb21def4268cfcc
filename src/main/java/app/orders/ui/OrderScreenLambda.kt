/*
 * Serves three roles chosen by kind. Kind 0 composes e0_2.f with an OrdersViewModelLambda action
 * and the shared icon content. Kind 1 draws a back chevron tinted from the settings theme. Any
 * other kind is a fold step over a coroutine context, checked against a flow collector's context.
 * target must match the kind (an OrdersViewModel, a SettingsTheme or a SafeCollector), or the cast
 * fails.
 */
package app.orders.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.orders.OrdersViewModelLambda
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.orders.OrdersViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class OrderScreenLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun renderContent(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                e0_2.f(
                    OrdersViewModelLambda(target as OrdersViewModel, 2),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    OrderComposableSingletons.iconContent,
                    composer,
                    805306368,
                    510,
                )
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val icon = p_2.p2(R.drawable.ic_chevron_left, composer)
                // Each step is null-safe, so a missing navigation bar, back button, text style or
                // colour passes a null textColor to p_2.i1.
                val navigationBar: NavigationBarTheme? = (target as SettingsTheme).navigationBar
                val backButton: LabelTheme? = navigationBar?.backButton
                val textStyle: TextStyle? = backButton?.textStyle
                val textColor: String? = textStyle?.textColor
                Icon(icon, null, null, Color(p_2.i1(textColor)), composer, 56, 4)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0, 1 -> {
                // Kinds 0 and 1 both go through renderContent, which branches on kind again.
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                // Context fold of a flow collector: counts matching elements, Int.MIN_VALUE marks a mismatch
                var count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Looks up the collector's own element under the same key. If it has none, the
                // result is null.
                val collectElement = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    while (true) {
                        if (emissionParentJob == null) {
                            break
                        }
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParentJob = emissionParentJob.parent
                    }
                    // The walk must end exactly at the collector's Job. Any other stopping point
                    // throws.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            (
                                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    emissionParentJob + ", expected child of " + collectJob +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                                ).toString(),
                        )
                    }
                    // A Job match adds one only when the collector has a Job. For example, if
                    // collectJob is null and the walk ends at null, count is returned unchanged.
                    return if (collectJob != null) count + 1 else count
                }
                if (element !== collectElement) {
                    // A differing element forces the result negative. For example, a mismatch
                    // followed by two matches gives Int.MIN_VALUE + 2.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
