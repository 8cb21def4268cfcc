/*
 * Supplies the body for one indexed item in one of two modes, set by the constructor. Mode 0 draws
 * a category cell: it picks the selected or unselected theme by comparing the row's category with
 * the shared selection state. It then builds a themed modifier and hands everything to p_2.l. Mode
 * 1 passes one string item to caller-supplied content inside a graphics layer driven by
 * ImageSwipeLayerBlock.
 */
package app.shop.navigation

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.backgrounds.BackgroundModifiers
import app.borders.BorderModifiers
import app.compose.ComposableLambdas
import app.imageswipe.ImageSwipeLayerBlock
import app.prefs.ScreenOrigin
import com.dorravex.model.api.Category
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.plp.ImageSwipeConfig
import com.dorravex.model.theme.shop.ShopTheme

/**
 * The fields are shared by both modes. themeOrContent holds the ShopTheme or the content function,
 * and themeOrConfig the ListTheme or the swipe config. stateOrAction holds the click handler or
 * the ProductState, stateOrProduct the selection state or the ScreenOrigin, and pagerState the
 * expanded state or the pager state.
 */
class CategoryPagerContent private constructor(
    val variant: Int,
    val items: List<*>,
    val changedFlags: Int,
    val themeOrContent: Any?,
    val themeOrConfig: Any?,
    val stateOrAction: Any?,
    val stateOrProduct: Any?,
    val pagerState: State<*>
) : (Any?, Int, Composer, Int) -> Unit {

    constructor(
        items: List<Category>,
        shopTheme: ShopTheme,
        listTheme: ListTheme,
        onCategoryClick: (Category) -> Unit,
        changedFlags: Int,
        selectedCategoryState: MutableState<Category?>,
        expandedState: MutableState<Boolean>
    ) : this(0, items, changedFlags, shopTheme, listTheme, onCategoryClick, selectedCategoryState, expandedState)

    constructor(
        content: Function4<*, *, *, *, *>,
        items: List<String>,
        changedFlags: Int,
        config: ImageSwipeConfig,
        productState: ProductState,
        origin: ScreenOrigin,
        pagerState: State<*>
    ) : this(1, items, changedFlags, content, config, productState, origin, pagerState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: Any?,
        index: Int,
        composer: Composer,
        int: Int
    ) {
        val modifier = Modifier

        when (variant) {
            0 -> {
                // Same dirty-bit scheme as a lazy row: the scope adds 4 or 2, the index adds 32 or
                // 16, and the body is skipped only at a masked value of 146 with a skipping
                // composer.
                var dirty = int
                if ((int and 0xe) == 0) {
                    dirty = dirty or (if (composer.changed(scope as LazyItemScope)) 4 else 2)
                }
                if ((int and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val currentCategory = items[index] as Category
                if ((((dirty and 0x70) or (dirty and 0xe)) and 0x281) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val shopTheme = themeOrContent as ShopTheme
                val selectedCategoryState = stateOrProduct as MutableState<Category?>
                // There is no noSelection theme here: every row that does not match the selection
                // uses unselected, including when nothing is selected.
                val cellTheme = if (currentCategory == kotlin.jvm.internal.p_2.J0(selectedCategoryState)) {
                    shopTheme.list?.cell?.selected
                } else {
                    shopTheme.list?.cell?.unselected
                }
                // The modifier is built inside out: background with the cell colour and shared
                // shape, then border, then a_2.i with the elevation, or NaN when there is none; no
                // list padding is added.
                val cellModifier = androidx.compose.ui.draw.a_2.i(
                    BorderModifiers.themedBorder(
                        BackgroundModifiers.themedBackground(
                            modifier,
                            cellTheme?.backgroundColor,
                            ComposableLambdas.backgroundShape
                        ),
                        cellTheme?.borderStyle
                    ),
                    cellTheme?.elevation ?: Float.NaN,
                    null,
                    30
                )
                // Every row, the last one included, gets the list's separator.
                val separatorTheme = (themeOrConfig as ListTheme).separator
                val selectedCategory = selectedCategoryState.value
                val children = selectedCategoryState.value?.children ?: emptyList()
                val onCategoryClick = stateOrAction as (Category) -> Unit
                // As in CategoryItemsContent, the flags move bits 7 to 9 of changedFlags to bits
                // 19 to 21 and add 0x49240; the click action is built with variant 1.
                kotlin.jvm.internal.p_2.l(
                    cellModifier,
                    cellTheme,
                    separatorTheme,
                    currentCategory,
                    children,
                    selectedCategory,
                    onCategoryClick,
                    CategoryClickAction(
                        selectedCategoryState,
                        currentCategory,
                        onCategoryClick,
                        selectedCategoryState,
                        1
                    ),
                    composer,
                    changedFlags shl 12 and 0x380000 or 0x49240,
                    0
                )
            }

            else -> {
                // An empty list gives an empty string for any index; otherwise the index must be
                // in range. The flags pass bits 16 to 18 of changedFlags as bits 7 to 9, so
                // 0x10000 becomes 0x80.
                val item = if (items.isNotEmpty()) items[index] as String else ""
                (themeOrContent as Function4<Modifier, String, Composer, Int, Unit>).invoke(
                    modifier.graphicsLayer(ImageSwipeLayerBlock(
                        themeOrConfig as ImageSwipeConfig,
                        stateOrAction as ProductState,
                        stateOrProduct as ScreenOrigin,
                        pagerState,
                        20
                    )).wrapContentHeight().wrapContentWidth(),
                    item,
                    composer,
                    changedFlags shr 9 and 0x380
                )
            }
        }
    }

}
