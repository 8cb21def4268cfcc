package com.dorravex.android.ui.pdp.story

import androidx.lifecycle.ViewModel
import config.AppConfig
import app.di.InfoConfigRepository2
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.story.StoryTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StoryViewModel(
    val vennConfig: AppConfig
): ViewModel() {
    /** The story screen's theme: the configured one of the Hypatia style, or the default theme. */
    val storyTheme: StateFlow<StoryTheme?> =
        MutableStateFlow(vennConfig.theme2.storyTheme[VennStyles.Hypatia] ?: StoryTheme())

    /** The related products of each story page, one list a page; empty until some are handed in. */
    val carouselProducts: StateFlow<List<List<Product>>> = MutableStateFlow(emptyList())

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
