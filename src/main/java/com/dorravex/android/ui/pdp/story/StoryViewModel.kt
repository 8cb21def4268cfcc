package com.dorravex.android.ui.pdp.story

import androidx.lifecycle.ViewModel
import config.AppConfig
import app.di.InfoConfigRepository2
import com.dorravex.model.shared.product.ProductState

class StoryViewModel(
    val vennConfig: AppConfig
): ViewModel() {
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
