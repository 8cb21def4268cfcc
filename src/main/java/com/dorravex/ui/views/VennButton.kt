/*
 * Wraps a button and a progress bar, inflated inside a card view, styles both from the app theme
 * and from XML attributes, and forwards text, enabled, click, colour and typeface calls to the
 * inner button. The button and spinner are reached through binding, so every forwarding call does
 * nothing while binding is null. Loading swaps the button text for the spinner and disables the
 * button. The text is kept in buttonText so that ending the load can put it back.
 */
package com.dorravex.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.InfoConfigRepository2
import app.navigation.DimensionUtils
import app.navigation.StyleableAttrs
import app.navigation.Tag2
import app.product2.VennConfig
import app.ui.binding.ContainerBinding
import com.dorravex.kaiia.R
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import kotlin.jvm.internal.p_2
import rg.ViewFinder
import ui.product.cell.BaseCardView

class VennButton(
    context: Context,
    attrs: AttributeSet?,
) : BaseCardView(context, attrs) {

    lateinit var vennConfig: VennConfig
    lateinit var typefaces: Tag2

    /**
     * Holds the inflated root, with the button read back as primaryView and the progress bar as
     * secondaryView; it is null only until init assigns it.
     */
    private var binding: ContainerBinding? = null
    /**
     * Text shown whenever the button is not loading; setLoading(false) copies it onto the button.
     */
    private var buttonText: String = ""

    init {
        buttonText = ""
        val view = LayoutInflater.from(context).inflate(R.layout.view_venn_button, this, false)
        addView(view)

        // A layout without the button or the progress bar fails here, with the resource name in
        // the message.
        val button = ViewFinder.findChildViewById(R.id.button, view) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
        val progressBar = ViewFinder.findChildViewById(R.id.progressBar, view) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progressBar))
        binding = ContainerBinding(view as ConstraintLayout, button, progressBar, 6)

        // The theme supplies the call-to-action fill, gradient, corners, border and title colour
        // used below.
        val theme = (vennConfig as InfoConfigRepository2).getTheme2()

        (binding?.primaryView as Button?)?.apply {
            background = createRippleBackground(theme.ctaBackgroundColor, theme.ctaGradient, theme.ctaCornerRadius, theme.ctaBorderWidth, theme.ctaBorderColor)
            setTextColor(p_2.i1(theme.ctaTitleColor.color))
        }
        (binding?.secondaryView as ProgressBar?)?.setIndeterminateTintList(ColorStateList.valueOf(p_2.i1(theme.ctaTitleColor.color)))
        if (attrs != null) {
            // Default style attribute and resource are both 0, so only values from the XML and the
            // theme apply.
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.multiAttrs, DEFAULT_VALUE, DEFAULT_VALUE).apply {
                try {
                    // indices into the VennButton styleable
                    buttonText = getString(2) ?: ""
                    isEnabled = getBoolean(0, true)
                    setLoading(getBoolean(1, false))
                    // setLoading(false) has just re-enabled the button, so a disabled attribute
                    // must be applied again.
                    if (!getBoolean(0, true)) isEnabled = false
                    val attributeTextSize = getDimensionPixelSize(3, DEFAULT_VALUE)
                    // A value of 0 or an absent attribute keeps the layout's text size; any
                    // positive value is applied in pixels.
                    if (attributeTextSize > DEFAULT_VALUE) {
                        (binding?.primaryView as Button?)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, attributeTextSize.toFloat())
                    }
                    val attributeIcon = getResourceId(4, DEFAULT_VALUE)
                    // A resource id of 0 means no icon.
                    if (attributeIcon != 0) {

                        (binding?.primaryView as Button?)?.apply {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(attributeIcon, 0, 0, 0)
                            compoundDrawablePadding = 0
                            // Once an icon is shown, this replaces the layout's padding with 18 dp
                            // at the sides and 8 dp at the top and bottom.
                            setPaddingRelative(DimensionUtils.dpToPx(18), DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(18), DimensionUtils.dpToPx(8))
                        }
                    }
                } finally {
                    // Runs even if a read throws, so the TypedArray is released.
                    recycle()
                }
            }
        }
    }

    /**
     * Builds a light grey ripple over a rounded, bordered shape. A non-empty gradients list
     * overrides colorConfig; for example, three entries give a three-colour fill from left to
     * right. Otherwise the fill is colorConfig's colour, or white. A null radius gives square
     * corners, and a null borderWidth gives a 1 dp border.
     */
    fun createRippleBackground(colorConfig: ColorConfig?, gradients: List<ColorConfig>?, radius: Int?, borderWidth: Int?, borderColor: ColorConfig?): RippleDrawable {
        val rippleColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))
        val shapeDrawable = GradientDrawable().apply {
            if (!gradients.isNullOrEmpty()) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                val _gradients = gradients.map { p_2.i1(it.color) }
                colors = _gradients.toIntArray()
            } else {
                setColor(colorConfig?.color?.let { p_2.i1(it) } ?: context.getColor(R.color.white))
            }
            cornerRadius = radius?.let { DimensionUtils.dpToPx(it).toFloat() } ?: 0f
            setStroke(borderWidth?.let { DimensionUtils.dpToPx(it) } ?: DimensionUtils.dpToPx(1), p_2.i1(borderColor?.color))
        }
        // No mask layer is passed, so the ripple is masked by the shape beneath it.
        return RippleDrawable(rippleColor, shapeDrawable, null)
    }

    /**
     * Puts a plain shape, with no ripple, behind the button. When the border has a colour, the
     * fill comes only from color, and nothing is filled if color is null. The corner radius is
     * cornerRadius times 3 with no dp conversion, so 4 gives 12 px.
     */
    fun applyBorderDrawable(color: String?, borderStyle: BorderStyle?) {
        val shapeDrawable = GradientDrawable().apply {
            if (!borderStyle?.color.isNullOrEmpty()) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                color?.let { setColor(p_2.i1(it)) }
            } else {
                setColor(color?.let { p_2.i1(it) } ?: context.getColor(R.color.white))
            }
            cornerRadius = borderStyle?.cornerRadius?.let { it.toFloat() * 3 } ?: 0f
            setStroke(borderStyle?.width?.let { DimensionUtils.dpToPx(it) } ?: DimensionUtils.dpToPx(1), p_2.i1(borderStyle?.color))
        }

        (binding?.primaryView as Button?)?.background = shapeDrawable
    }

    /**
     * Keeps the theme's gradient, so a non-empty theme gradient still overrides the new colour.
     */
    fun setButtonBackgroundColor(color: ColorConfig) {
        val theme = (vennConfig as InfoConfigRepository2).getTheme2()
        (binding?.primaryView as Button?)?.apply {
            background = createRippleBackground(color, theme.ctaGradient, theme.ctaCornerRadius, theme.ctaBorderWidth, theme.ctaBorderColor)
        }
    }

    /**
     * Stored so the text returns after a load; during a load it also replaces the blank text at
     * once.
     */
    fun setButtonText(text: String) {
        (binding?.primaryView as Button?)?.apply {
            this.text = text
        }
        buttonText = text
    }

    /**
     * Either branch sets the button's enabled flag, so ending a load re-enables a button that
     * setEnabled(false) had turned off.
     */
    fun setLoading(value: Boolean) {
        if (value) {
            (binding?.secondaryView as ProgressBar?)?.visibility = VISIBLE
            (binding?.primaryView as Button?)?.text = ""
            (binding?.primaryView as Button?)?.isEnabled = false
        } else {
            (binding?.secondaryView as ProgressBar?)?.visibility = GONE
            (binding?.primaryView as Button?)?.text = buttonText
            (binding?.primaryView as Button?)?.isEnabled = true
        }
    }

    fun setTypeface(typeface: Typeface) {
        (binding?.primaryView as Button?)?.apply {
            this.typeface = typeface
        }
    }

    /**
     * Reports the inner button's state, and false before binding exists.
     */
    override fun isEnabled(): Boolean = (binding?.primaryView as Button?)?.isEnabled ?: false

    fun setAllCaps(allCaps: Boolean) {
        (binding?.primaryView as Button?)?.isAllCaps = allCaps
    }

    /**
     * Replaces the ripple background with a flat colour.
     */
    fun setBackgroundColor(color: String) {
        (binding?.primaryView as Button?)?.apply {
            setBackgroundColor(p_2.i1(color))
        }
    }

    override fun setEnabled(enabled: Boolean) {
        (binding?.primaryView as Button?)?.apply {
            isEnabled = enabled
        }
    }

    /**
     * View.post queues the change on the UI thread, so callers on other threads can use it.
     */
    fun setIsLoadingSafely(isLoading: Boolean) {
        post {
            setLoading(isLoading)
        }
    }

    /**
     * The listener goes on the inner button, which receives the taps; the card itself gets none.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        (binding?.primaryView as Button?)?.setOnClickListener(l)
    }

    fun setTextColor(color: String) {
        (binding?.primaryView as Button?)?.setTextColor(p_2.i1(color))
    }

    companion object {
        /**
         * Used as the default style attribute and resource, and as the "absent" value for text
         * size and icon.
         */
        const val DEFAULT_VALUE = 0
    }
}
