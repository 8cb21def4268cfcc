/*
 * Renders one cell of a six-cell code entry row as a lazily composed item. When the composer does
 * not skip, renderItem ties a focus modifier to this cell's FocusHandle and takes the cell's text
 * from errorMessages at the cell index. It copies the theme's text field with new padding on the
 * enabled style and compares a nested state value with PrimaryStateVariants.primary. It then
 * passes all of this to p_2.H0, together with an input callback and, for even caseIndex, a
 * ScrollStateHolder. The grid builds each instance, and invoke is the only entry point.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxHeight
import kotlin.jvm.functions.Function3 as TriFunction
import collections.ListHelpers
import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.login.OtpTheme
import focus.FocusHandle
import focus.FocusRequester
import app.ui.screens.LazyItemsScope
import kotlin.jvm.internal.p_2
import app.compose.Composer
import app.compose.ComposerImpl
import runtime.State
import style.TextAlign
import app.ui.compose3.ScrollState
import app.ui.compose3.ScrollStateHolder
import ui.EmptyModifier

/**
 * focusRequesters is the list of six handles shared by every cell of one grid, and index selects
 * this cell's handle and text. The grid passes caseIndex as its own caseIndex*2 for right-to-left
 * and caseIndex*2+1 otherwise, so its parity encodes the direction.
 */
class OtpCellItem(
    val focusRequesters: ArrayList<FocusHandle>,
    val index: Int,
    val errorMessages: List<String>?,
    val theme: OtpTheme,
    val otpState: State<*>,
    val viewModel: OtpViewModel,
    val focusRequester: FocusRequester,
    val caseIndex: Int
) : TriFunction<LazyItemsScope, Composer?, Int, Unit> {

    fun renderItem(scope: LazyItemsScope, composer: Composer?, changed: Int) {
        val primary = PrimaryStateVariants.primary
        // Nothing changed: let the composer skip this cell
        if ((changed and 0x51) == 16) {
            // composer must be a ComposerImpl on this path, and a null composer makes the cast
            // throw.
            val composerImpl = composer as ComposerImpl
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // index must lie in 0..5, because the list holds six handles and any other index throws.
        val cellModifier = androidx.compose.ui.focus.a_2.k(EmptyModifier.INSTANCE, focusRequesters[index]).fillMaxHeight()
        // A null list or a null entry both give empty cell text.
        val cellText = errorMessages?.let { ListHelpers.getOrElse(index, it) as String? } ?: ""
        val textField = theme.textField
        // If textField is null, themeField is null, and if the enabled style is null, the copy
        // keeps it null and only the padding swap is lost.
        val themeField = textField?.let { field ->
            val enabled = field.enabled
            val theme = enabled?.copy(padding = Padding(8, 0, 8, 0))
            field.copy(enabled = theme)
        }
        // otpState must hold another State, and the inner value decides the isPrimary flag passed
        // to H0.
        val isPrimary = (otpState.value as State<*>).value == primary
        // The last cell uses a different action code than the others
        val actionCode = if (index < 5) 6 else 7
        val scrollState = ScrollState(0, 3, actionCode, 1)
        // Only right-to-left cells get a holder, and caseIndex / 2 recovers the grid's caseIndex,
        // so a grid caseIndex of 1 gives cell caseIndex 2 and ProgressStepLambda receives 1.
        val scrollHolder = if (caseIndex % 2 == 0) {
            ScrollStateHolder(
                ProgressStepLambda(index, caseIndex / 2, focusRequesters),
                null,
                59
            )
        } else null

        // The last argument follows the same parity test as scrollHolder, so it changes together
        // with whether a holder is passed.
        p_2.H0(
            cellModifier,
            null,
            true,
            false,
            isPrimary,
            null,
            TextAlign(1),
            null,
            null,
            cellText,
            themeField,
            scrollState,
            scrollHolder,
            OtpInputLambda(viewModel, index, focusRequester, caseIndex),
            1,
            null,
            null,
            composer,
            384,
            24584,
            if (caseIndex % 2 == 0) 98730 else 102826
        )
    }

    /**
     * p3 carries the change flags that renderItem tests to decide whether it may skip.
     */
    override fun invoke(p1: LazyItemsScope, p2: Composer?, p3: Int) {
        renderItem(p1, p2, p3)
    }
}
