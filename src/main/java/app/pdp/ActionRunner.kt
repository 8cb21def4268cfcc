/*
 * Wraps one fragment action, picked by index, as a no-argument function that reaches the
 * fragment's router and view model when invoked.
 */
package app.pdp

import kotlin.jvm.internal.p_2

class ActionRunner(
    private val fragment: ProductPageFragment,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // Indexes other than 0 to 4, negatives included, set the toggle on.
        when (index) {
            0 -> fragment.router.shareText(fragment.viewModel.buildShareText())
            1 -> p_2.l2(fragment.router)
            2 -> fragment.viewModel.onActionClicked()
            3 -> fragment.router.goBack()
            4 -> fragment.viewModel.setToggled(false)
            else -> fragment.viewModel.setToggled(true)
        }
    }
}
