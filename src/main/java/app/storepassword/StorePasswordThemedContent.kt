/*
 * Chooses the store password layout by variant: 0 draws StorePasswordForm, any other value draws
 * StorePasswordBody, both taking the same modifier, theme and view model.
 */
package app.storepassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.model.config.StorePasswordTheme
import app.basket.util.StorePasswordBody
import app.basket.util.StorePasswordForm

class StorePasswordThemedContent(private val variant: Int, private val modifier: Modifier, private val theme: StorePasswordTheme, private val model: StorePasswordViewModel) {
    @Composable
    fun render() {
        when (variant) {
            0 -> StorePasswordForm(modifier, theme, model)
            else -> StorePasswordBody(modifier, theme, model)
        }
    }
}
