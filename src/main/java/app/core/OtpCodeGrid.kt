/*
 * Adds six code-entry cells to a lazy grid, each wrapped by ComposableLambdas.lambdaInstance and
 * added through LayoutHelpers.getFixedSize. Each call builds a fresh list of six FocusHandles that
 * all cells share, so a cell can reach its neighbours by index. The layout direction sets the
 * order in which cells are added and the parity of the caseIndex that each cell receives.
 */
package app.core

import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.model.theme.login.OtpTheme
import compose.ComposableLambdas
import focus.FocusHandle
import focus.FocusRequester
import app.ui.screens.LazyGridScope
import layout.LayoutHelpers
import app.compose.MutableState
import unit.LayoutDirection

class OtpCodeGrid(
    val layoutDirection: LayoutDirection,
    val errorsState: MutableState<List<String>?>,
    val theme: OtpTheme,
    val focusState: MutableState<*>,
    val viewModel: OtpViewModel,
    val focusRequester: FocusRequester,
    val caseIndex: Int
) : Function1<LazyGridScope, Unit> {

    /**
     * scope is only forwarded to getFixedSize, and the list is rebuilt on every call.
     */
    fun renderGrid(scope: LazyGridScope) {
        val rtl = LayoutDirection.Rtl
        val focusRequesters = ArrayList<FocusHandle>(6)
        for (i in 0 until 6) {
            focusRequesters.add(FocusHandle())
        }
        // caseIndex 0 selects one pair of key constants, and any other value selects the other
        // pair.
        val rtlHash = if (caseIndex == 0) 1114468297 else 962272961
        val ltrHash = if (caseIndex == 0) 673852960 else 1379493784
        if (layoutDirection == rtl) {
            // errorsState is read once, so all six cells see the same list snapshot.
            val errors = errorsState.value
            // Right-to-left: cells are added from the last index down
            for (i in 5 downTo 0) {
                // An even cell caseIndex here makes each cell build a ScrollStateHolder.
                LayoutHelpers.getFixedSize(
                    scope,
                    null,
                    ComposableLambdas.lambdaInstance(rtlHash, OtpCellItem(focusRequesters, i, errors, theme, focusState, viewModel, focusRequester, caseIndex * 2), true),
                    7
                )
            }
        } else {
            val errors = errorsState.value
            // Cells are added in ascending order, and the odd cell caseIndex means no cell gets a
            // ScrollStateHolder.
            for (i in 0 until 6) {
                LayoutHelpers.getFixedSize(
                    scope,
                    null,
                    ComposableLambdas.lambdaInstance(ltrHash, OtpCellItem(focusRequesters, i, errors, theme, focusState, viewModel, focusRequester, caseIndex * 2 + 1), true),
                    7
                )
            }
        }
    }

    override fun invoke(p1: LazyGridScope) {
        renderGrid(p1)
    }
}
