/*
 * Sends one no-argument product detail action, chosen by index, to the host's router or view
 * model.
 */
package app.pdp

import kotlin.jvm.internal.p_2

/**
 * Runs the product detail action selected by [index].
 */
class ProductActionRunnable(private val host: ProductDetailFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> host.router.shareText(host.viewModel.getShareUrl())
            1 -> p_2.l2(host.router)
            2 -> host.viewModel.clearOptions()
            3 -> host.dismiss()
            // Index 4 turns the toggle off; every index above 4 turns it on.
            4 -> host.viewModel.onToggle(false)
            else -> host.viewModel.onToggle(true)
        }
    }

}
