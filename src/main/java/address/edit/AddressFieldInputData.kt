package address.edit

/**
 * One field of the address form: its [fieldType], its [value], whether it takes the focus when the
 * form opens, its validation result and its message.
 */
data class AddressFieldInputData(
    val fieldType: AddressField = AddressField.FIRSTNAME,
    val value: String = "",
    val autoFocus: Boolean = false,
    val errorMessage: String = "",
    val isValid: Boolean = true,
) {
    /** The field this value belongs to, as the save and the view model read it. */
    val type: AddressField get() = fieldType
}
