package app.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** The shrunk name of RowScope.weight that this package's compiled row content calls: [modifier] weighted by [weight]. */
internal fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
