package app.settings

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Links the top, start and end of the element to its parent.
 */
object ConstraintsBuilder : Function1<ConstrainScope, Unit> {
    /**
     * The bottom is left unlinked; linking both start and end centres the element horizontally at
     * the parent's top.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
