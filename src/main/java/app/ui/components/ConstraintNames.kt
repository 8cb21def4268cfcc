package app.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/*
 * The shrunk member names of ConstraintLayout's constrain scope (c the parent, d start, e top,
 * f end, g bottom) and of a layout reference (b start, c top, d end, e bottom) that this package's
 * compiled constraint blocks read.
 */
internal val ConstrainScope.c: ConstrainedLayoutReference get() = parent
internal val ConstrainScope.d get() = start
internal val ConstrainScope.e get() = top
internal val ConstrainScope.f get() = end
internal val ConstrainScope.g get() = bottom
internal val ConstrainedLayoutReference.b get() = start
internal val ConstrainedLayoutReference.c get() = top
internal val ConstrainedLayoutReference.d get() = end
internal val ConstrainedLayoutReference.e get() = bottom
