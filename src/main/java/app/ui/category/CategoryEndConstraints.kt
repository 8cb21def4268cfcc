package app.ui.category

import constraint.ConstrainScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import datacenter.CornerTagComposables

/**
 * Constraints of the trailing icon: pinned to the parent's end, centred vertically.
 */
object CategoryEndConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    /**
     * There is no start link, so the icon sits at the end and is not stretched across the row.
     */
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        CornerTagComposables.linkHorizontal(scope.end, parent.end)
        CornerTagComposables.linkVertical(scope.top, parent.top, 0.0f, 6)
        CornerTagComposables.linkVertical(scope.bottom, parent.bottom, 0.0f, 6)
    }
}
