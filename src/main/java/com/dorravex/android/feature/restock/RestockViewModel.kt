/*
 * Holds the restock screen state in a MutableStateFlow that starts with all four fields null.
 * stateFlow exposes the same instance typed as StateFlow. The config, product repository, restock
 * notifications repository, state mapper and analytics feed are kept as internal properties, so
 * code in the same module can reach them.
 */
package com.dorravex.android.feature.restock

import androidx.lifecycle.ViewModel
import app.restock.ViewState as RestockViewState
import app.product2.VennConfig
import analytics.ProductFeed
import app.plp.ProductStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.filter.paging.ProductRepository
import app.repository.RestockNotificationsRepository

internal class RestockViewModel(
    internal val vennConfig: VennConfig,
    internal val productService: ProductRepository,
    internal val restockNotificationsRepository: RestockNotificationsRepository,
    internal val productStateMapper: ProductStateMapper,
    internal val analytics: ProductFeed
) : ViewModel() {

    internal val state: MutableStateFlow<RestockViewState> = MutableStateFlow(RestockViewState(null, null, null, null))
    val stateFlow: StateFlow<RestockViewState> = state
}
