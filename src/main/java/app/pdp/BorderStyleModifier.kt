/*
 * Modifier extensions that style product tags: two pass the primary label theme's border style to
 * ViewUtils.applyBorder, and the third clips to the secondary theme's corner radius.
 */
package app.pdp

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import injection.ViewUtils

fun Modifier.applyOverlapBorder(
    productTag: AnalyticsContext
): Modifier {
    return ViewUtils.applyBorder(this, productTag.primaryLabelTheme?.borderStyle)
}

fun Modifier.applyBorder(
    productTag: AnalyticsContext
): Modifier {
    return ViewUtils.applyBorder(
        this,
        productTag.primaryLabelTheme?.borderStyle
    )
}

/**
 * Any null in the chain, including a null tag, gives 0.dp, so the clip keeps square corners.
 */
fun Modifier.applyOverlap(productTag: AnalyticsContext?): Modifier = clip(
    RoundedCornerShape(
        productTag?.secondaryLabelTheme?.borderStyle?.cornerRadius?.dp ?: 0.dp
    )
)
