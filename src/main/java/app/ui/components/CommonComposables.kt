package app.ui.components

import androidx.compose.runtime.Composable
import com.dorravex.model.theme.base.LabelTheme

/** The shared composables the compiled lambdas call by name. */
object CommonComposables {
    /** [text] in [theme]'s label style, on as many lines as the theme allows. */
    @Composable
    fun themedText(text: String, theme: LabelTheme?) {
        components.ThemedText(text, theme, singleLine = false)
    }
}
