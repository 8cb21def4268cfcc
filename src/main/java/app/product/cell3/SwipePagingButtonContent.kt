/*
 * Supplies the content of an animated paging button. When invoked inside an
 * AnimatedVisibilityScope, it draws a single icon through IconComposables, tinted from the swipe
 * configuration's paging button colour. The variant chosen at construction decides where the icon
 * comes from and whether the icon also fills the available height.
 */
package app.product.cell3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.layout.IconComposables
import com.dorravex.model.theme.plp.ImageSwipeConfig
import icons.PagingIcons

class SwipePagingButtonContent(private val swipeConfig: ImageSwipeConfig, private val variant: Int) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    /**
     * The trailing Int of the composable lambda shape is not used; drawing is done with the
     * composer that is passed in.
     */
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer?, i: Int) {
        animatedVisibilityScope.drawPagingButton(composer)
    }

    // Draws the 24dp paging icon tinted with the configured colour, using the lambda's composer.
    fun AnimatedVisibilityScope.drawPagingButton(composer: Composer?) {
        // Only variant 0 adds fillMaxHeight; any other value uses the icon from PagingIcons at a
        // fixed 24dp.
        if (variant == 0) {
            IconComposables.icon(
                kotlinx.coroutines.e0_2.t1(),
                Modifier.size(24f.dp).fillMaxHeight(),
                Color(kotlin.jvm.internal.p_2.i1(swipeConfig.getPagingButtonColor()?.getColor())),
                composer,
                432,
                0,
            )
        } else {
            IconComposables.icon(
                PagingIcons.pagingButtonIcon(),
                Modifier.size(24f.dp),
                Color(kotlin.jvm.internal.p_2.i1(swipeConfig.getPagingButtonColor()?.getColor())),
                composer,
                432,
                0,
            )
        }
    }
}
