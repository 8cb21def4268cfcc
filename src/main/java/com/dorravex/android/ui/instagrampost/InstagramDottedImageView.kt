package com.dorravex.android.ui.instagrampost

import analytics.ProductFeed
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.filter.paging.ProductPagesRepository
import app.product2.DispatcherProvider
import app.product2.VennConfig
import app.ui4.AppNavigator
import app.view.inject.InjectableFrameLayout
import border.DashedBorderFactory

/**
 * The instagram feed's post picture with a layer of dots above it, one for each shoppable link of
 * the post (the feed lays the dots out in [InstagramDottedImageBinding.dotsLayout]). Its fields
 * are injected by [InjectableFrameLayout] under view type 18.
 */
class InstagramDottedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InjectableFrameLayout(context, attrs, defStyleAttr, 0, 18) {

    lateinit var vennConfig: VennConfig
    lateinit var dashedBorderFactory: DashedBorderFactory
    lateinit var productFeed: ProductFeed
    lateinit var router: AppNavigator
    lateinit var productPagesRepository: ProductPagesRepository
    lateinit var dispatcherProvider: DispatcherProvider

    val binding: InstagramDottedImageBinding

    init {
        val imageView = ImageView(context).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val dotsLayout = FrameLayout(context)
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(dotsLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding = InstagramDottedImageBinding(this, imageView, dotsLayout)
    }
}

/** The post picture's views: the image and the dots layer laid over it. */
class InstagramDottedImageBinding(
    val root: FrameLayout,
    val imageView: ImageView,
    val dotsLayout: FrameLayout
)
