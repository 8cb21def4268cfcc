/*
 * Captures padding, an item list and four callbacks so they can be rendered later as composable
 * content. Kind 0 passes them to ComposeRuntime.ItemListContent, and any other kind to
 * ProductCellComposables.ProductListContent. Both calls receive the stored flags with the lowest
 * bit set, and the changed value given to invoke is not used.
 */
package app.ui.callbacks

import app.ui.compose3.ComposeRuntime
import app.ui.products.ProductCellComposables
import app.compose.Composer
import app.ui.scaffold.ScaffoldPaddingValues

class ComposableBinding(
    val padding: ScaffoldPaddingValues,
    val items: List<Any?>,
    val onSelect: (Any?, Any?) -> Unit,
    val onAction: () -> Unit,
    val onDismiss: () -> Unit,
    val onExtra: () -> Unit,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComposeRuntime.ItemListContent(
                padding,
                items,
                onSelect,
                onAction,
                onDismiss,
                onExtra,
                composer,
                flags or 1,
            )
            else -> ProductCellComposables.ProductListContent(
                padding,
                items,
                onSelect,
                onAction,
                onDismiss,
                onExtra,
                composer,
                flags or 1,
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
