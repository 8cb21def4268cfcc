/*
 * Adapts account details rendering to a (Composer, Int) composable lambda. Invoking it ignores the
 * change flags it is passed and calls one of two composables with the stored model, localization,
 * form state and theme, chosen by branch.
 */
package accountdetails

import app.model.form.AccountDetailsState
import androidx.compose.runtime.Composer
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.model.theme.account.AccountDetailsTheme
import composables.ProductCellComposables
import app.di.StoreLocaleManager
import app.ui.compose3.ComposeRuntime

class AccountDetailsContentWrapper(
    val model: AccountDetailsViewModel,
    val localization: StoreLocaleManager,
    val formState: AccountDetailsState,
    val theme: AccountDetailsTheme,
    val flags: Int,
    val branch: Int
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) = renderContent(p1, p2)

    /**
     * Branch 0 selects ComposeRuntime.AccountDetailsContent, and any other value selects
     * ProductCellComposables.AccountDetailsForm. Both receive flags with its lowest bit set.
     */
    fun renderContent(composer: Composer, changed: Int) = when (branch) {
        0 -> ComposeRuntime.AccountDetailsContent(model,localization,formState,theme,composer,flags or 0b1)
        else -> ProductCellComposables.AccountDetailsForm(model,localization,formState,theme,composer,flags or 0b1)
    }
}
