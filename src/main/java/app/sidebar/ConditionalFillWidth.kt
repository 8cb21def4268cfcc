package app.sidebar
import androidx.compose.foundation.layout.aspectRatio
import y0.*

import k1.m_2
import app.compose.j_2
import app.compose.z_2
import app.functional.l_2

object ConditionalFillWidth : l_2<m_2, j_2, Int, m_2> {
    /**
     * Stateless singleton. The changed flags are not read. The composer calls wrap the aspectRatio call
     * in this order.
     */
    override fun invoke(it: m_2, composer: j_2, changed: Int): m_2 {
        val composerImpl = composer as z_2
        composerImpl.l0(205548603)
        val weighted: m_2 = it.aspectRatio(1.0f, false)
        composerImpl.v(false)
        return weighted
    }
}
