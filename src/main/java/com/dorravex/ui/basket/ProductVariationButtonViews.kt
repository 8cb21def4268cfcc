/*
 * Exposes a LayoutBinding's generic slots as the typed views of a product variation button, so
 * callers can read them without casting. Where a slot's declared type is wider, the getter casts
 * it on every read, which throws ClassCastException if the binding was built with a different
 * widget in that slot.
 */
package com.dorravex.ui.basket

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.LayoutBinding

// The views of view_product_variation_button under the names ProductVariationButton reads, in the
// slots LayoutBinding's plain-widget constructor (layoutVariant 0) puts them.

internal val LayoutBinding.productVariationButtonLayout: ConstraintLayout get() = accountButton as ConstraintLayout
internal val LayoutBinding.buttonView: Button get() = actionButton as Button
internal val LayoutBinding.disabledOverlayImageView: ImageView get() = thumbView as ImageView
/**
 * Returned without a cast, because the slot's declared type already satisfies FrameLayout.
 */
internal val LayoutBinding.disabledOverlayImageViewLayout: FrameLayout get() = tabLayout
internal val LayoutBinding.preOrderTextView: TextView get() = titleText
internal val LayoutBinding.productVariationButtonInnerLayout: LinearLayout get() = contentPager as LinearLayout
internal val LayoutBinding.titleTextView: TextView get() = toolbar as TextView
