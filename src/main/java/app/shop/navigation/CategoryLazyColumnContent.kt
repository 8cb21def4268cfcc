/*
 * Fills a LazyListScope with one of two layouts, fixed by the constructor used. One is a category
 * layout listing the selected category's children. The other is a product layout with a header,
 * one entry per item and an optional discover-more entry. Both layouts share one set of untyped
 * fields, so each field means something different per variant and buildList casts it back. Entries
 * appear in the order they are added, so the header comes first and discover-more last.
 */
package app.shop.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.compose.ComposableLambdas
import app.di.InfoConfigRepository2
import app.discover.state.ViewState
import app.product3.ProductPagerContent
import app.story.ComposableSlotLambda
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.shop.ShopTheme

/**
 * Only the two public constructors reach this one, so each variant's casts in buildList match the
 * types that were stored.
 */
class CategoryLazyColumnContent private constructor(
    val variant: Int,
    val categoryStateOrList: Any?,
    val shopTheme: Any?,
    val listTheme: Any?,
    val onCategoryClick: Function<*>,
    val changedFlags: Int,
    val stateA: Any?,
    val stateB: Any?
) : (LazyListScope) -> Unit {

    /**
     * Variant 1 stores the repository in shopTheme, the header in listTheme and itemContent in
     * onCategoryClick. The discover-more content and its items go in stateA and stateB.
     */
    constructor(
        items: List<*>,
        infoConfigRepository: InfoConfigRepository2,
        header: Function2<*, *, *>,
        changedFlags: Int,
        itemContent: Function4<*, *, *, *, *>,
        discoverMoreContent: Function4<*, *, *, *, *>,
        discoverMoreItems: List<*>
    ) : this(1, items, infoConfigRepository, header, itemContent, changedFlags, discoverMoreContent, discoverMoreItems)

    constructor(
        categoryState: ViewState,
        shopTheme: ShopTheme,
        listTheme: ListTheme,
        onCategoryClick: (Category) -> Unit,
        changedFlags: Int,
        selectedCategoryState: MutableState<Category?>,
        expandedState: MutableState<Boolean>
    ) : this(0, categoryState, shopTheme, listTheme, onCategoryClick, changedFlags, selectedCategoryState, expandedState)

    override fun invoke(lazyListScope: LazyListScope) {
        buildList(lazyListScope)
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildList(lazyListScope: LazyListScope) {
        when (variant) {
            0 -> {
                val catState = categoryStateOrList as ViewState
                // A missing selected category yields zero items instead of an error.
                val categories = catState.selectedCategory?.children ?: emptyList()
                // Arguments follow LazyListScope.items: the count, no key, c0.e_2 in the
                // contentType slot, then a CategoryPagerContent that indexes this same children
                // list, so every index it receives is in range.
                lazyListScope.items(
                    categories.size,
                    null,
                    c0.e_2(categories, 23),
                    ComposableLambdas.composableLambda(
                        -1091073711,
                        CategoryPagerContent(
                            categories,
                            shopTheme as ShopTheme,
                            listTheme as ListTheme,
                            onCategoryClick as (Category) -> Unit,
                            changedFlags,
                            stateA as MutableState<Category?>,
                            stateB as MutableState<Boolean>,
                        ),
                        true))
            } else -> {
                // The header row is one item without key or content type, given to
                // ComposableSlotLambda with variant 1.
                lazyListScope.item(
                    null, null,
                    ComposableLambdas.composableLambda(
                        532153849,
                        ComposableSlotLambda(
                            listTheme as Function2<*, *, *>,
                            changedFlags,
                            1
                        ),
                        true
                    )
                )
                val items = categoryStateOrList as List<*>
                lazyListScope.items(
                    items.size,
                    null,
                    c0.e_2(items, 25),
                    ComposableLambdas.composableLambda(
                        -1091073711,
                        ProductPagerContent(
                            items,
                            onCategoryClick as Function4<*, *, *, *, *>,
                            changedFlags
                        ),
                        true
                    )
                )
                // The repository config is read each time the list is built, and the discover-more
                // entry is added only when discoverMoreSection is true.
                if ((shopTheme as InfoConfigRepository2).config().discoverMoreSection) {
                    lazyListScope.item(
                        null, null,
                        ComposableLambdas.composableLambda(
                            -1790118316,
                            y0.n_2(
                                stateA as Function4<*, *, *, *, *>,
                                stateB as List<*>,
                                changedFlags,
                                2
                            ),
                            true
                        )
                    )
                }
            }

        }
    }
}
