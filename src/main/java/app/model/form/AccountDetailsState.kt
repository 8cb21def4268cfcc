package app.model.form

/**
 * The account-details form: the customer's fields as edited, whether they differ from the saved
 * customer, and the fields that fail validation (isValid when there are none).
 */
data class AccountDetailsState(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val hasChanges: Boolean,
    val isValid: Boolean,
    val errors: List<ContactField>,
)
