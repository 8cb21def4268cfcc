/*
 * Draws the add or edit address form and sends a save with the form state the view model holds.
 * Field values arrive in inputData and each edit leaves through onValueChange, so the caller owns
 * the text. The default-address checkbox and the save button's enabled flag come from the view
 * model's addressFormState. That view model is found through the fragment that owns this view, so
 * the form must sit inside an AddOrEditAddressFragment. Otherwise findFragment throws.
 */
package address.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import com.dorravex.kaiia.R
import kotlinx.coroutines.launch

/**
 * The add/edit address form: one text field per address field ([onValueChange] takes each edit),
 * the "use as default address" switch ([onSetAsDefault]), save (creates the address, or updates the
 * one under edit when [editMode], through [saveAddress]) and back ([onBack]).
 */
@Composable
fun PlacedWarmupAddressScreen(
    inputData: List<AddressFieldInputData>,
    onValueChange: (String, AddressInputType) -> Unit,
    onSetAsDefault: () -> Unit,
    onBack: () -> Unit,
    editMode: Boolean,
) {
    // The form's own fragment (the one this view belongs to) holds the state that save sends.
    val model = LocalView.current.findFragment<AddOrEditAddressFragment>().getViewModel()
    // This state only drives the checkbox and the save button; the text fields read inputData
    // instead.
    val state by model.addressFormState.collectAsState()
    // This scope belongs to the composition, so a save still running is cancelled if the form
    // leaves the screen.
    val scope = rememberCoroutineScope()
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The order of inputData sets the order of fields on the form.
        for (field in inputData) {
            // The field shows new text only once the caller updates inputData from onValueChange.
            OutlinedTextField(
                value = field.value,
                onValueChange = { onValueChange(it, field.type) },
                label = { Text(stringResource(fieldLabel(field.type))) },
                isError = !field.isValid,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // An invalid field with a blank message gets only the error outline from isError, with
            // no text under it.
            if (!field.isValid && field.errorMessage.isNotBlank()) {
                Text(field.errorMessage, color = MaterialTheme.colors.error)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The new checked value is ignored; onSetAsDefault decides the new state, and the box
            // redraws from addressFormState.
            Checkbox(checked = state.isSetAsDefault, onCheckedChange = { onSetAsDefault() })
            Text(stringResource(R.string.address_set_as_default))
        }
        // Save reads the flow's current value when tapped, not the state from the last
        // composition, and stays disabled while isLoading is true.
        Button(
            onClick = { scope.launch { saveAddress(model.addressFormState.value, editMode, model) } },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.save_changes)) }
        // Cancel only calls onBack; nothing is saved.
        TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.cancel)) }
    }
}

/**
 * This when is an expression with no else, so adding an AddressField constant will not compile
 * until it gets a label here.
 */
private fun fieldLabel(type: AddressInputType): Int = when (type) {
    AddressField.FIRSTNAME -> R.string.first_name
    AddressField.LASTNAME -> R.string.last_name
    AddressField.ADDRESS_1 -> R.string.address_line_1
    AddressField.ADDRESS_2 -> R.string.address_line_2
    AddressField.CIY -> R.string.city
    AddressField.STATE -> R.string.state_province
    AddressField.ZIP -> R.string.postal_zip_code
    AddressField.COUNTRY -> R.string.country
}
