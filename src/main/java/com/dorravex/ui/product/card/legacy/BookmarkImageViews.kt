package com.dorravex.ui.product.card.legacy

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.view.View

// The shared SwitchableFrameBinding types its second view as View; in view_bookmark that view is
// the bookmark's ImageView (bookmarkImageView), whose image BookmarkView sets.

internal fun View.setImageResource(resId: Int) = (this as ImageView).setImageResource(resId)

internal fun View.setImageDrawable(drawable: Drawable?) = (this as ImageView).setImageDrawable(drawable)
