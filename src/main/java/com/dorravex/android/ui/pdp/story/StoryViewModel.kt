package com.dorravex.android.ui.pdp.story

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.VennApiClient
import app.story.ProductRecommendationsLoader
import config.AppConfig
import app.di.InfoConfigRepository2
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.story.StoryTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class StoryViewModel(
    val vennConfig: AppConfig,
    private val productsEndpoint: VennApiClient
): ViewModel() {
    /** The story screen's theme: the configured one of the Hypatia style, or the default theme. */
    val storyTheme: StateFlow<StoryTheme?> =
        MutableStateFlow(vennConfig.theme2.storyTheme[VennStyles.Hypatia] ?: StoryTheme())

    /** The related products of each story page, one list a page; empty until [loadCarouselProducts] has loaded them. */
    val carouselProducts: StateFlow<List<List<Product>>> = MutableStateFlow(emptyList())

    private var carouselProductId: String? = null

    /**
     * Loads the products of the story product's collections, named by its tags shaped like
     * "collection_<handle>" (in tag order), once per product.
     */
    fun loadCarouselProducts(product: Product) {
        if (carouselProductId == product.id) return
        carouselProductId = product.id
        val collections = product.tagsSeparated.filter { it.startsWith("collection") }.sorted()
            .mapNotNull { it.split("_").getOrNull(1) }
        viewModelScope.launch {
            flow(ProductRecommendationsLoader(collections, productsEndpoint, ArrayList()))
                .flowOn(Dispatchers.IO)
                .collect { (carouselProducts as MutableStateFlow).value = it.toList() }
        }
    }

    /**
     * Requires vennConfig to be an InfoConfigRepository2; any other AppConfig throws
     * ClassCastException.
     */
    fun findCollectionId(productState: ProductState): String? {
        val id = productState.metaFields.find { it.key == (vennConfig as InfoConfigRepository2).infoConfig.storyCollectionLinkConfig?.collectionIdKey }?.value
        return id?.replace("gid://shopify/Collection/", "")
    }

    fun findButtonImage(productState: ProductState): String? {
        return productState.metaFields.find { it.key == (vennConfig as InfoConfigRepository2).infoConfig.storyCollectionLinkConfig?.buttonImageKey }?.value
    }

    fun findButtonTitle(productState: ProductState): String? {
        return productState.metaFields.find { it.key == (vennConfig as InfoConfigRepository2).infoConfig.storyCollectionLinkConfig?.buttonTitleKey }?.value
    }
}
