package app.productlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import app.navigation.Typefaces
import app.plp.ProductListState
import app.product2.ButtonLinker
import com.dorravex.model.shared.product.ProductState

/** The app's Compose theme around a screen's content. */
@Composable
fun VennComposeTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)

/** The screen's padding: the system bars' insets, so content stays clear of them. */
@Composable
fun getMergedPaddingValues(buttonLinker: ButtonLinker): PaddingValues = WindowInsets.systemBars.asPaddingValues()

/** The pill under a product card: "Sold out" on a dark box when sold out, else the description. */
@Composable
fun SoldOutBox(product: ProductState, typefaces: Typefaces, description: String, isSoldOut: Boolean) {
    val text = if (isSoldOut) "Sold out" else description
    if (text.isEmpty()) return
    val typeface = typefaces.getTypefaceByName("regular")
    Text(
        text,
        Modifier.background(if (isSoldOut) Color.DarkGray else Color.Transparent).padding(4.dp, 2.dp),
        color = if (isSoldOut) Color.White else Color.Unspecified,
        fontFamily = typeface?.let { FontFamily(it) },
    )
}

/** The product's line under its card: its note on an intelligence screen, else its secondary label. */
fun ProductState.scaledOrSelectedDescriptionText(purpose: ProductListState, isIntelligenceScreen: Boolean): String? =
    if (isIntelligenceScreen) note else secondaryLabel
