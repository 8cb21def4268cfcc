package app.sidebar
import androidx.compose.foundation.layout.aspectRatio
import y0.*

import androidx.compose.ui.Modifier
import app.compose.j_2
import app.compose.z_2
import app.functional.l_2

object ConditionalFillWidth : l_2<Modifier, j_2, Int, Modifier> {
    /**
     * Stateless singleton. The changed flags are not read. The composer calls wrap the aspectRatio call
     * in this order.
     */
    override fun invoke(it: Modifier, composer: j_2, changed: Int): Modifier {
        val composerImpl = composer as z_2
        composerImpl.l0(205548603)
        val weighted: Modifier = it.aspectRatio(1.0f, false)
        composerImpl.v(false)
        return weighted
    }
}
