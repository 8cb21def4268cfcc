package drawscope

/** Compose's drawing scope, under the package name the drawing lambdas import it from. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
