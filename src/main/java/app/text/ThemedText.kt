package app.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelTheme

private val themedText: @Composable (Modifier, String, LabelTheme?, Boolean) -> Unit =
    { modifier, text, labelTheme, singleLine -> components.ThemedText(text, labelTheme, singleLine, modifier) }

/**
 * A themed label ([components.ThemedText]) as the compiled screens call it with their [composer]:
 * [text] on [modifier] in [labelTheme]'s style, on one line when [singleLine]. The theme sets the
 * colours and sizes, so the other arguments, the change flags and the defaults are not used.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ThemedText(
    modifier: Modifier,
    unused1: Any?,
    unused2: Int,
    unused3: Int,
    text: String,
    labelTheme: LabelTheme?,
    unused4: Any?,
    unused5: Any?,
    unused6: Any?,
    unused7: Any?,
    singleLine: Boolean,
    unused8: Int,
    unused9: Any?,
    unused10: Boolean,
    unused11: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // The Compose compiler keeps the lambda as a ComposableLambda, which a checked cast to one
    // function arity would refuse (its first arity is 2).
    (themedText as ComposableLambda).invoke(modifier, text, labelTheme, singleLine, composer, 0)
}
