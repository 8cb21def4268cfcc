package app.product.cell3

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.plp.ImageSwipeConfig
import kotlin.jvm.internal.p_2

/**
 * A cell's image paging button: a 24dp arrow (back for the previous image, forward for the next),
 * tinted with the swipe config's paging button colour (black when it has none).
 */
@Composable
internal fun PagingButton(swipeConfig: ImageSwipeConfig, isNext: Boolean) {
    Icon(
        imageVector = if (isNext) Icons.Filled.KeyboardArrowRight else Icons.Filled.KeyboardArrowLeft,
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = Color(p_2.i1(swipeConfig.pagingButtonColor?.color)),
    )
}
