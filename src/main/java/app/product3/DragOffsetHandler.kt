package app.product3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import app.ui.compose3.ComposeRuntime
import geometry.PackedOffset
import kotlinx.coroutines.e0_2
import ranges.RangeMath

class DragOffsetHandler(private val kind: Int, private val offset: MutableState<Float>, private val visible: MutableState<Boolean>) : (PointerInputChange, Float) -> Unit {

    /**
     * After clamping, only values in (-1, 0] pass the first check: exactly 0 hides the content,
     * anything between -1 and 0 is consumed and stored.
     */
    fun handleDrag(change: PointerInputChange, dragAmount: Float) {
        // Calculate new offset based on drag amount, kept within -360..0
        val newValue = e0_2.y(
            0.0F,
            RangeMath.clamp(PackedOffset.y(PackedOffset.plus(e0_2.y(offset.value, 0.0F), e0_2.y(0.0F, -dragAmount))), -360.0F, 0.0F)
        )

        // Positions at or below -1 are ignored
        if (PackedOffset.y(newValue) <= -1.0F) {
            return
        }

        // Back at zero hides the content, otherwise the drag is consumed and the position stored
        if (PackedOffset.y(newValue) >= 0.0F) {
            // Hiding leaves offset unchanged, so it keeps its last stored value.
            visible.value = false
        } else {
            ComposeRuntime.consume(change)
            offset.value = PackedOffset.y(newValue)
        }
    }

    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        handleDrag(change, dragAmount)
    }
}
