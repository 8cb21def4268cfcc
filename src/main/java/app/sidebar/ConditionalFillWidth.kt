package app.sidebar
import y0.*

import androidx.compose.foundation.layout.a_2
import k1.m_2
import app.compose.j_2
import app.compose.z_2
import app.functional.l_2

object ConditionalFillWidth : l_2<m_2, j_2, Int, m_2> {
    /**
     * Stateless singleton. The changed flags are not read. The composer calls wrap the a_2.f call
     * in this order.
     */
    override fun invoke(it: m_2, composer: j_2, changed: Int): m_2 {
        val composerImpl = composer as z_2
        composerImpl.l0(205548603)
        val weighted: m_2 = a_2.f(it, 1.0f, false)
        composerImpl.v(false)
        return weighted
    }
}
