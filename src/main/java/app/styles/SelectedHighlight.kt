package app.styles

import androidx.compose.ui.graphics.Color

/**
 * Background of the selected row of an unthemed selector: a light grey.
 */
val SelectedHighlight = Color(0xFFF5F5F5)
