/*
 * Builds a horizontal row of social media icons from the configured profile social media entry.
 * The layout is inflated, its row container is wrapped in a binding, and each configured image URL
 * gets an ImageView appended to that container, loaded asynchronously through the image loader.
 * Tapping an icon passes its position to openProfileSocialMedia, which opens the link at that same
 * index, so images and links are matched only by position.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.view.inject.InjectableFrameLayout
import app.ui.binding.SwitchableFrameBinding
import com.dorravex.kaiia.R
import app.product2.ButtonLinker
import app.product2.VennConfig
import image.ImageLoaders
import request.ImageRequestBuilder
import app.navigation.DimensionUtils
import views.ViewFinder

class ProfileSocialMediaRowView(
        context: Context,
        attrs: AttributeSet?
) : InjectableFrameLayout(context, attrs, 0, 0, 11) {

    lateinit var vennConfig: VennConfig
    lateinit var buttonLinker: ButtonLinker

    internal lateinit var binding: SwitchableFrameBinding

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.view_profile_social_media_row, this, false)
        addView(rootView)
        // Fails at construction with the resource name when the layout lacks the row container,
        // instead of failing later on a null view.
        val socialMediaRowLayout = ViewFinder.findView(R.id.socialMediaRowLayout, rootView) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.socialMediaRowLayout))
        binding = SwitchableFrameBinding(rootView as FrameLayout, socialMediaRowLayout, 1)
        vennConfig.infoConfig.profileSocialMedia?.let { profileSocialMediaButton ->
            profileSocialMediaButton.images.forEachIndexed { index, imageUrl ->
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                // Each icon is 18 dp square with 16 dp on both sides, so every icon takes 50 dp of
                // row width; three icons need 150 dp.
                val layoutSize = DimensionUtils.dpToPx(18)
                val params = LinearLayout.LayoutParams(layoutSize,layoutSize)
                params.marginStart = DimensionUtils.dpToPx(16)
                params.marginEnd = DimensionUtils.dpToPx(16)
                (binding.secondaryView as LinearLayout).addView(imageView, params)
                val imageLoader = ImageLoaders.get(imageView.context)
                val request = ImageRequestBuilder(imageView.context)
                request.data = imageUrl
                request.target(imageView)
                // Ties the cache entry to the URL text, so the key does not depend on the
                // request's other settings.
                ImageRequestBuilder.cacheKey(request, imageUrl.toString())
                imageLoader.enqueue(request.build())

                // The lambda keeps this icon's index; if the links list is shorter than the images
                // list, getOrNull yields null and the tap does nothing.
                imageView.setOnClickListener {
                    buttonLinker.openProfileSocialMedia(index)
                }
            }
        }
    }

    private companion object {
        const val defaultValue = 0
    }

    /** Opens the social link at [index] of the configured profile social media, if there is one. */
    private fun ButtonLinker.openProfileSocialMedia(index: Int) {
        vennConfig.infoConfig.profileSocialMedia?.links?.getOrNull(index)?.let { open(context, it) }
    }
}
