/*
 * Renders one booking scaffold body as a three-argument composable lambda: invoke receives the
 * scaffold's padding values, the composer and the change flags. It first checks whether this call
 * may be skipped. If not, it wraps two captured builders in composable lambdas,
 * BookingSheetContent for the sheet and BookingStepContent for the current step, and passes them
 * to r3_2.a. The same ModalBottomSheetState, self, goes to the sheet builder, to the step builder
 * and to r3_2.a, so all three work on one sheet state.
 */
package app.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.sheet.BookingSheetContent
import com.dorravex.android.ui.BookingActivity
import com.dorravex.model.theme.booking.BookingTheme
import app.ui.layout.r3_2
import androidx.compose.material.ModalBottomSheetState
import app.compose.q3_2
import androidx.compose.runtime.internal.composableLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the booking scaffold. It lays out a modal bottom sheet around the current booking step.
 */
class BookingContent(
    val index: Int,
    val self: ModalBottomSheetState,
    val error: y0.m1_2,
    val currentStep: y0.m1_2,
    val selectedStore: y0.m1_2,
    val currentDuration: y0.m1_2,
    val state: q3_2,
    val activity: BookingActivity,
    val manager: BookingManager,
    val ui: BookingTheme?,
    val viewModel: CoroutineScope
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3 {

    /**
     * The three arguments arrive untyped, so each one is cast to its expected type before use.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val paddingValues = first as i0.j1_2
        val composer = second as y0.j_2
        val changed = (third as Number).toInt()
        // The 0xe bits show whether the padding values' change state is already known. When they
        // are all zero, g(paddingValues) decides whether 4 or 2 is ORed in. For example, changed 0
        // gives a dirty value of 4 or 2, while changed 18 is kept as 18.
        val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as y0.z_2).g(paddingValues)) 4 else 2) else changed
        // The skip path runs only when the masked dirty bits equal exactly 18 and I() also returns
        // true. For example, 18 and 0x5b gives 18, while 2 and 0x5b gives 2, which builds the
        // content.
        if ((dirty and 0x5b) == 18 && (composer as y0.z_2).I()) {
            composer.e0()
        } else {
            // The scrim is Color.Black with the factor 0.32f applied.
            val scrimColor = Color.Black.copy(alpha = 0.32f).value.toLong()
            // The scaffold's padding values become the modifier that is handed to r3_2.a.
            val modifier = Modifier.padding(paddingValues)
            val sheetContent = composableLambda(composer, 2123403125, true, BookingSheetContent(ui, activity, viewModel, self, 5))
            r3_2.a(
                sheetContent, modifier, self, false, null, 0.0f, 0L, 0L, scrimColor,
                composableLambda(
                    composer, 174137774,
                    true,
                    BookingStepContent(
                        index, self, error, currentStep, selectedStore, currentDuration, state,
                        activity, manager, ui, viewModel
                    )
                ),
                composer, 905970182, 248
            )
        }
        // Unit is returned on both the skip branch and the build branch.
        return Unit
    }
}
