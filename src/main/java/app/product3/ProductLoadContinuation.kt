package app.product3

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that moves [pagerState] to [page]. */
@OptIn(ExperimentalPagerApi::class)
fun scrollToPageAction(pagerState: PagerState, page: Int): suspend CoroutineScope.() -> Unit = {
    pagerState.scrollToPage(page)
}
