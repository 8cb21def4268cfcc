/*
 * Draws grid items as rows of two equal squares, plus a helper that turns each item's colour
 * string into a Compose colour. ScreenContent reads the hosting view once, splits the items into
 * pairs and passes each item's background string to squareColor, which falls back to dark grey
 * when the string is missing or cannot be parsed.
 */
package app.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.sidebar.ColoredSquareGridItem
import coil.compose.AsyncImage

/**
 * The coloured square grid (ColoredSquareGridView): two squares a row, each filled with its
 * background colour or image and its title in the middle; a tap runs the item's click listener with
 * the hosting view.
 */
@Composable
fun ScreenContent(items: List<ColoredSquareGridItem>) {
    // Read once here so every square's click listener gets the hosting Android view.
    val view = LocalView.current
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // An odd count leaves a last row of one item: for example, 5 items give rows of 2, 2 and
        // 1.
        items.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
                row.forEach { item ->
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .background(squareColor(item.backgroundColor))
                            .clickable { item.onClickListener?.onClick(view) }
                    ) {
                        // The image is drawn before the title, because a Box draws its children in
                        // order and the title must sit on top.
                        item.backgroundImage?.let {
                            AsyncImage(model = it, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
                        }
                        Text(text = item.title, color = Color.White, textAlign = TextAlign.Center, modifier = Modifier.padding(8.dp))
                    }
                }
                // For a lone item the spacer takes the second weight, so the square keeps half the
                // width instead of filling the row.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

private fun squareColor(hex: String?): Color = try {
    // A leading # is added when missing, so "FF0000" and "#FF0000" parse the same way.
    hex?.let { Color(android.graphics.Color.parseColor(if (it.startsWith("#")) it else "#$it")) } ?: Color.DarkGray
} catch (e: IllegalArgumentException) {
    // parseColor throws on an unknown colour string, which then shows dark grey instead of failing
    // the composition.
    Color.DarkGray
}
