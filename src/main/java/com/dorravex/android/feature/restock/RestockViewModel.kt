package com.dorravex.android.feature.restock

import androidx.lifecycle.ViewModel
import app.restock.RestockViewState
import app.product2.VennConfig
import analytics.ProductFeed
import app.plp.ProductStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.filter.paging.ProductRepository
import yn.RestockNotificationsRepository

internal class RestockViewModel(
    private val vennConfig: VennConfig,
    private val productService: ProductRepository,
    private val restockNotificationsRepository: RestockNotificationsRepository,
    private val productStateMapper: ProductStateMapper,
    private val analytics: ProductFeed
) : ViewModel() {

    /**
     * All four state fields start null. Callers see only the read-only StateFlow type.
     */
    private val state: MutableStateFlow<RestockViewState> = MutableStateFlow(RestockViewState(null, null, null, null))
    val stateFlow: StateFlow<RestockViewState> = state
}
