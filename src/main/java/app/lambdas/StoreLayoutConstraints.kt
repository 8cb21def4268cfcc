/*
 * Supplies ConstraintLayout placement rules as a function object. An instance captures a reference
 * and an index, and when constrainAs calls invoke with the child's ConstrainScope, the index picks
 * one fixed set of edge links against that reference or the parent. The index is fixed at
 * construction, so one instance always applies the same branch, and any index outside 0 to 27
 * falls to the else branch. A few branches also pass a value to b after linking.
 */
package app.lambdas

import app.popup.f_2
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import c3.w_2

/**
 * Constraint blocks for constrainAs.
 * [index] selects which block is applied; [parentRef] is the reference the blocks link against.
 */
class StoreLayoutConstraints(
    private val parentRef: ConstrainedLayoutReference,
    private val index: Int
) : (ConstrainScope) -> Unit {
    /**
     * Branches only link edges. When both opposite edges on one axis are linked, ConstraintLayout
     * centers the child between those anchors. For example, index 0 puts the top 24 dp below
     * parentRef's bottom and the bottom at the parent's bottom, so the child is centered
     * vertically in the space under parentRef and horizontally across the parent.
     */
    override fun invoke(r: ConstrainScope) {
        when (index) {
            0 -> {
                r.top.linkTo(parentRef.bottom, 24.dp)
                r.bottom.linkTo(r.parent.bottom)
                r.start.linkTo(r.parent.start)
                r.end.linkTo(r.parent.end)
            }
            // The child sits directly above parentRef, with its end edge on the parent's end.
            1 -> {
                r.bottom.linkTo(parentRef.top)
                r.end.linkTo(r.parent.end)
            }
            2 -> {
                r.top.linkTo(parentRef.bottom)
                r.start.linkTo(r.parent.start)
                r.b(createDefaultSpec())
            }
            3 -> {
                r.top.linkTo(parentRef.top)
                r.end.linkTo(r.parent.end)
                r.b(w_2(f_2.e))
            }
            4 -> {
                r.top.linkTo(parentRef.bottom)
                r.end.linkTo(r.parent.end)
            }
            // The child is centered vertically on parentRef and shares its end edge.
            5 -> {
                r.top.linkTo(parentRef.top)
                r.bottom.linkTo(parentRef.bottom)
                r.end.linkTo(parentRef.end)
            }
            6 -> {
                r.top.linkTo(parentRef.bottom)
                r.bottom.linkTo(r.parent.bottom)
                r.start.linkTo(r.parent.start)
                r.end.linkTo(r.parent.end)
            }
            7 -> {
                r.top.linkTo(parentRef.top)
                r.start.linkTo(parentRef.start)
            }
            8 -> {
                r.top.linkTo(parentRef.bottom)
                r.start.linkTo(parentRef.start)
            }
            9 -> {
                r.top.linkTo(parentRef.top)
                r.end.linkTo(r.parent.end)
            }
            10 -> {
                r.top.linkTo(parentRef.bottom)
                r.end.linkTo(r.parent.end)
            }
            // Indexes 11 and 12 link the same edges, as do 15 and 16 and also 20 and 21, so each
            // pair gives the same placement.
            11 -> {
                r.start.linkTo(r.parent.start)
                r.top.linkTo(parentRef.bottom)
            }
            12 -> {
                r.start.linkTo(r.parent.start)
                r.top.linkTo(parentRef.bottom)
            }
            // The child is centered horizontally on parentRef and shares its bottom edge.
            13 -> {
                r.start.linkTo(parentRef.start)
                r.end.linkTo(parentRef.end)
                r.bottom.linkTo(parentRef.bottom)
            }
            14 -> {
                r.end.linkTo(r.parent.end)
                r.bottom.linkTo(r.parent.bottom)
                r.top.linkTo(parentRef.bottom)
            }
            15 -> {
                r.start.linkTo(parentRef.start)
                r.bottom.linkTo(parentRef.bottom)
            }
            16 -> {
                r.start.linkTo(parentRef.start)
                r.bottom.linkTo(parentRef.bottom)
            }
            // The child is centered in the band between the parent's top and parentRef's top, and
            // horizontally across the parent.
            17 -> {
                r.start.linkTo(r.parent.start)
                r.top.linkTo(r.parent.top)
                r.end.linkTo(r.parent.end)
                r.bottom.linkTo(parentRef.top)
            }
            // The top is 8 dp below parentRef's bottom, and the child is centered horizontally in
            // the parent.
            18 -> {
                r.start.linkTo(r.parent.start)
                r.end.linkTo(r.parent.end)
                r.top.linkTo(parentRef.bottom, 8.dp)
            }
            19 -> {
                r.top.linkTo(parentRef.bottom)
                r.start.linkTo(r.parent.start)
                r.end.linkTo(r.parent.end)
                r.bottom.linkTo(r.parent.bottom)
            }
            20 -> {
                r.top.linkTo(parentRef.bottom)
                r.start.linkTo(r.parent.start)
            }
            21 -> {
                r.top.linkTo(parentRef.bottom)
                r.start.linkTo(r.parent.start)
            }
            22 -> {
                r.top.linkTo(parentRef.bottom)
                r.start.linkTo(r.parent.start)
                r.end.linkTo(r.parent.end)
            }
            23 -> {
                r.end.linkTo(r.parent.end)
                r.bottom.linkTo(parentRef.top)
            }
            24 -> {
                r.start.linkTo(r.parent.start)
                r.bottom.linkTo(parentRef.top)
            }
            25 -> {
                r.top.linkTo(parentRef.top)
                r.end.linkTo(r.parent.end)
                r.b(createAlternateSpec())
            }
            // The child starts at parentRef's end edge and is centered vertically on parentRef.
            26 -> {
                r.top.linkTo(parentRef.top)
                r.start.linkTo(parentRef.end)
                r.bottom.linkTo(parentRef.bottom)
                r.b(createDefaultSpec())
            }
            27 -> {
                r.start.linkTo(parentRef.end)
                r.top.linkTo(r.parent.top)
                r.bottom.linkTo(r.parent.bottom)
            }
            else -> {
                // Any unmatched index, including a negative one, lands here. The child is centered
                // vertically in the parent and sits between the parent's start and parentRef's
                // start.
                r.start.linkTo(r.parent.start)
                r.top.linkTo(r.parent.top)
                r.bottom.linkTo(r.parent.bottom)
                r.end.linkTo(parentRef.start)
                r.b(w_2(f_2.d))
            }
        }
    }
}
