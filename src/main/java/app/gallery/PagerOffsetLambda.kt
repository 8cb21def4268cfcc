/*
 * Computes a one-axis offset from a pager's position: kind 0 puts it on x and any other kind on y,
 * with 0 on the other axis. invoke wraps the Long from computeOffset in j_2.
 */
package app.gallery

import androidx.compose.foundation.pager.PagerState
import x2.j_2

class PagerOffsetLambda(
    private val itemSize: Float,
    private val spacing: Float,
    private val kind: Int,
    private val pagerState: Any?
) : (x2.b) -> j_2 {

    // Kind 0 offsets along x, any other kind along y.
    fun computeOffset(density: x2.b): Long {
        return when (this.kind) {
            0 -> {
                val pager = pagerState as PagerState
                val pageOffset = pager.i()
                val offsetSpan = itemSize + spacing
                // j() plus i() is clamped to 0..n()-1, so n() must be at least 1. For example, 2 +
                // 0.5 with n() = 3 gives 2.0, and itemSize 40 plus spacing 8 gives V(96).
                val coerced = (pager.j() + pageOffset).coerceIn(0.0f, (pager.n() - 1).toFloat())
                uk.b.y(density.V(offsetSpan * coerced), 0)
            }
            else -> {
                val pager = pagerState as PagerState
                val pageOffset = pager.i()
                val offsetSpan = itemSize + spacing
                val coerced = (pager.j() + pageOffset).coerceIn(0.0f, (pager.n() - 1).toFloat())
                uk.b.y(0, density.V(offsetSpan * coerced))
            }
        }
    }

    override fun invoke(density: x2.b): j_2 {
        val offset = computeOffset(density)
        return j_2(offset)
    }
}
