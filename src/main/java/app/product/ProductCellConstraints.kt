/*
 * Lays out a tag with its top linked to the parent's top and its end to the parent's end; the
 * shared stateless INSTANCE serves every call.
 */
package app.product

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda
import datacenter.CornerTagComposables

internal class ProductCellConstraints : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override operator fun invoke(scope: ConstrainScope) {
        val top = scope.top
        val parent = scope.parent
        CornerTagComposables.linkHorizontalAnchor(top, parent.top, 0.0f, 6)
        CornerTagComposables.linkVerticalAnchor(scope.end, parent.end)
    }

    companion object {
        @JvmField
        val INSTANCE = ProductCellConstraints()
    }
}
