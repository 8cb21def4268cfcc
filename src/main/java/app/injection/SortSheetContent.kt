/*
 * Composable body for a sort bottom sheet, laid out with constraint tags taken from state. It
 * draws a themed title and, when the style has a cancel entry, a clickable cancel label. Variant 0
 * uses SheetTopConstraint and SheetBottomConstraint, and any other value uses SortTitleConstraint
 * and SortCancelConstraint. It reads state.b before calling state.j() and again after drawing, and
 * calls onChange only when the two reads differ.
 */
package app.injection
import androidx.compose.ui.Modifier
import y0.*

import app.product.ui.ProductActions
import app.sheet.SortCancelConstraint
import app.sheet.SortTitleConstraint
import app.ui.composables.ResultKt
import com.dorravex.kaiia.R
import com.dorravex.model.theme.plp.BottomSheetStyle
import androidx.compose.runtime.Composer

class SortSheetContent(
    private val state: c3.r_2,
    private val onChange: () -> Unit,
    private val style: BottomSheetStyle,
    private val onCancel: () -> Unit,
    flags: Int,
    private val variant: Int
) : Function2<y0.j_2, Int, Unit> {

    override fun invoke(p1: y0.j_2, p2: Int) {
        renderContent(p1, p2)
    }

    fun renderContent(composer: y0.j_2, changed: Int): Unit {
        // Skip when nothing changed and the composer allows skipping
        if (((changed and 0xb) xor 2) == 0) {
            val skippingComposer = composer as y0.z_2
            if (skippingComposer.I()) {
                skippingComposer.e0()
                return
            }
        }
        // Read before state.j() so the end of the body can tell whether drawing changed it.
        val beforeState = state.b
        state.j()
        val objectHolder = state.i()
        // The holder's b() tag places the title, and its c() tag places the cancel label.
        val topTag = objectHolder.b()
        val bottomTag = objectHolder.c()

        val modifierTop = c3.r_2.g(
            Modifier,
            topTag,
            if (variant == 0) SheetTopConstraint else SortTitleConstraint
        )

        val titleText = style.title?.text
        val composerImpl = composer as y0.z_2
        composerImpl.l0(if (variant == 0) -736366860 else 1858717709)
        // With no title text in the style, the title falls back to what y.b.b1 returns for
        // R.string.product_sort_label.
        val title = titleText ?: y.b.b1(R.string.product_sort_label, composerImpl)
        composerImpl.v(false)
        ResultKt.ThemedLabel(
            modifierTop,
            null,
            0,
            0,
            title,
            style.title,
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            false,
            null,
            composerImpl,
            0x40000,
            0,
            0x7FCE
        )

        // Without a cancel entry there is no cancel label and no click handler is stored.
        if (style.cancel != null) {
            val modifierCancel = c3.r_2.g(
                Modifier,
                bottomTag,
                if (variant == 0) SheetBottomConstraint else SortCancelConstraint
            )
            // Remembered click handler, recreated when onCancel changes
            composerImpl.l0(1157296644)
            val cancelChanged = composerImpl.g(onCancel)
            var onCancelClick: Any? = composerImpl.L()
            // A new lambda is built and passed to x0 only when g(onCancel) is true or L() returns
            // Composer.Empty; otherwise the stored one is reused.
            if (cancelChanged || onCancelClick === Composer.Empty) {
                onCancelClick = { onCancel() }
                composerImpl.x0(onCancelClick)
            }
            composerImpl.v(false)
            val clickable = ProductActions.withClickable(modifierCancel, onCancelClick as () -> Unit)
            ResultKt.ThemedLabel(
                clickable,
                null,
                0,
                0,
                style.cancel?.text ?: y.b.b1(R.string.cancel, composerImpl),
                style.cancel,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                false,
                null,
                composerImpl,
                0x40000,
                0,
                0x7FCE
            )
        }

        val afterState = state.b
        // The comparison uses !=, so equal values read before and after skip onChange even if they
        // are different objects.
        if (afterState != beforeState) {
            onChange()
        }
    }
}
