/*
 * Chooses its result by kind. Kinds 0–3 query intrinsic sizes of a Measurable with viewId as the
 * argument, kind 4 gives an index distance, kind 5 builds a FragmentContainerView with id viewId,
 * and any other kind gives an ItemLayout for viewId.
 */
package app.animation

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import app.layout.Measurable
import app.ui.screens.ItemLayout
import app.ui.screens.ItemScope
import app.ui.screens.ScreenItem

class ViewBuilderLambda(
    val viewId: Int,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 gives the minimum width, 1 the maximum width, 2 the minimum height, and any other
     * kind the maximum height.
     */
    fun select(measurable: Measurable): Int? = when (kind) {
        0 -> measurable.minIntrinsicWidth(viewId)
        1 -> measurable.maxIntrinsicWidth(viewId)
        2 -> measurable.minIntrinsicHeight(viewId)
        else -> measurable.maxIntrinsicHeight(viewId)
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 1, 2, 3 -> return select(arg as Measurable)
            4 -> {
                val screenItem = arg as ScreenItem
                // A screen item at index 7 with viewId 3 yields 4.
                return screenItem.index - viewId
            }
            5 -> {
                val context = arg as Context
                return FragmentContainerView(context).apply { id = viewId }
            }
            else -> {
                val itemScope = arg as ItemScope
                return ItemLayout(viewId)
            }
        }
    }
}
