package app.ui.forms

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.components.ThemedLabel
import app.textfield.ThemeStyles
import app.ui.components.backgroundColor
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.TextFieldTheme

/**
 * A one-line form field drawn as the config's text-field theme says (background, border, padding,
 * text style). [label] shows in [placeholderTheme] while the field is empty; with [isError] the
 * field takes the theme's error colour as its border and [errorText] shows below it.
 */
@Composable
fun ThemedTextField(
    value: TextFieldValue,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    placeholderTheme: LabelTheme? = null,
    isError: Boolean = false,
    label: String = "",
    errorText: String = "",
    theme: TextFieldTheme? = null,
    onValueChange: (TextFieldValue) -> Unit,
) {
    val border = theme?.borderStyle
    val shape = RoundedCornerShape((border?.cornerRadius ?: 0).dp)
    val borderColor = if (isError) theme?.errorColor ?: "#FF0000" else border?.color
    Column(kotlin.jvm.internal.p_2.o2(modifier.fillMaxWidth(), theme?.margin)) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = kotlin.jvm.internal.p_2.o2(
                Modifier
                    .fillMaxWidth()
                    .backgroundColor(theme?.backgroundColor, shape)
                    .border(maxOf(border?.width ?: 0, if (isError) 1 else 0).dp, Color(kotlin.jvm.internal.p_2.i1(borderColor ?: "#00FFFFFF")), shape),
                theme?.padding
            ),
            textStyle = ThemeStyles.toTextStyle(theme?.textStyle, theme?.textAlignment, 0),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            decorationBox = { field ->
                Box {
                    if (value.text.isEmpty()) ThemedLabel(text = label, labelTheme = placeholderTheme ?: defaultLabelTheme())
                    field()
                }
            },
        )
        if (isError && errorText.isNotEmpty()) {
            ThemedLabel(text = errorText, labelTheme = theme?.errorText ?: LabelTheme(textStyle = TextStyle(fontSize = 12, textColor = theme?.errorColor ?: "#FF0000")))
        }
    }
}

/** The placeholder label of a form field: the regular font, 14 sp, grey. */
fun defaultLabelTheme(): LabelTheme = LabelTheme(textStyle = TextStyle(fontSize = 14, textColor = "#8A8A8A"))

/**
 * The same field over a plain string [value] (the compiled screens' form, called through
 * `p_2.H0`): the cursor stays where the user put it while the text is theirs.
 */
@Composable
fun ThemedTextField(
    value: String,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    placeholderTheme: LabelTheme?,
    isError: Boolean,
    label: String,
    theme: TextFieldTheme?,
    onValueChange: (String) -> Unit,
) {
    val field = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(TextFieldValue(value)) }
    val current = if (field.value.text == value) field.value else TextFieldValue(value, androidx.compose.ui.text.TextRange(value.length))
    ThemedTextField(current, modifier, keyboardOptions, keyboardActions, placeholderTheme, isError, label, "", theme) {
        field.value = it
        if (it.text != value) onValueChange(it.text)
    }
}
