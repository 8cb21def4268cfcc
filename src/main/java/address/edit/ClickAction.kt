/*
 * Click callback object for the address screen; a mode chosen at construction decides whether a
 * click navigates back or flips the form's default-address flag.
 */
package address.edit

import kotlinx.coroutines.flow.update

internal class ClickAction(
    private val fragment: AddOrEditAddressFragment,
    private val mode: Int
) : () -> Unit {

    // Mode 1 toggles the default-address flag; every other mode navigates back.
    override fun invoke() {
        when (mode) {
            0 -> fragment.router.goBack()
            1 -> {
                val viewModel = fragment.getViewModel()
                // Negation inside update reads the state current at update time.
                viewModel.addressFormState.update {
                    it.copy(isSetAsDefault = !it.isSetAsDefault)
                }
            }
            else -> fragment.router.goBack()
        }
    }
}
