/*
 * Renders one item of a list, grid or pager, with kind choosing among four layouts: a category
 * cell, a carousel image, a themed list row, or a product image sized from its box. The three
 * untyped fields and both invoke arguments carry different values per kind and are cast when
 * invoked, so pairing a kind with the wrong values throws ClassCastException.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.category.worker.ImageCarouselImageConfig
import app.product.ui.AppUtils
import app.ui.image.ImageComposables
import app.ui.lambdas.ListItemLambda
import app.ui.list.ListItemsConfig
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.vlayout.VCategoryGrid
import com.dorravex.model.vlayout.VImageCarousel
import kotlin.jvm.internal.p_2

internal class ItemRenderer(
    private val subject: Any?,
    private val style: Any?,
    private val extra: Any?,
    private val count: Int,
    val kind: Int,
) {
    /**
     * Fixes kind at 2, storing the label theme as subject, the list theme as style and the full
     * row list as extra.
     */
    constructor(count: Int, labelTheme: LabelTheme, listTheme: ListTheme, items: ArrayList<*>) :
        this(labelTheme, listTheme, items, count, 2)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?, argument: Any?) {
        when (kind) {
            0 -> {
                // argument is the index into the category list held as the value of the map entry
                // in subject.
                val index = argument as Int
                AppUtils.CategoryCell(
                    ((subject as Map.Entry<*, *>).value as List<*>)[index] as Category,
                    style as VCategoryGrid,
                    extra as Function1<Any?, Unit>,
                )
            }

            1 -> {
                // argument is the page number, which also indexes the image configs held in style.
                val page = argument as Int
                val carousel = subject as VImageCarousel
                ImageComposables.CarouselImage(
                    p_2.o2(Modifier, carousel.imagePadding),
                    carousel,
                    (style as List<*>)[page] as ImageCarouselImageConfig,
                    extra as Function1<Any?, Unit>,
                )
            }

            2 -> {
                // receiver is the row index and argument holds the row's items, while extra holds
                // all rows and is used only to spot the last one.
                val index = receiver as Int
                val items = argument as List<*>
                val modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()
                // Only the first row shows the label, and only when the count is one.
                val labelTheme = if (index == 0 && count == 1) subject as LabelTheme else null
                val listTheme = style as ListTheme
                p_2.n(modifier, ListItemsConfig(items, count), items, listTheme, ListItemLambda(items, 28), labelTheme)
                // With 3 rows in extra, rows 0 and 1 are followed by p_2.L0 and row 2 is not.
                if (index != (extra as List<*>).size - 1) {
                    p_2.L0(listTheme)
                }
            }

            else -> {
                val imageModifier = receiver as Modifier
                val imageUrl = argument as String
                val constraints = subject as BoxWithConstraintsScope
                val sizedModifier = imageModifier.width(constraints.maxWidth)
                val maxWidth = constraints.maxWidth
                val productCellTheme = style as ProductCellTheme?
                var heightMultiplier = 1.0f
                if (productCellTheme != null) {
                    productCellTheme.heightMultiplier?.let { heightMultiplier = it }
                }
                ImageComposables.ThemedImage(
                    sizedModifier.height(maxWidth * heightMultiplier),
                    imageUrl,
                    productCellTheme?.image,
                    contentScale = extra as ContentScale,
                )
            }
        }
    }
}
