package app.product3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.image.ImageScale
import app.image.RemoteImage
import app.ui.onTap
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope

/** Page of the vertical image pager: shows the image at [page] of the product at [productIndex]. */
@OptIn(ExperimentalPagerApi::class)
fun productImagePage(
    readyState: ProductListState,
    productIndex: Int,
    toggleState: MutableState<Boolean>
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val image = readyState.products[productIndex].product?.images?.getOrNull(page)
    if (image != null) {
        // Reached only when the product has an image at this page; otherwise the page stays blank.
        val url = image.url
        // The tap lambda is remembered per toggleState, so recompositions reuse it; each tap flips
        // the flag.
        RemoteImage(
            modifier = Modifier.fillMaxSize()
                .onTap(remember(toggleState) { { toggleState.value = !toggleState.value } }),
            url = url,
            contentScale = ImageScale.Crop
        )
    }
}

/** Lazy list item that renders the row at its index with [rowContent]. */
fun <T> rowItem(
    rows: List<List<T>>,
    rowContent: @Composable (index: Int, row: List<T>) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    rowContent(index, rows[index])
}
