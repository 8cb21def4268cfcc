/*
 * Styles a card container from the injected theme settings: it tints the background from the
 * configured color, then lays the card flat with no elevation and rounds its corners by 8 dp
 * converted to pixels.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.sidebar.InjectableFormCardView
import app.product2.VennConfig
import kotlin.jvm.internal.p_2
import app.navigation.DimensionUtils

class FormBoxLayout(context: Context, attrs: AttributeSet?) : InjectableFormCardView(context, attrs, 0) {
    lateinit var vennConfig: VennConfig

    init {
        vennConfig.theme2.formContainerBackgroundColor?.let {
            backgroundTintList = ColorStateList.valueOf(p_2.i1(it.color))
        }

        // This runs after the form color, so when both colors are set the account color is the
        // tint that remains.
        vennConfig.theme2.accountContainerBackgroundColor?.let {
            backgroundTintList = ColorStateList.valueOf(p_2.i1(it.color))
        }
        elevation = 0f
        cardElevation = 0f
        radius = DimensionUtils.dpToPx(8).toFloat()
    }
}
