package app.gallery

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.Density

/*
 * The shrunk member names of Compose's pager state (i the offset fraction of the current page,
 * j the current page, n the page count) and of the density (V rounds a dp value to pixels) that
 * this package's compiled lambdas read.
 */
internal fun PagerState.i(): Float = currentPageOffsetFraction
internal fun PagerState.j(): Int = currentPage
internal fun PagerState.n(): Int = pageCount
internal fun Density.V(dp: Float): Int = with(this) { androidx.compose.ui.unit.Dp(dp).roundToPx() }
