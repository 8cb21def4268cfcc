/*
 * Builds one clickable brand row from a ConstraintLayout that holds a logo image and a name text.
 * It styles the name from the injected theme and opens a filtered product list when the row is
 * tapped. The constructor inflates the layout, checks for the two required children, builds the
 * binding, wires the click and applies the theme. The caller sets categoryMenuItem afterwards. It
 * is read only inside the click handler, so it must be assigned before the first tap, or reading
 * the lateinit throws.
 */
package com.dorravex.android.ui.brands

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DynamicViewBinding
import com.dorravex.kaiia.R
import com.dorravex.model.config.CategoryMenuItem
import app.product2.VennConfig
import app.view.inject.InjectableFrameLayout
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import views.ViewLookup
import app.di.InfoConfigRepository2 as InfoConfigRepository
import app.ui4.FontTypefaces
import app.navigation.Router

class BrandLineItemView : InjectableFrameLayout {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var typefaces: FontTypefaces

    /**
     * Filled in by the caller after construction and read only when the row is tapped.
     */
    lateinit var categoryMenuItem: CategoryMenuItem

    lateinit var binding: DynamicViewBinding

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        style: Int = 0
    ) : super(context, attributeSet, style, 0, 6) {

        val view = LayoutInflater.from(context).inflate(
            R.layout.view_brand_line_item,
            this,
            false
        )
        addView(view)

        val layout = view as ConstraintLayout
        // Look up the child views in order; the first missing one is reported by its id
        val brandLogoImageView = ViewLookup.findChildViewById(R.id.brandLogoImageView, view) as ImageView?
        val brandNameTextView = if (brandLogoImageView != null) {
            ViewLookup.findChildViewById(R.id.brandNameTextView, view) as TextView?
        } else {
            null
        }
        if (brandLogoImageView == null || brandNameTextView == null) {
            val missingId = if (brandLogoImageView == null) R.id.brandLogoImageView else R.id.brandNameTextView
            // getResourceName gives the full resource name, so a missing logo is reported as
            // package:id/brandLogoImageView.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The layout serves as both root and clickable primary view, and the name text becomes the
        // trailing view that the theme styles below.
        binding = DynamicViewBinding(layout, layout as android.view.View, brandLogoImageView, brandNameTextView, 2)

        // The item is read at tap time, so a row reassigned to another item navigates with the new
        // one.
        binding.primaryView.setOnClickListener {
            router.navigateToFilteredPlpScreen(categoryMenuItem)
        }

        val themeConfig = (vennConfig as InfoConfigRepository).getTheme()
        themeConfig.brandSectionItemColor?.let {
            (binding.trailingView as TextView).setTextColor(p_2.i1(it.color))
        }
        // The size is in scaled pixels, so a configured 14 shows as 14sp.
        themeConfig.brandSectionItemFontSize?.let {
            (binding.trailingView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toDouble().toFloat())
        }
        themeConfig.brandSectionItemFontType?.let {
            // An unknown font name gives null, and the layout's typeface is kept.
            typefaces.getTypefaceByName(it)?.let {
                (binding.trailingView as TextView).typeface = it
            }
        }
        themeConfig.brandSectionItemCapitalised?.let {
            (binding.trailingView as TextView).isAllCaps = it
        }

    }

}
