/*
 * Fetches categories from the API endpoint and posts them to the view model's UI events.
 */
package app.basket4

import com.dorravex.ui.basket.BasketViewModel
import timber.log.Timber

internal class LoadLoyaltySummaryLambda(
    private val viewModel: BasketViewModel
) {
    suspend operator fun invoke() {
        try {
            viewModel.uiEvents.postValue(
                viewModel.apiEndpoint.fetchCategories()
            )
        } catch (e: Exception) {
            // Any exception is logged and goes no further.
            Timber.c(e)
        }
    }
}
