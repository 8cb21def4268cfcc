package com.dorravex.ui.product.card.legacy

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.request.ImageRequest
import com.dorravex.kaiia.R

/**
 * The view helpers the legacy product cell calls (as BasketUtils, the merged helper object that
 * stays out of the build): the struck-through original price, the blurred price a customer not yet
 * approved sees, and the cell's image load.
 */
object CellViewUtils {

    /** Draws the text struck through, as an original price next to the sale price. */
    fun strikeThrough(textView: TextView) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /** Blurs the text so that it cannot be read (prices hidden from a customer not yet approved). */
    fun setBlurEffect(textView: TextView) {
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        textView.paint.maskFilter = BlurMaskFilter(textView.textSize / 3, BlurMaskFilter.Blur.NORMAL)
    }

    /**
     * Loads the image into the view, with the white placeholder until it is in and a 500 ms
     * cross-fade. Once the view is measured, the image is decoded at its width and the height the
     * product images' aspect ratio (width to height) gives. A null url leaves the placeholder.
     */
    fun loadImageInto(imageView: ImageView, url: String?, aspectRatio: Float) {
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .placeholder(R.mipmap.placeholder_white)
            .crossfade(500)
        val width = imageView.width
        if (width > 0 && aspectRatio > 0f) request.size(width, (width / aspectRatio).toInt())
        k8.a_2.q(imageView.context).enqueue(request.build())
    }
}
