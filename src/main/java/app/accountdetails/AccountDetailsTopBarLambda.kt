/*
 * Supplies composable content as a three-argument function where the second argument is the
 * composer and the third is the change flags; the first is never read. Which branch runs depends
 * on kind, which is fixed by the order of the constructor arguments. Both branches skip drawing
 * when the masked change flags match the tested value and the composer is skipping. Otherwise they
 * emit either the back icon or the content driven by the view model.
 */
package app.accountdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.functional.TriFunction
import app.model.form.AccountDetailsState
import app.ui.compose3.ComposeRuntime
import app.ui.compose3.ComposeRuntimeImpl
import app.ui.layout.IconComposables
import app.ui.modifier.ModifierCompanion
import app.ui.screens.AccountDetailsContent
import app.ui.state.ResultKt
import app.ui4.SwitchFunction0
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.theme.account.AccountDetailsTheme
import kotlin.jvm.internal.Lambda

/**
 * Composable body of the account details screen: kind 0 draws the top bar back icon,
 * kind 1 draws the screen content.
 */
class AccountDetailsTopBarLambda : Lambda<Unit>, TriFunction {
    /**
     * kind is 0 when built with (theme, fragment) and 1 when built with (fragment, theme); both
     * constructors pass arity 3 to Lambda.
     */
    val kind: Int
    /**
     * The theme may be null, and it is passed on or read only through safe calls.
     */
    val theme: AccountDetailsTheme?
    val fragment: AccountDetailsFragment2

    constructor(theme: AccountDetailsTheme?, fragment: AccountDetailsFragment2) : super(3) {
        this.kind = 0
        this.theme = theme
        this.fragment = fragment
    }

    constructor(fragment: AccountDetailsFragment2, theme: AccountDetailsTheme?) : super(3) {
        this.kind = 1
        this.fragment = fragment
        this.theme = theme
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as ComposeRuntime
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposeRuntimeImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = kotlin.jvm.internal.p_2.p2(R.drawable.ic_chevron_left, composer)
                    // The icon is a fixed 24 dp square whose click runs a SwitchFunction0 built
                    // with the fragment and 2.
                    val modifier = ModifierCompanion.INSTANCE.size(24f.dp)
                        .clickable(onClick = SwitchFunction0(fragment, 2) as () -> Unit)
                    // Any null link from theme down to textColor makes this null, and the null is
                    // still passed on below.
                    val textColor = theme?.navigationBarTheme?.backButton?.textStyle?.textColor
                    IconComposables.icon(
                        painter,
                        null,
                        modifier,
                        Color(kotlin.jvm.internal.p_2.i1(textColor)).value.toLong(),
                        composer,
                        56,
                        0
                    )
                }
            }

            else -> {
                val composer = p2 as ComposeRuntime
                val changed = (p3 as Number).toInt()
                if ((changed and 0xb) == 2 && (composer as ComposeRuntimeImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Until the observed view model state is non-null, this branch draws nothing.
                    val state = ResultKt.observeState(
                        (fragment.viewModel.value as AccountDetailsViewModel).state,
                        composer
                    ).value as AccountDetailsState?
                    if (state != null) {
                        AccountDetailsContent(
                            fragment.viewModel.value as AccountDetailsViewModel,
                            fragment.localeUtil,
                            state,
                            theme,
                            composer,
                            4680
                        )
                    }
                }
            }
        }
        // Unit is returned for both kinds, so callers get no value.
        return Unit
    }
}
