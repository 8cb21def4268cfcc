/*
 * One lambda class with two behaviours chosen by kind. Kinds 0 and 1 focus the next ProgressStep
 * in list, and any other kind, including the secondary constructor's 2, returns a layout modifier
 * for a column item.
 */
package app.core

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import focus.ProgressStep
import keyboard.HashCapacityKt
import kotlin.jvm.internal.Lambda
import layout.ComposeColumnScope

class ProgressStepLambda(
    val index: Int,
    val kind: Int,
    val list: List<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(list: List<*>, index: Int) : this(index, 2, list)

    /**
     * For example, index 3 focuses list[4], while index 5 or higher does nothing.
     */
    fun advanceStep(scope: HashCapacityKt) {
        var next = index
        if (next < 5) {
            next++
            (list[next] as ProgressStep).requestFocus()
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 1 -> {
                advanceStep(p1 as HashCapacityKt)
                Unit
            }

            else -> {
                val scope = p1 as ComposeColumnScope
                val size = list.size
                val modifier = Modifier
                // Index equal to the list size gives weight 1 with fill. Otherwise the width
                // fraction is size over index, so size 6 at index 3 gives 2.0, with a square
                // aspect ratio.
                if (size == index) {
                    scope.weight(modifier, 1.0f, true)
                }
                else {
                    modifier
                        .fillMaxWidth(list.size.toFloat() / index.toFloat())
                        .aspectRatio(1.0f, false)
                }
            }
        }
    }
}
