/*
 * Fetches the loyalty summary through fetchCategories and saves it, but only when a customer
 * exists and nothing is saved yet.
 */
package app.pdp

import com.dorravex.android.ui.pdp.ModularProductViewModel

private suspend fun LoyaltySummaryLoader(viewModel: ModularProductViewModel) {
    if (viewModel.vennPreferences.customer != null) {
        if (viewModel.vennPreferences.loyaltySummary == null) {
            viewModel.vennPreferences.saveLoyaltySummary(viewModel.loyaltyRepository.fetchCategories())
        }
    }
}
