package app.common

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * A list row that reports a click on its whole area.
 */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
