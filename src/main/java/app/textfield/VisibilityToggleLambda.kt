/*
 * Composable body for a password visibility button. When the keyboard type is Password, it loads
 * an icon that matches passwordVisible, remembers a ToggleStateAction bound to that state, and
 * shows an IconButton whose content is a VisibilityIconLambda. For other keyboard types it emits
 * nothing. caseId only chooses between two sets of group keys and action codes.
 */
package app.textfield

import androidx.compose.foundation.text.KeyboardOptions
import app.compose.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import app.compose.ComposableLambdas
import app.compose.android.IconSource
import app.compose.android.ImageLoaders
import app.ui.compose3.ToggleStateAction
import com.dorravex.kaiia.R

class VisibilityToggleLambda(private val textFieldState: KeyboardOptions, private val passwordVisible: MutableState<Boolean>, private val caseId: Int) : Function2<Any, Any, Unit> {

    override fun invoke(composer: Any, changed: Any) {
        this.renderVisibilityToggle(composer as Composer, (changed as Number).toInt())
    }

    private fun renderVisibilityToggle(composer: Composer, changed: Int) {
        // Same skip test as the other restart blocks: when changed & 0xb equals 2 and the composer
        // is skipping, it jumps to the group end.
        if (((changed and 0xb) != 2 || !composer.skipping)) {
            // The toggle is only shown for password fields.
            if (textFieldState.keyboardType == KeyboardType.Password) {
                // The icon shows the opposite state: visible text gets ic_visibility_off and
                // hidden text gets ic_visibility.
                val iconSource: IconSource = if (passwordVisible.value) {
                    ImageLoaders.loadIcon(composer, if (caseId == 0) 921129131 else 215670414, R.drawable.ic_visibility_off, composer, false)
                } else {
                    ImageLoaders.loadIcon(composer, if (caseId == 0) 921129235 else 215670526, R.drawable.ic_visibility, composer, false)
                }
                // The click action is rebuilt only when passwordVisible differs from the last
                // composition or nothing has been remembered yet, so other recompositions reuse
                // the same action.
                composer.startReplaceableGroup(1157296644)
                val invalid: Boolean = composer.changed(passwordVisible)
                var onClick: Any? = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = ToggleStateAction(if (caseId == 0) 17 else 18, passwordVisible)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The cast is unchecked and relies on the remembered ToggleStateAction being a ()
                // -> Unit.
                @Suppress("UNCHECKED_CAST")
                IconButton(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    ComposableLambdas.composableLambda(composer, if (caseId == 0) -804154129 else -1773964641, VisibilityIconLambda(iconSource, if (caseId == 0) 0 else 1)),
                    composer,
                    0x6000,
                    14
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
