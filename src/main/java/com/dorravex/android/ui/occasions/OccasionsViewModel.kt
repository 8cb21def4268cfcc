package com.dorravex.android.ui.occasions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiClient
import bookmarks.BookmarkRepository
import category.cache.CategoryRepository
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.plp.ProductStateMapper
import occasions.IdleRecommendationsState
import app.product3.OccasionsRecommendationsLoader
import app.product3.ReadyState
import occasions.RecommendationsState
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps recommended products per occasion and publishes them through recommendationsState once the
 * state is ready.
 */
class OccasionsViewModel(
    val vennConfig: AppConfig,
    categoriesService: CategoryRepository,
    val productsEndpoint: ApiClient,
    val wishlistRepository: BookmarkRepository,
    val productStateMapper: ProductStateMapper,
) : ViewModel() {

    val recommendationsState = MutableStateFlow<RecommendationsState>(
        IdleRecommendationsState
    )
    var products = emptyList<com.dorravex.model.api.product.Product>()

    /**
     * Keyed by occasion handle; a repeated handle replaces that occasion's product list.
     */
    private val recommendationsMap = HashMap<String, ArrayList<ProductRenderModel>>()

    init {
        // The loader runs off the main thread and is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            OccasionsRecommendationsLoader(this@OccasionsViewModel)
        }
    }

    /**
     * Publishes a product's recommended products (one list per vendor collection, or one list per
     * image when a single collection serves them all) as one row, each product once.
     */
    fun updateRecommendations(productId: String, recommendations: List<List<ProductRenderModel>>) =
        updateRecommendations(this, productId, ArrayList(recommendations.flatten().distinctBy { it.id }))

    companion object {
        // Stores the products for an occasion and republishes the ready state with the updated map
        @JvmStatic
        fun updateRecommendations(model: OccasionsViewModel, occasionHandle: String, products: ArrayList<ProductRenderModel>) {
            // apply mutates the shared map and returns it; the state gets a copy, since a state holding
            // the same instance equals the last one and the flow would not publish it.
            val newMap = model.recommendationsMap.apply {
                set(occasionHandle, products)
            }
            val newState = model.recommendationsState
            (newState.value as? ReadyState)?.let { state ->
                newState.value = ReadyState(state.products, HashMap(newMap))
            }
        }
    }

}
