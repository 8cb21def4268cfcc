/*
 * Two top bar composables that choose the title the same way: the options title when it is
 * non-empty, otherwise the list view state's title. TopBarTitle passes the theme's navigation bar
 * title straight through. TopBarContent instead keeps that title in remembered state, which
 * VennTopBar can overwrite through onTitleChange.
 */
package app.productlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import appbar.AppBarScope
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductListTheme
import components.VennTopBar
import kotlin.jvm.internal.k2
import app.plp.ViewState

@Composable
fun AppBarScope.TopBarTitle(
    state: ProductListFragmentOptions,
    productListState: ViewState,
    theme: ProductListTheme?
) {
    val title = if (state.title.isNullOrEmpty()) productListState.title else state.title
    VennTopBar(
        titleMaxLines = 2,
        titleMinLines = 1,
        title = title,
        largeTitle = theme?.navigationBar?.title
    )
}

@Composable
fun AppBarScope.TopBarContent(
    theme: ProductListTheme?,
    state: ProductListFragmentOptions,
    productListState: ViewState
) {
    // Expandable navigation bars render no title here.
    if (theme?.navigationBar?.isExpandable != true) {
        // This remember has no keys, so the value is computed once, and a later theme with a
        // different title does not replace it.
        val largeTitle = remember {
            k2(theme?.navigationBar?.title)
        }
        val title = if (state.title.isNullOrEmpty()) productListState.title else state.title
        VennTopBar(
            titleMaxLines = 2,
            titleMinLines = 1,
            title = title,
            largeTitle = largeTitle.value,
            onTitleChange = remember(largeTitle) { { newValue: LabelTheme? -> largeTitle.value = newValue } }
        )
    }
}
