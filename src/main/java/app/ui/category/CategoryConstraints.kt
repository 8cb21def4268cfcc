/*
 * Supplies the label constraints for both category cell layouts, and both modes set a default
 * width spec last. Mode 0 starts the label after the picture and ties its top and bottom to the
 * parent. Other modes span the label across the picture's width, or the parent's width when the
 * url is empty, and tie only its bottom to the parent.
 */
package app.ui.category

import com.dorravex.model.api.Category
import constraint.ConstrainScope
import constraint.LayoutTag
import helpers.AppHelpers
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import datacenter.CornerTagComposables

/**
 * Constraints of a category cell's label, placed relative to the image reference.
 */
class CategoryConstraints(
    @JvmField val category: Category,
    @JvmField val imageRef: LayoutTag,
    @JvmField val mode: Int
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {

    fun constrain(scope: ConstrainScope) {
        val imageRef = this.imageRef
        val category = this.category
        when (mode) {
            0 -> {
                val image = category.image
                val parent = scope.parent
                // With no image, the label starts at the parent's start. Otherwise it starts at
                // the picture reference's end.
                CornerTagComposables.linkHorizontal(scope.start, if (image != null) imageRef.end else parent.start)
                CornerTagComposables.linkVertical(scope.top, parent.top, 0.0f, 6)
                CornerTagComposables.linkVertical(scope.bottom, parent.bottom, 0.0f, 6)
                scope.setWidth(AppHelpers.createDefaultSpec())
            }

            else -> {
                // An empty image url spans the label across the parent instead of the image.
                val noImage = category.image?.url == ""
                val parent = scope.parent
                // A null image gives a null url, which is not equal to an empty string. So the
                // label is still tied to the picture reference's start and end.
                CornerTagComposables.linkHorizontal(scope.start, if (noImage) parent.start else imageRef.start)
                val endTarget = if (category.image?.url == "") parent.end else imageRef.end
                CornerTagComposables.linkHorizontal(scope.end, endTarget)
                CornerTagComposables.linkVertical(scope.bottom, parent.bottom, 0.0f, 6)
                scope.setWidth(AppHelpers.createDefaultSpec())
            }
        }
    }

    override fun invoke(scope: ConstrainScope) {
        constrain(scope)
    }
}
