/*
 * Fills the whole draw scope with the default colour through DrawHelper, passing the remaining
 * arguments as fixed values.
 */
package app.login

import drawing.DrawHelper
import drawing.DrawScope
import graphics.Color2
import kotlin.jvm.internal.Lambda

object CanvasDrawer : Lambda<Unit>(1), Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        DrawHelper.drawColor(drawScope, Color2.DEFAULT_COLOR, 0.0F, 0L, 126)
    }
}
