/*
 * Shows a bottom sheet with a number picker for choosing a product's basket quantity. onCreateView
 * inflates the layout and binds four required views into binding. onViewCreated then styles the
 * labels from the configured quantity picker theme, makes the back label dismiss the sheet and
 * sets the picker's bounds. The minimum depends on allowZero, while the maximum and starting value
 * are set only for a product whose basket quantity is Known and whose variation is found.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.basket7.BasketRepository
import app.di.InfoConfigRepository2
import app.product2.VennConfig
import app.util.applyLabelTheme
import app.theme.AppThemes
import app.ui.binding.ProductCornerBinding
import app.ui.viewbinding.ViewBindingUtils
import app.ui.binding.asFrameLayout
import app.ui.binding.numberPicker
import app.ui.binding.tvBack
import app.ui.binding.tvDone
import app.ui.binding.tvTitle
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import javax.inject.Inject

/**
 * Dialog showing a number picker for selecting a product's quantity in the basket.
 * @param onSelected callback with the selected quantity
 * @param productState the product being viewed or null
 * @param allowZero whether to allow 0 as a valid value (default true)
 */
class QuantityPickerDialog(
    val onSelected: ((Int) -> Unit)? = null,
    private val productState: ProductState? = null,
    private val allowZero: Boolean = true
) : BaseSheetFragment() {

    /**
     * Assigned only on the success path of onCreateView, so onViewCreated depends on that call
     * having returned normally; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductCornerBinding

    @Inject lateinit var vennConfig: VennConfig
    /**
     * Passed to applyLabelTheme so the title, cancel and done labels get the configured typefaces.
     */
    @Inject lateinit var typefaces: Tag2
    @Inject lateinit var basketRepository: BasketRepository

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_quantity_picker, container, false)
        // Binds the required views; the id of the first missing one is reported
        var missingId = R.id.numberPicker
        // Each lookup runs only after the previous view was found, and missingId moves forward
        // before each one. Example: numberPicker and tvBack are found but tvDone is null, so
        // missingId ends as R.id.tvDone and the exception names that view.
        val numberPicker = ViewBindingUtils.findChildViewById(R.id.numberPicker, root) as NumberPicker?
        if (numberPicker != null) {
            missingId = R.id.tvBack
            val tvBack = ViewBindingUtils.findChildViewById(R.id.tvBack, root) as TextView?
            if (tvBack != null) {
                missingId = R.id.tvDone
                val tvDone = ViewBindingUtils.findChildViewById(R.id.tvDone, root) as TextView?
                if (tvDone != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = ViewBindingUtils.findChildViewById(R.id.tvTitle, root) as TextView?
                    if (tvTitle != null) {
                        binding = ProductCornerBinding(root as ConstraintLayout, numberPicker, tvBack, tvDone, tvTitle, 6)
                        return binding.asFrameLayout()
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the exception message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val quantityPickerCustomTheme = (vennConfig as InfoConfigRepository2).getTheme2().quantityPickerCustomTheme
        // Each label falls back to AppThemes.centeredHeadingTheme when its own theme is null. With
        // no custom theme at all, the labels keep their layout styling.
        quantityPickerCustomTheme?.let {
            applyLabelTheme(it.title ?: AppThemes.centeredHeadingTheme, typefaces, binding.tvTitle as TextView)
            applyLabelTheme(it.cancel ?: AppThemes.centeredHeadingTheme, typefaces, binding.tvBack as TextView)
            applyLabelTheme(it.done ?: AppThemes.centeredHeadingTheme, typefaces, binding.tvDone as TextView)
        }

        (binding.tvBack as TextView).setOnClickListener { dismissAllowingStateLoss() }

        (binding.numberPicker as NumberPicker).minValue = if (allowZero) 0 else 1

        // A null product, or a basket quantity that is not Known, leaves let early. The picker
        // then keeps its default range and value, and the done label gets no listener.
        productState?.let { product ->
            val variationState = product.basketQuantity as? ProductQuantityState.Known ?: return@let
            binding.asFrameLayout().visibility = View.VISIBLE
            product.product?.variations?.let { variations ->
                val variation = variations.find { v -> v.variationId == variationState.variationId }
                if (variation != null) {
                    (binding.numberPicker as NumberPicker).maxValue = variation.quantity
                    (binding.numberPicker as NumberPicker).value = variationState.quantity

                    (binding.tvDone as TextView).setOnClickListener {
                        val quantity = (binding.numberPicker as NumberPicker).value
                        onSelected?.invoke(quantity)
                        dismissAllowingStateLoss()
                    }
                }
            }

            // This listener is set for any Known quantity and replaces the one set above.
            (binding.tvDone as TextView).setOnClickListener(DialogButtonClickListener(this))
        }
    }

    /** The product the picker was opened for (the done button's basket line). */
    fun getData(): ProductState = productState!!
}
