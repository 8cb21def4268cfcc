package app.fragments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.loading.renderLoadingIndicator
import app.theme.LocalThemeConfig

/**
 * Trailing list item that shows a loading indicator while the next page is being appended.
 * Kinds 0 and 1 allow a missing [itemSource]; the other kinds expect it to be present.
 */
fun ordersHeaderItem(
    itemSource: LazyPagingItems<*>?,
    kind: Int,
): @Composable LazyItemScope.() -> Unit = {
    renderAppendLoading(itemSource, kind)
}

/**
 * Grid variant of [ordersHeaderItem].
 */
fun ordersGridHeaderItem(
    itemSource: LazyPagingItems<*>,
    kind: Int,
): @Composable LazyGridItemScope.() -> Unit = {
    renderAppendLoading(itemSource, kind)
}

@Composable
private fun renderAppendLoading(itemSource: LazyPagingItems<*>?, kind: Int) {
    // Kinds 0 and 1 accept a null itemSource: append is then null and no indicator is shown.
    val append = if (kind == 0 || kind == 1) {
        itemSource?.loadState?.append
    } else {
        // Any other kind throws NullPointerException when itemSource is null.
        itemSource!!.loadState.append
    }
    // Only an in-progress append shows the indicator; NotLoading and Error render nothing.
    if (append is LoadState.Loading) {
        Box(Modifier.fillMaxWidth()) {
            renderLoadingIndicator(themeConfig = LocalThemeConfig.current)
        }
    }
}
