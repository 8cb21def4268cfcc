/*
 * Shows a toolbar search button that opens search through the navigator when tapped. Its
 * visibility comes from one of two configured shop navigation settings, picked by an integer read
 * from styled XML attributes.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import attrs.AttrIds
import app.view.inject.InjectableFrameLayout
import app.ui.binding.ImageFrameBinding
import com.dorravex.kaiia.R
import app.product2.VennConfig
import app.ui4.AppNavigator
import injection.ViewUtils
import views.ViewFinder

class SearchToolbarButtonView(
    context: Context,
    attrs: AttributeSet?
) : InjectableFrameLayout(context, attrs, 0, 0, 13) {

    lateinit var vennConfig: VennConfig
    lateinit var router: AppNavigator

    internal lateinit var binding: ImageFrameBinding

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.view_search_toolbar_button, this, false)
        addView(rootView)
        val searchButton = ViewFinder.findView(R.id.searchButton, rootView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.searchButton))
        val frameLayout = rootView as FrameLayout
        binding = ImageFrameBinding(frameLayout, searchButton, frameLayout, 1)
        // With no XML attributes, the visibility is left as the layout set it.
        attrs?.let {
            context.theme.obtainStyledAttributes(it, AttrIds.secondaryAttrs, defaultValue, defaultValue).apply {
                try {
                    // A value of 0 selects the left-navigation setting; any other value, including
                    // the default 1 when the attribute is absent, selects the right one.
                    val shopNav = getInt(0, 1)
                    if (shopNav == 0) ViewUtils.setVisibilityWithPlaceholder(binding.frameLayout, vennConfig.infoConfig.homepageLeftShopNavigation) else ViewUtils.setVisibilityWithPlaceholder(binding.frameLayout, vennConfig.infoConfig.homepageRightShopNavigation)
                } finally {
                    // Recycling in finally returns the TypedArray even when a setting lookup
                    // throws.
                    recycle()
                }
            }
        }
        binding.imageView.setOnClickListener {
            router.showSearch()
        }

    }

    private companion object {
        const val defaultValue = 0
    }
}
