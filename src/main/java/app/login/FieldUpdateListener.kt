/*
 * Callback that stores an edited value in a text state and reports it with the matching signup
 * field. The variant fixed at construction picks both the field and the expected value type.
 */
package app.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class FieldUpdateListener(
    private val onFieldUpdated: Function2<SignupField, String, Unit>,
    private val textValues: MutableState<TextFieldValue>,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke (value: Any?) {
        val callback = onFieldUpdated
        if (variant == 2) {
            // The nationality picker delivers plain text
            val text = value as String
            textValues.value = TextFieldValue(text)
            callback.invoke(SignupField.NATIONALITY, text)
            return
        }
        // Example: variant 6 gives LASTNAME, and any unlisted variant, such as 3 or 4, gives
        // PASSWORD.
        val field = when (variant) {
            0, 5, 8 -> SignupField.FIRSTNAME
            1, 6, 9 -> SignupField.LASTNAME
            7, 10 -> SignupField.EMAIL
            else -> SignupField.PASSWORD
        }
        var newValue: String
        // Every variant except 2 needs a TextFieldValue here, or the cast throws.
        val textValue = value as TextFieldValue
        textValues.value = textValue
        newValue = textValue.annotatedString.text
        callback.invoke(field, newValue)
    }
}
