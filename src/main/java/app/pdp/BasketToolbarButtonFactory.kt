/*
 * Builds the toolbar basket button, tints its sale tag and colours its out-of-stock tag text from
 * the theme2 colours of vennConfig, and makes it visible.
 */
package app.pdp

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.binding.onSaleTag
import app.ui.binding.outOfStockTag
import com.dorravex.ui.views.BasketToolbarButtonView
import kotlin.jvm.internal.p_2

/**
 * Being an object, this single instance builds a fresh button for every context it is given.
 */
object BasketToolbarButtonFactory : (Context) -> View {
    override fun invoke(context: Context): View = BasketToolbarButtonView(context).apply {
        val colors = vennConfig.theme2
        val textColor = p_2.h1(-1, colors.badgeTextColor.color)
        val badgeColor = p_2.i1(colors.badgeColor.color)
        binding.onSaleTag.background.setTint(badgeColor)
        (binding.outOfStockTag as TextView).setTextColor(textColor)
        setVisible(true)
    }

}
