package app.startscreen

import app.home.start.StartFragmentReadyStateItem

/**
 * Recomposition entry for the start screen item lists; [index] selects which list
 * composable is called again with the same items and click handler.
 */
class ItemListContent(
    private val changed: Int,
    private val index: Int,
    private val items: List<StartFragmentReadyStateItem>,
    private val onItemClick: Function1<StartFragmentReadyStateItem, Unit>
) : (y0.j_2, Int) -> Unit {
    /**
     * ORing 1 into changed sets bit 0 for the list called again. The changedFlags given to invoke
     * are ignored, and every index other than 0 takes the second call.
     */
    private fun renderList(composer: y0.j_2) {
        when (index) {
            0 -> kotlin.jvm.internal.p_2.b0(items, onItemClick, composer, changed or 1)
            else -> kotlin.jvm.internal.p_2.c0(items, onItemClick, composer, changed or 1)
        }
    }

    override fun invoke(composer: y0.j_2, changedFlags: Int) {
        renderList(composer)
    }
}
