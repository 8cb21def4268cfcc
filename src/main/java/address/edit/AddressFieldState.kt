/*
 * Holds one form field's kind, text, validity flag and error message.
 */
package address.edit

data class AddressFieldState(val type: AddressField, val value: String, val isValid: Boolean, val errorMessage: String)
