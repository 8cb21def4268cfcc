/*
 * Supplies the target values for ExpandShrinkNode's two animations. Branch 0 maps the
 * EnterExitState ordinal to a packed size, and any other branch maps it to a packed offset. Both
 * branches read the owner's expand, shrink and alignment state at call time, and a null SizeChange
 * means the size is left unchanged.
 */
package app.animation

import app.geometry.Offsets
import app.ui.AlignmentHorizontal
import app.unit.IntOffsetValue
import app.unit.IntSizeValue
import app.unit.LayoutDirection

class SizeTransitionLambda(
    val owner: ExpandShrinkNode,
    val size: Long,
    val branch: Int,
) : (EnterExitState) -> Any {
    override fun invoke(state: EnterExitState): Any = when (branch) {
        0 -> {
            // Both transformed sizes are computed before the ordinal is checked, so each
            // sizeTransform runs on every call.
            val expand = owner.expandState.value as SizeChange?
            val targetSize = if (expand != null) {
                (expand.sizeTransform.invoke(IntSizeValue(size)) as IntSizeValue).packedValue
            } else {
                size
            }
            val shrink = owner.shrinkState.value as SizeChange?
            val shrunkSize = if (shrink != null) {
                (shrink.sizeTransform.invoke(IntSizeValue(size)) as IntSizeValue).packedValue
            } else {
                size
            }
            // Ordinal 0 takes the expand size, 1 the measured size and 2 the shrink size; any
            // other ordinal throws.
            val layoutSize = when (state.ordinal) {
                0 -> targetSize
                1 -> size
                2 -> shrunkSize
                else -> throw NoWhenBranchMatchedException()
            }
            IntSizeValue(layoutSize)
        }

        else -> {
            val expandState = owner.alignmentState
            // The offset stays zero unless the owner's alignment and the stored alignment are both
            // set and differ, the ordinal is 2 and a shrink size exists.
            val hasAlignment = if (owner.alignment == null) {
                IntOffsetValue.Zero
            } else if (expandState.value == null) {
                IntOffsetValue.Zero
            } else if (owner.alignment == expandState.value) {
                IntOffsetValue.Zero
            } else {
                when (state.ordinal) {
                    0 -> IntOffsetValue.Zero
                    1 -> IntOffsetValue.Zero
                    2 -> {
                        val shrink = owner.shrinkState.value as SizeChange?
                        if (shrink != null) {
                            val shrunkSize = (shrink.sizeTransform.invoke(IntSizeValue(size)) as IntSizeValue).packedValue
                            val from = (expandState.value!! as AlignmentHorizontal).align(size, shrunkSize, LayoutDirection.Ltr)
                            val to = (owner.alignment!! as AlignmentHorizontal).align(size, shrunkSize, LayoutDirection.Ltr)
                            // Gives the shift between the two alignments within the shrunk size;
                            // if the stored alignment places the child at (0, 0) and the owner's
                            // at (20, 0), the result is (-20, 0).
                            Offsets.intOffset((from shr 32).toInt() - (to shr 32).toInt(), IntOffsetValue.y(from) - IntOffsetValue.y(to))
                        } else {
                            IntOffsetValue.Zero
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            IntOffsetValue(hasAlignment)
        }
    }
}
