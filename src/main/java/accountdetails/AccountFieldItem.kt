/*
 * Renders one editable name field in a lazy list: kind 0 shows and edits the last name, and any
 * other kind the first name. It reads the value, the busy flag and the error set from
 * AccountDetailsState. It passes a copy of the text field theme with enlarged corner radii. Each
 * text change goes to the view model through a FieldUpdateAction built with the same 0 or 1
 * choice.
 */
package accountdetails

import app.model.form.AccountDetailsState
import accountform.AccountField
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.model.theme.account.AccountDetailsTheme

class AccountFieldItem(
    private val state: AccountDetailsState,
    private val theme: AccountDetailsTheme?,
    private val viewModel: AccountDetailsViewModel,
    private val kind: Int,
) {
    @Composable
    fun renderField(scope: LazyItemScope) {
        val displayedName =
            if (kind == 0) { state.lastName } else { state.firstName }
        // Input is disabled for as long as the state reports it is busy.
        val isEnabled =
            !state.isBusy
        val fieldType =
            if (kind == 0) { AccountField.LAST_NAME } else { AccountField.FIRST_NAME }
        // The error is shown only when this field's own AccountField is in errorFields, so an
        // error on the first name does not mark the last-name field.
        val isError = state.errorFields.contains(fieldType)
        // If the theme or its textFieldTheme is null, the whole theme argument is null; a missing
        // enabled or disabled style stays null in the copy.
        EditTextField(
            enabled = isEnabled,
            isError = isError,
            text = displayedName,
            theme =
                theme?.textFieldTheme?.copy(
                    enabled =
                        theme.textFieldTheme?.enabled?.copy(
                            borderStyle =
                                theme.textFieldTheme?.enabled?.borderStyle?.run {
                                    // The radius is scaled by 1.5 and then truncated to Int, so 10
                                    // becomes 15 and 7 becomes 10 (10.5 truncated).
                                    copy(cornerRadius = (cornerRadius * 1.5f).toInt())
                                }
                        ),
                    disabled =
                        theme.textFieldTheme?.disabled?.copy(
                            borderStyle =
                                theme.textFieldTheme?.disabled?.borderStyle?.run {
                                    // The disabled style gets the same 1.5 scaling, so the corners
                                    // match whether or not the field is enabled.
                                    copy(cornerRadius = (cornerRadius * 1.5f).toInt())
                                }
                        ),
                ),
            keyboardOptions =
                KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            onTextChanged = FieldUpdateAction(viewModel, if (kind == 0) 0 else 1),
        )
    }
}
