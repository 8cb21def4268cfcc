package y0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/*
 * The shrunk member names of the layout scopes (weight, align) that the compiled screens call on
 * a Row, Column or Box scope, as extensions beside the composer's.
 */

/** RowScope: modifier.weight(weight, fill). */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** RowScope: modifier.align(alignment). */
fun RowScope.b(modifier: Modifier, alignment: Alignment.Vertical): Modifier = with(this) { modifier.align(alignment) }

/** ColumnScope: modifier.weight(weight, fill). */
fun ColumnScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** ColumnScope: modifier.align(alignment). */
fun ColumnScope.b(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(this) { modifier.align(alignment) }

/** BoxScope: modifier.align(alignment). */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }
