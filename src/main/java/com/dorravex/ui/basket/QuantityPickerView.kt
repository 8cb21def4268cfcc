/*
 * A stepper control for choosing an item quantity: it inflates one of four layouts picked by a
 * style attribute, binds its text label and two buttons, themes them from the injected config, and
 * keeps the quantity as the label's text. Button taps go through adjustQuantity, which clamps the
 * value to the range set by setupForProduct and setMaxQuantity and then passes it to listener.
 * setQuantity and setMaxQuantity change the label without calling listener. setupAttributes can
 * later restyle the border, buttons and label.
 */
package com.dorravex.ui.basket

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorravex.kaiia.R
import com.dorravex.model.api.product.Product
import com.dorravex.model.vlayout.BaseQuantityPickerView
import composables.ProductBadgeComposables
import app.product2.VennConfig
import app.di.InfoConfigRepository2 as DefaultVennConfig
import app.navigation.DimensionUtils
import app.ui4.FontTypefaces
import app.view.inject.InjectableFrameLayout
import kotlin.jvm.internal.p_2
import app.navigation.Tag2 as DefaultFontTypefaces
import views.ViewFinder

class QuantityPickerView(context: Context, attrs: AttributeSet?) : InjectableFrameLayout(context, attrs, 0, 0, 26) {
    private lateinit var quantityTextView: TextView
    private lateinit var addButton: Button
    private lateinit var subtractButton: Button
    /**
     * Step added or removed per tap; setupForProduct may replace it from a product tag.
     */
    var increment = 1
    private var minQuantity = 1
    /**
     * Upper bound used by adjustQuantity; until setMaxQuantity is called, taps can't go above 1.
     */
    private var maxQuantity = 1
    /**
     * When true, going below minQuantity snaps to 0 instead of to minQuantity.
     */
    var decrementsToZero = true
    private var hasBorder = true
    private lateinit var quantityPickerLayout: ConstraintLayout

    init {
        var defaultStyle = DEFAULT_STYLE
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.QuantityPickerView, 0, 0)
            try {
                // Styleable index 1 selects the layout and index 0 the border flag; without attrs
                // the small layout and a border are used.
                defaultStyle = a.getInt(1, DEFAULT_STYLE)
                hasBorder = a.getBoolean(0, true)
            } finally {
                a.recycle()
            }
        }

        // Style 0 is small, 2 extra large and 3 very small; 1 and any other value fall to the
        // large layout.
        when(defaultStyle) {
            // Small
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_quantity_picker_small, this, false)
                addView(view)
                bindViews(view)
                ProductBadgeComposables.setUniformAutoSize(quantityTextView, 1, 14, 1, 2)
            }
            // Extra Large
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_quantity_picker_extra_large, this, false)
                addView(view)
                bindViews(view)
                ProductBadgeComposables.setUniformAutoSize(quantityTextView, 1, 16, 1, 2)
            }
            // Very Small
            3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_quantity_picker_very_small, this, false)
                addView(view)
                bindViews(view)
                ProductBadgeComposables.setUniformAutoSize(quantityTextView, 1, 14, 1, 2)
            }
            // Large
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_quantity_picker_large, this, false)
                addView(view)
                bindViews(view)
                ProductBadgeComposables.setUniformAutoSize(quantityTextView, 1, 16, 1, 2)
            }
        }
        // The inflated layout's own background is dropped so a borderless picker shows none.
        if (!hasBorder) quantityPickerLayout.background = null

        // The cast fails with ClassCastException if the injected config is not an
        // InfoConfigRepository2.
        val theme2 = (vennConfig as DefaultVennConfig).getTheme2()
        theme2.textFieldTextColor?.color?.let { color ->
            quantityTextView.setTextColor(p_2.i1(color))
            addButton.setTextColor(p_2.i1(color))
            subtractButton.setTextColor(p_2.i1(color))
        }
        // The border drawable has a transparent fill and defaults to no corner radius, a 1dp
        // stroke and black when the theme leaves those values null.
        if (hasBorder) {
            val textFieldBorderColor = theme2.textFieldBorderColor
            val textFieldBorderWidth = theme2.textFieldBorderWidth
            val textFieldBorderRadius = theme2.textFieldBorderRadius
            val drawable = GradientDrawable().apply {
                setColor(context.getColor(R.color.transparent))
                cornerRadius = textFieldBorderRadius?.let { DimensionUtils.dpToPx(it).toFloat() } ?: 0f
            }
            val strokeWidth = textFieldBorderWidth?.let { DimensionUtils.dpToPx(it) } ?: DimensionUtils.dpToPx(1)
            val strokeColor = textFieldBorderColor?.color?.let { p_2.i1(it) } ?: context.getColor(R.color.black)
            drawable.setStroke(strokeWidth, strokeColor)
            quantityPickerLayout.background = drawable
        }

        // The label text is the only store of the quantity, so it starts at "0" to keep
        // currentQuantity parseable.
        quantityTextView.text = "0"
        addButton.setOnClickListener { adjustQuantity(increment) }
        subtractButton.setOnClickListener { adjustQuantity(-increment) }
        // Tapping the label re-clamps the current value and sends it to listener without changing
        // it by a step.
        quantityTextView.setOnClickListener { adjustQuantity(0) }
    }

    /**
     * Looks up the picker's child views in the inflated layout, failing when one is missing.
     */
    private fun bindViews(view: View) {
        // Checks run in the order add button, label, subtract button, and the first missing id is
        // the one reported; the fields are set only when all three are found.
        val missingId: Int
        val foundAddButton = ViewFinder.findChildViewById(R.id.addButton, view) as Button?
        if (foundAddButton != null) {
            // The inflated root must itself be a ConstraintLayout, otherwise this cast throws.
            val foundLayout = view as ConstraintLayout
            val foundTextView = ViewFinder.findChildViewById(R.id.quantityTextView, view) as TextView?
            if (foundTextView != null) {
                val foundSubtractButton = ViewFinder.findChildViewById(R.id.subtractButton, view) as Button?
                if (foundSubtractButton != null) {
                    quantityTextView = foundTextView
                    addButton = foundAddButton
                    subtractButton = foundSubtractButton
                    quantityPickerLayout = foundLayout
                    return
                }
                missingId = R.id.subtractButton
            } else {
                missingId = R.id.quantityTextView
            }
        } else {
            missingId = R.id.addButton
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Adjust quantity by value ensure quantity remains in valid range, then
     * pass the new quantity to [listener]
     * @param value amount added to the current quantity
     */
    fun adjustQuantity(value: Int) {
        // With increment 2, minQuantity 2 and a shown value of 3, subtracting gives 1, which
        // becomes 0 (or 2 when decrementsToZero is false); with maxQuantity 5 and a shown value of
        // 4, adding gives 6, which is capped at 5.
        var newQuantity = currentQuantity + value
        if (newQuantity < minQuantity) newQuantity = if (decrementsToZero) 0 else minQuantity
        if (newQuantity > maxQuantity) newQuantity = maxQuantity
        quantityTextView.text = newQuantity.toString()
        // listener gets the clamped value even when it equals the old one.
        listener.invoke(newQuantity)
    }

    /**
     * Get the current quantity set in the quantity picker
     */
    val currentQuantity: Int
        get() {
            val enteredUnits = quantityTextView.text.toString()
            // Blank text reads as 0; non-numeric text makes toInt throw NumberFormatException.
            return (if (enteredUnits.isEmpty()) "0" else enteredUnits).toInt()
        }

    fun setMaxQuantity(max: Int) {
        maxQuantity = max
        // Only lowers a quantity above the new cap, and listener is not told.
        if (max < currentQuantity) setQuantity(max)
    }

    fun setTextSize(textSize: Int) {
        ProductBadgeComposables.setUniformAutoSize(quantityTextView, 1, textSize, 1, 2)
    }

    fun setupAttributes(attributesConfig: BaseQuantityPickerView) {
        // Background container
        val drawable = GradientDrawable().apply {
            // The radius falls back to 4 and is used as given, without dp conversion.
            cornerRadius = attributesConfig.controlCornerRadius?.toFloat() ?: 4f
            setStroke(DimensionUtils.dpToPx(1), context.getColor(R.color.widgetTintColor))
        }
        val strokeWidth = DimensionUtils.dpToPx(attributesConfig.controlBorderWidth ?: 1)
        val strokeColor = attributesConfig.controlBorderColor?.color?.let { p_2.i1(it) } ?: context.getColor(R.color.widgetTintColor)
        // This stroke replaces the one set in the apply block, using the configured width in dp
        // (default 1) and color (default widgetTintColor).
        drawable.setStroke(strokeWidth, strokeColor)
        // A picker built without a border keeps no background even when attributes are supplied.
        if (hasBorder) quantityPickerLayout.background = drawable
        // Button Background
        attributesConfig.controlBackgroundColor?.let { buttonBackgroundColor ->
            addButton.setBackgroundColor(p_2.i1(buttonBackgroundColor.color))
            subtractButton.setBackgroundColor(p_2.i1(buttonBackgroundColor.color))
        }
        // Control buttons font
        attributesConfig.controlFontType?.let { fontType ->
            typefaces.getTypefaceByName(fontType)?.let { typeface ->
                subtractButton.typeface = typeface
                addButton.typeface = typeface
            }
        }
        attributesConfig.controlFontSize?.let { fontSize ->
            subtractButton.textSize = fontSize.toFloat()
            addButton.textSize = fontSize.toFloat()
        }
        attributesConfig.controlFontColor?.color?.let { color ->
            val textColor = p_2.i1(color)
            subtractButton.setTextColor(textColor)
            addButton.setTextColor(textColor)
        }
        // Quantity label font
        attributesConfig.quantityFontType?.let { fontType ->
            typefaces.getTypefaceByName(fontType)?.let { typeface ->
                quantityTextView.typeface = typeface
            }
        }
        attributesConfig.quantityFontSize?.let { fontSize ->
            quantityTextView.textSize = fontSize.toFloat()
            // After the fixed size is set, the label is also set to auto-size up to fontSize.
            ProductBadgeComposables.setUniformAutoSize(quantityTextView, 4, fontSize, 2, 2)
        }
        attributesConfig.quantityFontColor?.color?.let { color ->
            quantityTextView.setTextColor(p_2.i1(color))
        }
        attributesConfig.quantityBackgroundColor?.color?.let { color ->
            quantityTextView.setBackgroundColor(p_2.i1(color))
        }
    }
    /**
     * Setup increment and min quantity for the given product
     * @param product
     */
    fun setupForProduct(product: Product) {
        // Tags are matched by prefix and the first match wins, e.g. "qty_increments_6" gives an
        // increment of 6 and "qty_min_12" a minimum of 12; a suffix that is not a number throws
        // NumberFormatException.
        product.tagsSeparated.apply {
            find {
                it.startsWith("qty_increments_")
            }?.let {
                increment = it.replace("qty_increments_", "").toInt()
            }
            // Without a qty_min_ tag the minimum equals the increment, which has already been
            // updated if a qty_increments_ tag was found.
            minQuantity = find {
                it.startsWith("qty_min_")
            }?.let {
                it.replace("qty_min_", "").toInt()
            } ?: increment
        }

        // Shows the minimum without clamping it to maxQuantity or calling listener.
        setQuantity(minQuantity)
    }

    /**
     * Called with the new quantity after the user changes it
     */
    var listener: (Int) -> Unit = {}

    fun setQuantity(quantity: Int) {
        // The value is shown as given, with no range check and no listener call.
        quantityTextView.text = quantity.toString()
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    /**
     * Read in init, so it must be set by the time the constructor body runs.
     */
    lateinit var vennConfig: VennConfig
    lateinit var typefaces: DefaultFontTypefaces
}
