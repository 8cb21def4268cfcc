/*
 * Renders one selectable product-variation button by inflating a layout, binding its child views
 * and styling the inner button from a VSingleVariationSelector config. bind stores the config,
 * applies the one-time text, size and cross settings, then calls updateButtonStyle.
 * updateButtonStyle records the selection, may show a pre-order label for a future timestamp, and
 * replaces the button background through createBackgroundDrawable. It picks a primary or secondary
 * style from the stock flag and allowSelectingOutOfStock. updateStockState changes the shared
 * inStock flag and restyles with the stored selection, while setupUsingTagTheme styles instead
 * from a tag theme read through vennConfig.
 */
package com.dorravex.ui.basket

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.dorravex.kaiia.R
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.BorderType
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.shared.toBorderType
import com.dorravex.model.vlayout.VSingleVariationSelector

import app.product2.VennConfig

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import extensions.setViewWidth
import injection.setVisible

import app.view.inject.InjectableFrameLayout

import kotlin.jvm.internal.p_2

import app.navigation.Tag2
import common.dp
import common.dpToPx

import ui.binding.LayoutBinding

import viewbinding.ViewBindingUtils

import app.di.InfoConfigRepository2

import timber.log.Timber

import app.ui4.FontTypefaces

class ProductVariationButton : InjectableFrameLayout {

    /**
     * Built in the constructor by bindContent, so every child view reference exists once
     * construction finishes.
     */
    lateinit var viewBinding: LayoutBinding
    /**
     * Read only after a cast to FontTypefaces, and only when a font name is configured; it must be
     * assigned before such a path runs, or reading the lateinit throws.
     */
    lateinit var typefaces: Tag2
    /**
     * Null until bind. While null, updateButtonStyle only logs, and updateStockState treats
     * out-of-stock selection as not allowed.
     */
    private var moduleConfig: ModuleConfig? = null
    /**
     * Written only by updateButtonStyle; updateStockState passes it back in to restyle without
     * changing the selection.
     */
    var selected = false
        private set
    /**
     * Assigned and read only in bind; updateButtonStyle reads the selector again from moduleConfig
     * instead.
     */
    private lateinit var attributes: VSingleVariationSelector
    /**
     * Needed only by setupUsingTagTheme, which casts it to InfoConfigRepository2.
     */
    lateinit var vennConfig: VennConfig
    /**
     * Picks between primary and secondary styling in updateButtonStyle, and decides whether
     * createBackgroundDrawable wraps its result in a ripple.
     */
    private var inStock = true
    /**
     * When set, it replaces the configured fill color in all three styles of updateButtonStyle,
     * but setupUsingTagTheme ignores it.
     */
    var colorOverride: String? = null

    /**
     * Inflates without attaching and adds the content explicitly. When an attribute set is given,
     * the content's layout params are rebuilt from it, so the layout size declared on this button
     * also applies to the inflated content.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet, 0, 0, 25) {
        val content = LayoutInflater.from(context).inflate(R.layout.view_product_variation_button, this, false)
        addView(content)

        viewBinding = bindContent(content)

        if (attributeSet != null) {
            content.layoutParams = FrameLayout.LayoutParams(context, attributeSet)
        }
    }

    // Looks up every required child view and reports the first one that is missing
    private fun bindContent(view: View): LayoutBinding {
        // missingId is moved forward before each lookup, so when a lookup returns null and
        // return@run leaves the block, it still names the view that failed. The throw after the
        // block is reached only on that path.
        var missingId = R.id.buttonView
        run {
            val buttonView: Button = ViewBindingUtils.findChildViewById(R.id.buttonView, view) ?: return@run
            missingId = R.id.disabledOverlayImageView
            val disabledOverlayImageView: ImageView =
                ViewBindingUtils.findChildViewById(R.id.disabledOverlayImageView, view) ?: return@run
            missingId = R.id.disabledOverlayImageViewLayout
            val disabledOverlayImageViewLayout: FrameLayout =
                ViewBindingUtils.findChildViewById(R.id.disabledOverlayImageViewLayout, view) ?: return@run
            missingId = R.id.imageEnd
            val imageEnd: ImageView = ViewBindingUtils.findChildViewById(R.id.imageEnd, view) ?: return@run
            missingId = R.id.imageStart
            val imageStart: ImageView = ViewBindingUtils.findChildViewById(R.id.imageStart, view) ?: return@run
            missingId = R.id.preOrderTextView
            val preOrderTextView: TextView =
                ViewBindingUtils.findChildViewById(R.id.preOrderTextView, view) ?: return@run
            missingId = R.id.productVariationButtonInnerLayout
            val productVariationButtonInnerLayout: LinearLayout =
                ViewBindingUtils.findChildViewById(R.id.productVariationButtonInnerLayout, view) ?: return@run
            // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
            // here, not the missing-view exception.
            val root = view as ConstraintLayout
            missingId = R.id.titleTextView
            val titleTextView: TextView =
                ViewBindingUtils.findChildViewById(R.id.titleTextView, view) ?: return@run
            missingId = R.id.underlayImageView
            val underlayImageView: ImageView =
                ViewBindingUtils.findChildViewById(R.id.underlayImageView, view) ?: return@run

            // The same root view fills both the first and the ninth argument position.
            return LayoutBinding(
                root,
                buttonView,
                disabledOverlayImageView,
                disabledOverlayImageViewLayout,
                imageEnd,
                imageStart,
                preOrderTextView,
                productVariationButtonInnerLayout,
                root,
                titleTextView,
                underlayImageView
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Falls back to a white fill, a black stroke and a 1.dp stroke width when values are null. A
     * configured border width goes through dpToPx, so strokeWidth is an Int width ready for
     * setStroke.
     */
    private fun createBackgroundDrawable(
            color: String?,
            cornerRadius: Int?,
            borderWidth: Float?,
            borderColor: String?,
            borderType: BorderType?): Drawable {
        // Used only for the ripple added at the end for a button that is not in stock.
        val rippleColor = ColorStateList.valueOf(context.getColor(R.color.lightGrey))

        val fillColor = if (color != null) {
            p_2.i1(color)
        } else {
            context.getColor(R.color.white)
        }

        val strokeWidth = if (borderWidth != null) {
            borderWidth.dpToPx
        } else 1.dp

        val strokeColor = if (borderColor != null) {
            p_2.i1(borderColor)
        } else {
            context.getColor(R.color.black)
        }

        // Any border type other than Box takes the layered path, which ignores cornerRadius. Null
        // or Box gives a single GradientDrawable.
        val isDashed = borderType != null && borderType != BorderType.Box

        val rippleDrawable = if (isDashed){
            // Background/fill (fillColor)
            val backgroundDrawable = GradientDrawable().apply {
                setColor(fillColor)
                setStroke(strokeWidth, strokeColor)
            }

            // A stroke-only layer in the fill color, drawn above the first layer. It has no fill,
            // so the first layer's fill shows through.
            val dashedBorderDrawable = GradientDrawable().apply {
                setStroke(5.dp, fillColor)
            }

            val layerDrawable = LayerDrawable(arrayOf(backgroundDrawable, dashedBorderDrawable))

            // Negative insets move the outer stroke beyond the left, top and right edges
            val topInset = (strokeWidth * -2).dp
            // The negative bottom inset pushes this layer's bottom stroke past the bottom edge.
            // Layer 0 is pushed out on the other three sides, so the only border line left inside
            // the bounds is layer 0's bottom edge. For example, a strokeWidth of 3 gives topInset
            // = (-6).dp.
            val bottomInset = (5.dp * -2).dp
            layerDrawable.setLayerInset(0, topInset, topInset, topInset, 0)
            layerDrawable.setLayerInset(1, 0, 0, 0, bottomInset)

            layerDrawable
        } else {
            val drawable = GradientDrawable().apply {
                setColor(fillColor)
                // The radius goes through dp before use, and a null radius gives square corners.
                setCornerRadius(if (cornerRadius != null){
                    cornerRadius.dp.toFloat()
                } else 0f)
                setStroke(strokeWidth, strokeColor)
            }
            drawable
        }

         // The ripple is added only when inStock is false. An in-stock button gets the bare
         // drawable with no ripple from this method.
         return if (!inStock) {
             RippleDrawable(rippleColor, rippleDrawable, null)
         } else {
             rippleDrawable
         }
    }

    /**
     * The overlay shows when inStock is true and allowSelectingOutOfStock is not true. With
     * moduleConfig still null, it shows whenever inStock is true. Restyling afterwards lets the
     * new flag also change the chosen style and ripple.
     */
    fun updateStockState(inStock: Boolean, productVariationState: ProductVariationState?) {
        this.inStock = inStock
        viewBinding.disabledOverlayImageView.setVisible(inStock && moduleConfig?.androidAttributesConfig?.allowSelectingOutOfStock != true)
        updateButtonStyle(selected, productVariationState)
    }

    /**
     * Does nothing but log unless bind has stored a config whose newAttributes is a
     * VSingleVariationSelector.
     */
    fun updateButtonStyle(selected: Boolean, productVariationState: ProductVariationState?) {
        this.selected = selected

        (moduleConfig?.newAttributes as? VSingleVariationSelector)?.let { selector ->
            // Handle pre-order status
            selector.tagMetafield?.let { metafieldConfig ->
                val preOrderState = productVariationState?.getMetafieldValue(metafieldConfig.key)
                // The configured metafield key picks the pre-order timestamp out of the variation
                // state. A null or empty value shows no label.
                if (!preOrderState.isNullOrEmpty()) {
                    val currentDate = Calendar.getInstance()

                    // The 'Z' is a quoted literal, so the pattern matches only a trailing Z and
                    // reads no offset. The UTC zone is therefore what makes the parsed time UTC.
                    // Text that does not match shows no pre-order label.
                    val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
                    df.timeZone = TimeZone.getTimeZone("UTC")
                    // This return@let leaves only the tagMetafield block, so an unparsable
                    // timestamp skips the label but the background styling below still runs.
                    val parsedDate = try {
                        df.parse(preOrderState)
                    } catch (e: ParseException) {
                        null
                    } ?: return@let

                    val providedDate = Calendar.getInstance().apply {
                        parsedDate?.let { time = it }
                        timeZone = TimeZone.getTimeZone("UTC")
                    }

                    // The difference is positive only for a timestamp later than now. A timestamp
                    // one hour ahead gives 3,600,000 ms and shows the label; a past timestamp
                    // gives a negative value and shows nothing.
                    val timeDifferenceMillis = providedDate.timeInMillis - currentDate.timeInMillis

                    if (timeDifferenceMillis > 0) {
                        selector.let { vSize ->
                            val preOrderTheme = if (this.selected) {
                                vSize.preOrderSelectedLabel
                            } else {
                                vSize.preOrderUnSelectedLabel
                            }

                            // This block only ever sets the label visible and adds the underline
                            // flag. Nothing here hides the label or clears the flag, so a label
                            // once shown stays visible on later calls.
                            if (preOrderTheme != null) {
                                viewBinding.preOrderTextView.apply {
                                    text = preOrderTheme.text
                                    setTextColor(p_2.i1(preOrderTheme.textStyle.textColor))
                                    textSize = preOrderTheme.textStyle.fontSize.toFloat()
                                    isAllCaps = preOrderTheme.textStyle.capitalise
                                    // font style
                                    val fontStyle = preOrderTheme.textStyle.fontStyle
                                    val typeface = (typefaces as FontTypefaces).getTypefaceByName(fontStyle)
                                    typeface?.let { setTypeface(it) }
                                    if (preOrderTheme.textStyle.textDecoration == "underline") {
                                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                    }
                                    isVisible = true
                                }
                            }
                        }
                    }
                }
            }

            // Primary styles apply when inStock is false or out-of-stock selection is allowed.
            // Otherwise the secondary style applies whatever the selection. For example, inStock
            // true with the allow flag null gives the secondary style.
            if (!inStock || moduleConfig?.androidAttributesConfig?.allowSelectingOutOfStock == true) {
                // Handle selected state
                if (this.selected) {
                    selector.selectedFontColor?.let { viewBinding.titleTextView.setTextColor(p_2.i1(it.color)) }
                    selector.let { vSize ->
                        viewBinding.buttonView.background = createBackgroundDrawable(
                            color = colorOverride ?: vSize.selectedButtonColor?.color,
                            cornerRadius = vSize.selectedBorderRadius,
                            borderWidth = vSize.selectedBorderWidth,
                            borderColor = vSize.selectedBorderColor?.color,
                            borderType = vSize.selectedButtonBorderType?.toBorderType()
                        )
                    }
                } else {
                    selector.fontColor?.let { viewBinding.titleTextView.setTextColor(p_2.i1(it.color)) }
                    selector.let { vSize ->
                        viewBinding.buttonView.background = createBackgroundDrawable(
                            color = colorOverride ?: vSize.buttonColor?.color,
                            cornerRadius = vSize.borderRadius,
                            borderWidth = vSize.borderWidth,
                            borderColor = vSize.borderColor?.color,
                            borderType = vSize.buttonBorderType?.toBorderType()
                        )
                    }
                }
            } else {
                // The secondary style has no selected variant, so selected changes nothing on this
                // branch.
                selector.secondaryFontColor?.let { viewBinding.titleTextView.setTextColor(p_2.i1(it.color)) }
                selector.let { vSize ->
                    viewBinding.buttonView.background = createBackgroundDrawable(
                        color = colorOverride ?: vSize.secondaryButtonColor?.color,
                        cornerRadius = vSize.secondaryBorderRadius,
                        borderWidth = vSize.secondaryBorderWidth,
                        borderColor = vSize.secondaryBorderColor?.color,
                        borderType = vSize.secondaryButtonBorderType?.toBorderType()
                    )
                }
            }
        } ?: run {
            // Reached when bind has not run yet, or when newAttributes is not a
            // VSingleVariationSelector.
            Timber.d("Attributes was null")
        }
    }

    /**
     * Stores the config, applies the settings that do not depend on selection, and ends by styling
     * as unselected. Calling bind again therefore clears an earlier selection.
     */
    fun bind(moduleConfig: ModuleConfig, productVariationState: ProductVariationState?) {
        this.moduleConfig = moduleConfig
        // An unchecked cast: a config with another attributes type throws ClassCastException here.
        // updateButtonStyle uses a safe cast and only logs in that case.
        attributes = moduleConfig.newAttributes as VSingleVariationSelector

        attributes.capitalised?.let { viewBinding.titleTextView.isAllCaps = it }
        attributes.fontType?.let {
            val typeface = (typefaces as FontTypefaces).getTypefaceByName(it)
            typeface?.let { viewBinding.titleTextView.setTypeface(it) }
        }

        attributes.fontSize?.toInt()?.let {
            viewBinding.titleTextView.textSize = it.toFloat()
        }

        attributes.minButtonWidth?.toFloat()?.let {
            // The configured width goes through dpToPx before it is used as the minimum width of
            // the layout bound as productVariationButtonLayout.
            viewBinding.productVariationButtonLayout.minWidth = it.dpToPx
        }
        // Padding is applied as equal margins around the inner layout, replacing its layout params
        // with wrap-content ones.
        attributes.buttonPadding?.toFloat()?.let { padding ->
            val newLayoutParams =  FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT    // height
            )
            newLayoutParams.setMargins(
                padding.dpToPx, // left
                padding.dpToPx, // top
                padding.dpToPx, // right
                padding.dpToPx  // bottom
            )
            viewBinding.productVariationButtonInnerLayout.layoutParams = newLayoutParams
        } ?: run{
            val newLayoutParams =  FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT    // height
            )
            // The fallback margins go to setMargins unconverted, so they are 16 pixels, unlike the
            // configured padding, which passes through dpToPx.
            newLayoutParams.setMargins(16, 16, 16, 16)
            viewBinding.productVariationButtonInnerLayout.layoutParams = newLayoutParams
        }
        attributes.outOfStockCrossStyle?.let {
            // Only the exact string "small" selects the small cross with 8.dp padding. Any other
            // value uses the full cross with FIT_XY and leaves padding untouched, so padding set
            // by an earlier "small" bind stays.
            if (it == "small") {
                viewBinding.disabledOverlayImageView.setImageResource(R.drawable.out_of_stock_cross_small)
                viewBinding.disabledOverlayImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                viewBinding.disabledOverlayImageViewLayout.setPadding(8.dp, 8.dp, 8.dp, 8.dp)
            } else{
                viewBinding.disabledOverlayImageView.setImageResource(R.drawable.out_of_stock_cross)
                viewBinding.disabledOverlayImageView.scaleType = ImageView.ScaleType.FIT_XY
            }
        }

        // The tint is applied only when both the color object and its value are non-null;
        // otherwise any earlier tint stays.
        attributes.outOfStockCrossColor?.let{ color ->
            color.color?.let { colorHexValue ->
                val colorInt = p_2.i1(colorHexValue)
                viewBinding.disabledOverlayImageView.imageTintList = ColorStateList.valueOf(colorInt)
            }
        }

        updateButtonStyle(selected = false, productVariationState)
    }

    fun setTitle(title: String) {
        viewBinding.titleTextView.text = title
    }

    /**
     * Styles from the tag theme instead of the module config, using the shared tagBorderRadius and
     * tagBorderWidth for both states. Box always selects the single-drawable path. selected is not
     * updated, so a later updateStockState restyles from the module config with the stored
     * selection.
     */
    fun setupUsingTagTheme(isSelected: Boolean) {
        val tagTheme = (vennConfig as InfoConfigRepository2).getTheme2()
        // Tag font type
        tagTheme.tagFontType?.let { typefaceName ->
            (typefaces as FontTypefaces).getTypefaceByName(typefaceName)?.let { typeface ->
                viewBinding.titleTextView.typeface = typeface
            }
        }
        if (isSelected) {

            tagTheme.tagSelectedTitleColor?.let { color ->
                viewBinding.titleTextView.setTextColor(p_2.i1(color.color))
            }
            viewBinding.buttonView.background = createBackgroundDrawable(
                color = tagTheme.tagSelectedBackgroundColor?.color,
                cornerRadius = tagTheme.tagBorderRadius,
                borderWidth = tagTheme.tagBorderWidth,
                borderColor = tagTheme.tagSelectedBorderColor?.color,
                borderType = BorderType.Box
            )
        } else {
            tagTheme.tagTitleColor?.let { color ->
                viewBinding.titleTextView.setTextColor(p_2.i1(color.color))
            }
            viewBinding.buttonView.background = createBackgroundDrawable(
                color = tagTheme.tagBackgroundColor?.color,
                cornerRadius = tagTheme.tagBorderRadius,
                borderWidth = tagTheme.tagBorderWidth,
                borderColor = tagTheme.tagBorderColor?.color,
                borderType = BorderType.Box
            )
        }
    }

    fun setButtonWidth(buttonWidth: Int) {
        // Sets the width on the layout bound as productVariationButtonLayout, not on this outer
        // frame.
        setViewWidth(buttonWidth, viewBinding.productVariationButtonLayout)

    }

    /**
     * The listener is attached to the inner button instead of this frame, so taps are reported
     * through buttonView.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        viewBinding.buttonView.setOnClickListener(l)
    }
}
