/*
 * Builds Compose KeyboardOptions from plain int codes. Bits of mask choose the default
 * capitalization or keyboard type, and unknown codes fall back to None or Unspecified.
 */
package text

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions(capitalization, keyboardType, imeAction) as the compiled code builds it, each
 * value the option's number; bit 1 of [mask] leaves the capitalization, 2 the auto-correction and 4
 * the keyboard type at their defaults.
 */
fun KeyboardSettings(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions {
    // Source of the values for masked fields. For example, KeyboardSettings(0, 6, 7, 1) keeps the
    // default capitalization, picks Email and picks Done.
    val defaults = KeyboardOptions.Default
    return KeyboardOptions(
        capitalization = if (mask and 1 != 0) defaults.capitalization else when (capitalization) {
            // Codes 1 to 3 only; 0 or any other number gives None.
            1 -> KeyboardCapitalization.Characters
            2 -> KeyboardCapitalization.Words
            3 -> KeyboardCapitalization.Sentences
            else -> KeyboardCapitalization.None
        },
        keyboardType = if (mask and 4 != 0) defaults.keyboardType else when (keyboardType) {
            // Codes 1 to 9; 0 or any number outside that range gives Unspecified.
            1 -> KeyboardType.Text
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            8 -> KeyboardType.NumberPassword
            9 -> KeyboardType.Decimal
            else -> KeyboardType.Unspecified
        },
        imeAction = when (imeAction) {
            // imeAction has no mask bit, so it is always mapped from its code; numbers outside 0
            // to 7 give Unspecified.
            0 -> ImeAction.None
            1 -> ImeAction.Default
            2 -> ImeAction.Go
            3 -> ImeAction.Search
            4 -> ImeAction.Send
            5 -> ImeAction.Previous
            6 -> ImeAction.Next
            7 -> ImeAction.Done
            else -> ImeAction.Unspecified
        },
    )
}
