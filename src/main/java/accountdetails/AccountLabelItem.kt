/*
 * Renders an uppercase, themed caption chosen by kind: 0 is phone number, 1 is email, 2 is about
 * you, 3 is first name, and any other value is last name. Kinds 1 and 2 use the section title
 * style, and all other kinds use the text field label style.
 */
package accountdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorravex.kaiia.R
import com.dorravex.model.theme.account.AccountDetailsTheme
import app.product2.LocaleProvider
import app.components.ThemedLabel

class AccountLabelItem(
    private val locale: LocaleProvider,
    private val theme: AccountDetailsTheme?,
    private val kind: Int,
) {
    @Composable
    fun renderLabel(scope: LazyItemScope) {
        // Uppercasing uses locale.locale rather than the device default, so the casing rules
        // follow the provider.
        ThemedLabel(
            text =
            stringResource(
                when (kind) {
                    0 -> R.string.phone_number
                    1 -> R.string.email
                    2 -> R.string.about_you
                    3 -> R.string.first_name
                    else -> R.string.last_name
                }
            ).uppercase(locale.locale),
            labelTheme = when (kind) {
                1, 2 -> {
                    theme?.sectionTitle
                }

                else -> theme?.textFieldLabel
            },
        )
    }
}
