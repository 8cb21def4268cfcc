/*
 * Passes each signup field change to updateField on the LoginFragment's view model.
 */
package app.login

class TypeValueSender(
    private val mode: Int,
    private val store: LoginFragment
) : (SignupField, String) -> Unit {
    override fun invoke(type: SignupField, value: String) {
        // The when has only an else branch, so every mode takes the same path.
        when (mode) {
            else -> sendValue(type, value)
        }

    }

    fun sendValue(
        type: SignupField,
        value: String
    ) {
        val i = LoginFragment.DEFAULT_VALUE
        store.viewModel.updateField(type, value)
    }
}
