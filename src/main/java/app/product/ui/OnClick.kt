package app.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Runs [action] when the element is tapped. */
fun Modifier.onClick(action: () -> Unit): Modifier = clickable(onClick = action)
