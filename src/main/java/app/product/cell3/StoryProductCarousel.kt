package app.product.cell3

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.image.UrlImage
import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.story.StoryTheme
import kotlin.math.roundToInt

/** The row of [ProductCellFactory.ProductCarousel]; dragging moves it by [offset], never right of its start. */
@Composable
internal fun StoryProductCarousel(
    products: List<Product>,
    theme: StoryTheme,
    offset: MutableState<Float>,
    visibility: MutableState<Boolean>,
    modifier: Modifier
) {
    if (!visibility.value) return
    val background = runCatching { Color(android.graphics.Color.parseColor(theme.backgroundColor)) }
        .getOrDefault(Color.White)
    val drag = rememberDraggableState { delta -> offset.value = (offset.value + delta).coerceAtMost(0f) }
    Row(
        modifier = modifier.fillMaxWidth().background(background)
            .draggable(drag, Orientation.Horizontal)
            .offset { IntOffset(offset.value.roundToInt(), 0) }
            .wrapContentWidth(align = Alignment.Start, unbounded = true)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        products.forEach { product ->
            Column(modifier = Modifier.width(120.dp)) {
                UrlImage(
                    modifier = Modifier.size(120.dp),
                    url = product.images.firstOrNull()?.url,
                    contentScale = ContentScale.Crop
                )
                Text(text = product.name, maxLines = 2)
            }
        }
    }
}
