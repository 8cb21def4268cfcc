/*
 * Text change callback that ignores every TextFieldValue passed to it.
 */
package app.login

import androidx.compose.ui.text.input.TextFieldValue

internal object NoOpCallback : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) = Unit
}
