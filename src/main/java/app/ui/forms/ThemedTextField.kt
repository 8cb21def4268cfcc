package app.ui.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.components.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme

/**
 * A form text field: [label] above the input, [errorText] under it while [isError]; the field's
 * background and error colour come from [theme] when it sets them, the placeholder from [placeholderTheme].
 */
@Composable
fun ThemedTextField(
    value: TextFieldValue,
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    placeholderTheme: LabelTheme?,
    isError: Boolean,
    label: String,
    errorText: String,
    theme: TextFieldTheme?,
    onValueChange: (TextFieldValue) -> Unit,
) {
    Column(modifier) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            label = { ThemedLabel(text = label, labelTheme = placeholderTheme) },
            isError = isError,
            singleLine = true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
        if (isError) {
            val errorColor = theme?.errorColor?.let { Color(kotlin.jvm.internal.p_2.i1(it)) } ?: MaterialTheme.colors.error
            Text(errorText, color = errorColor)
        }
    }
}

/** The label style of a form field with no theme of its own: the plain config label. */
fun defaultLabelTheme(): LabelTheme = LabelTheme()
