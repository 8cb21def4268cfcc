/*
 * Calls one label composable again with the stored modifier, theme, navigator and changed value,
 * chosen by index. Indexes 0 and 1 go to AppUtils, 2 and 3 go to the ComposableLambdas button and
 * link, and any other index goes to labelText.
 */
package app.startscreen

import androidx.compose.ui.Modifier
import app.compose.ComposableLambdas
import app.ui4.MainNavigator
import app.product.ui.AppUtils
import com.dorravex.model.theme.base.LabelTheme

/**
 * Recomposition entry for the start screen's label composables; [index] selects which one
 * is called again with the same modifier, theme and navigator.
 */
class ThemedLabelContent(
    private val modifier: Modifier,
    private val theme: LabelTheme,
    private val onClick: MainNavigator,
    private val changed: Int,
    private val index: Int
) : (y0.j_2, Int) -> Unit {
    private fun renderLabel(composer: y0.j_2) {
        when (index) {
            // Each call passes the stored changed value with its lowest bit set. The changedFlags
            // given to invoke are ignored.
            0 -> AppUtils.renderLabel(modifier, theme, onClick, composer, changed or 1)
            1 -> AppUtils.signUpButton(modifier, theme, onClick, composer, changed or 1)
            2 -> ComposableLambdas.labelButton(modifier, theme, onClick, composer, changed or 1)
            3 -> ComposableLambdas.labelLink(modifier, theme, onClick, composer, changed or 1)
            else -> ComposableLambdas.labelText(modifier, theme, onClick, composer, changed or 1)
        }
    }

    override fun invoke(composer: y0.j_2, changedFlags: Int) {
        renderLabel(composer)
    }
}
