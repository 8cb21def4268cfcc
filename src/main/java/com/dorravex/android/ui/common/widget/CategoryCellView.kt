/*
 * Shows a category tile: a clickable ConstraintLayout with an image and a title, inside a
 * FrameLayout root. The constructor only inflates the layout, checks the three children and builds
 * the binding. setup then applies a cell description and can be called again on the same cell.
 * Every attribute is optional. A null attribute leaves whatever the layout or an earlier setup
 * call set, except the image height, which every call sets.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DynamicViewBinding
import com.dorravex.kaiia.R
import com.dorravex.model.vlayout.BaseCategoryCellView
import app.product2.VennConfig
import app.view.inject.InjectableFrameLayout
import javax.inject.Inject
import kotlin.jvm.internal.p_2
import views.ViewLookup
import app.di.InfoConfigRepository2 as InfoConfigRepository
import app.ui4.FontTypefaces
import app.navigation.Router
import injection.ViewUtils

class CategoryCellView : InjectableFrameLayout {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var fontTypefaces: FontTypefaces

    @Inject
    lateinit var vennConfig: VennConfig

    lateinit var binding: CategoryCellBinding

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        style: Int = 0
    ) : super(context, attributeSet, style, 0, 7) {

        val view = LayoutInflater.from(context).inflate(R.layout.view_category_cell, this, false)
        addView(view)

        // Look up the child views in order; the first missing one is reported by its id
        val clickableLayout = ViewLookup.findChildViewById(R.id.clickableLayout, view) as ConstraintLayout?
        val imageView = if (clickableLayout != null) {
            ViewLookup.findChildViewById(R.id.imageView, view) as ImageView?
        } else {
            null
        }
        val titleTextView = if (imageView != null) {
            ViewLookup.findChildViewById(R.id.titleTextView, view) as TextView?
        } else {
            null
        }
        if (clickableLayout == null || imageView == null || titleTextView == null) {
            val missingId = when {
                clickableLayout == null -> R.id.clickableLayout
                imageView == null -> R.id.imageView
                else -> R.id.titleTextView
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The binding holds the FrameLayout root, the clickable layout as primary view, the image,
        // and the title as trailing view.
        binding = CategoryCellBinding(view as FrameLayout, clickableLayout, imageView, titleTextView)
    }

    fun setup(attributes: BaseCategoryCellView) {

        // A null background or a null color inside it skips the call, so the previous background
        // stays.
        attributes.backgroundColor?.color?.let { p_2.i1(it) }?.let {
            binding.primaryView.setBackgroundColor(it)
        }

        // The unconditional call below targets the same layout and image id and runs after this
        // one.
        attributes.cellHeightMultiplier?.let {
            ViewUtils.setHeightMultiplier(binding.primaryView as ConstraintLayout, R.id.imageView, it.toDouble())

        }

        // Falls back to the cell's, then the info config's multiplier when the cell gives no image
        // multiplier, so this call is never skipped.
        ViewUtils.setHeightMultiplier(
            binding.primaryView as ConstraintLayout,
            R.id.imageView,
            attributes.imageHeightMultiplier ?: attributes.cellHeightMultiplier?.toDouble()
                ?: (vennConfig as InfoConfigRepository).getInfoConfig().heightMultiplier.toDouble()
        )

        attributes.hideTitles?.let {
            // GONE frees the title's space rather than hiding it in place, and false sets VISIBLE
            // again, so a reused cell can show its title once more.
            binding.trailingView.visibility = if (it) View.GONE else View.VISIBLE
        }

        attributes.categoryTitleCapitalised?.let {
            (binding.trailingView as TextView).isAllCaps = it
        }

        attributes.categoryTitleFontType?.let {
            fontTypefaces.getTypefaceByName(it)?.let {
                (binding.trailingView as TextView).typeface = it
            }
        }

        // The size is cut to a whole number first: 14.7 becomes 14f, which the textSize setter
        // applies in sp.
        attributes.categoryTitleFontSize?.let {
            (binding.trailingView as TextView).textSize = it.toInt().toFloat()
        }

        // As with the background, a missing colour object or value leaves the text colour
        // unchanged.
        attributes.categoryTitleFontColor?.color?.let { p_2.i1(it) }?.let {
            (binding.trailingView as TextView).setTextColor(it)
        }

    }

}
