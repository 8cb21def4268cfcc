/*
 * Renders a themed label: variant 0 shows the password title with an explicit Modifier, any other
 * variant shows the title; a missing label theme gives empty text.
 */
package app.storepassword

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.config.StorePasswordTheme
import app.components.ThemedLabel

class StorePasswordLabelItem(private val variant: Int, private val theme: StorePasswordTheme) {
    @Composable
    fun render() {
        when (variant) {
            0 -> ThemedLabel(text = theme.passwordTitle?.text ?: "", labelTheme = theme.passwordTitle, modifier = Modifier)
            else -> ThemedLabel(text = theme.title?.text ?: "", labelTheme = theme.title)
        }
    }
}
