package screen

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** The store locator's constraint blocks that link to another component, remembered per reference. */
object ConstraintBlocks {
    /**
     * Block 0 fills the space below [ref] (24 dp under it), block 1 sits above [ref] at the
     * parent's end.
     */
    @JvmStatic
    fun rememberConstraintBlock(ref: ConstrainedLayoutReference, index: Int, composer: Composer): (ConstrainScope) -> Unit {
        val block: (ConstrainScope) -> Unit = if (index == 0) {
            { scope ->
                scope.top.linkTo(ref.bottom, androidx.compose.ui.unit.Dp(24f))
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }
        } else {
            { scope ->
                scope.bottom.linkTo(ref.top)
                scope.end.linkTo(scope.parent.end)
            }
        }
        composer.updateRememberedValue(block)
        return block
    }
}
