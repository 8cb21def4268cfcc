/*
 * Restart block for OutlinedTextField2. It captures every argument of one call together with that
 * call's changed and default masks, then replays the call with whatever composer it is invoked
 * with.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose3.ScrollStateHolder
import app.ui.input.DisplayTransformation
import app.ui.text.TextFieldInput
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme

/**
 * Parameters follow the order OutlinedTextField2 takes them in; changedFlags, changedFlags2 and
 * defaultFlags are the masks of the captured call.
 */
class OutlinedTextFieldLambda(private val enabled: Boolean,
                              private val singleLine: Boolean,
                              private val textFieldStateHolder: TextFieldInput,
                              private val interactionSource: Modifier,
                              private val textFieldState: KeyboardOptions,
                              private val textFieldStyle: ScrollStateHolder,
                              private val labelTheme: LabelTheme,
                              private val readOnly: Boolean,
                              private val placeholder: String,
                              private val helperText: String,
                              private val textFieldTheme: TextFieldTheme,
                              private val visualTransformation: DisplayTransformation,
                              private val isError: Boolean,
                              private val leadingIconContent: Function2<Composer, Int, Unit>,
                              private val trailingIconContent: Function1<Composer, Unit>,
                              private val changedFlags: Int,
                              private val changedFlags2: Int,
                              private val defaultFlags: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * The changed argument is never read, and a first argument that is not a Composer fails the
     * cast with ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        val composer2: Composer = composer as Composer
        // The or 1 sets bit 0 of the first changed mask so the replayed call is forced rather than
        // skipped, for example 0x30 becomes 0x31; the other two masks pass through as captured.
        OutlinedTextField2(
            enabled,
            singleLine,
            textFieldStateHolder,
            interactionSource,
            textFieldState,
            textFieldStyle,
            labelTheme,
            readOnly,
            placeholder,
            helperText,
            textFieldTheme,
            visualTransformation,
            isError,
            leadingIconContent,
            trailingIconContent,
            composer2,
            changedFlags or 1,
            changedFlags2,
            defaultFlags
        )
    }
}
