/*
 * Builds a brand-section header from a layout whose root is a single TextView, and styles that
 * text from the theme of the injected config. The constructor does everything in a fixed order: it
 * inflates and attaches the view, checks and casts the root, builds the binding, then applies
 * colour, size, typeface and caps. The theme is read only here, so an existing header does not
 * follow later theme changes. Each theme field is optional, and a null field leaves the layout's
 * own value in place.
 */
package com.dorravex.android.ui.brands

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView
import app.ui.binding.SwitchableFrameBinding
import com.dorravex.kaiia.R
import app.product2.VennConfig
import app.view.inject.InjectableFrameLayout
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import app.di.InfoConfigRepository2 as InfoConfigRepository
import app.ui4.FontTypefaces

class BrandHeaderItemView : InjectableFrameLayout {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var typefaces: FontTypefaces

    lateinit var binding: SwitchableFrameBinding

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null
    ) : super(context, attributeSet, 0, 0, 5) {

        val view = LayoutInflater.from(context).inflate(
            R.layout.view_brand_header_item,
            this,
            false
        )
        addView(view)

        if (view == null) {
            throw NullPointerException("rootView")
        }
        view as TextView
        // The same TextView is passed as both root and secondary view, so all the styling below
        // acts on the root itself.
        binding = SwitchableFrameBinding(view, view, 0)

        // The cast throws ClassCastException unless the injected config is that repository type,
        // and vennConfig must already be injected here, because reading an unset lateinit throws.
        val themeConfig = (vennConfig as InfoConfigRepository).getTheme()
        themeConfig.brandSectionTitleColor?.let {
            (binding.secondaryView as TextView).setTextColor(p_2.i1(it.color))
        }
        // The size is set in scaled pixels, so a value of 16 gives 16sp, which follows the user's
        // font scale.
        themeConfig.brandSectionTitleFontSize?.let {
            (binding.secondaryView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toDouble().toFloat())
        }
        themeConfig.brandSectionTitleFontType?.let {
            // A name with no matching typeface yields null, and the layout's typeface stays.
            typefaces.getTypefaceByName(it)?.let {
                (binding.secondaryView as TextView).typeface = it
            }
        }
        themeConfig.brandSectionTitleCapitalised?.let {
            (binding.secondaryView as TextView).isAllCaps = it
        }

    }

}
