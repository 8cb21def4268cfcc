/*
 * Restart block for TextField2 that stores one call's arguments and masks and replays the call
 * with the composer handed to invoke.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose3.ScrollStateHolder
import app.ui.input.DisplayTransformation
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme

class TextFieldLambda(private val enabled: Boolean, private val label: String, private val interactionSource: Modifier, private val textFieldState: KeyboardOptions, private val textFieldStyle: ScrollStateHolder, private val labelTheme: LabelTheme, private val singleLine: Boolean, private val placeholder: String, private val helperText: String, private val textFieldTheme: TextFieldTheme, private val visualTransformation: DisplayTransformation, private val onValueChange: Function1<String, Unit>, private val changedFlags: Int, private val changedFlags2: Int, private val defaultFlags: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val composer2: Composer = composer as Composer
        // Bit 0 of the first changed mask is set so the replay is forced, for example 4 becomes 5;
        // the changed argument itself is not read.
        TextField2(enabled, label, interactionSource, textFieldState, textFieldStyle, labelTheme, singleLine, placeholder, helperText, textFieldTheme, visualTransformation, onValueChange, composer2, changedFlags or 1, changedFlags2, defaultFlags)
    }
}
