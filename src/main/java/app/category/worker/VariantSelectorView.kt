/*
 * Shows a product's variants, or the values of one option, as buttons in a scrolling row or a
 * grid, and keeps them in step with the shared product view model. bind stores the module config
 * and attributes. While the view is attached, a coroutine collects the view model's product state
 * and refreshes the buttons' stock state and click handlers on each emission. A click toggles the
 * clicked button, either selecting or clearing a whole variation or rewriting the selected options
 * and their matching variations, then restyles the other buttons as unselected. bind must run
 * before state is collected, since most members read the lateinit config and attributes.
 */
package app.category.worker

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.navigation.VariantHost
import app.navigation.dpToPx
import app.pdp.PdpState
import app.prefs.ScreenOrigin
import app.ui.binding.ProductCornerBinding
import app.ui.binding.newProductTag
import app.ui.binding.onSaleTag
import app.ui.binding.asFrameLayout
import app.view.inject.InjectableFrameLayout
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductVariationOptionState
import com.dorravex.model.vlayout.VSingleVariationSelector
import com.dorravex.model.vlayout.VSingleVariationSelectorType
import com.dorravex.ui.basket.ProductVariationButton
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * singleRow makes addButton use the row layout even when the attributes ask for a grid.
 */
class VariantSelectorView(
    context: Context,
    private val singleRow: Boolean
) : InjectableFrameLayout(context, null, 0, 0, 20), VariantHost {
    /**
     * Set by bind; onAttachedToWindow checks whether it is initialized to tell whether bind has
     * run.
     */
    private lateinit var moduleConfig: ModuleConfig
    /**
     * Cast from moduleConfig.newAttributes in bind, so bind throws ClassCastException for any
     * other attribute type.
     */
    private lateinit var attributes: VSingleVariationSelector

    // Shares the hosting fragment's view model, falling back to the activity's when no fragment hosts this view
    private val viewModel: ModularProductViewModel by lazy {
        // findFragment throws IllegalStateException when no fragment hosts the view, which moves
        // the lookup to the context: a Hilt fragment context wrapper is unwrapped to its activity,
        // and any other context type fails.
        try {
            findFragment<Fragment>().viewModels<ModularProductViewModel>().value
        } catch (e: IllegalStateException) {
            when (val viewContext = this.context) {
                is FragmentContextWrapper -> (viewContext.baseContext as AppCompatActivity).viewModels<ModularProductViewModel>().value
                is AppCompatActivity -> viewContext.viewModels<ModularProductViewModel>().value
                else -> throw IllegalStateException("Unknown context")
            }
        }
    }
    /**
     * onOptionClick and refreshButtons both walk this list, so a button missing from it gets no
     * handler or stock state from them.
     */
    private val buttons = mutableListOf<ButtonWithMetadata>()
    /**
     * The one running state collector, kept so that bind, attach and detach can cancel it.
     */
    private var collectJob: Job? = null
    private lateinit var binding: ProductCornerBinding
    /**
     * Screen width in pixels, set in init; computeColumns starts from it.
     */
    private var containerWidth = 0

    private fun onOptionClick(button: ProductVariationButton, pdpState: PdpState) {
        val clicked = buttons.firstOrNull { it.button == button }
        val unselectedButtons = buttons.filter { it.button != button }
        // The new state is the inverse of the current one, so a second click on a selected button
        // deselects it.
        val clickedSelected = !button.selected
        button.updateButtonStyle(clickedSelected, clicked?.productVariation)
        val variation = clicked?.variation
        val optionValue = clicked?.optionValue
        if (variation != null) {
            // The id is looked up in the state captured when the listener was bound; if it is
            // absent, the view model is left alone even though the button style has already
            // flipped.
            val productVariation = pdpState.productState?.variations?.firstOrNull { it.id == variation.variationId }
            if (productVariation != null) {
                if (clickedSelected) {
                    viewModel.selectVariation(productVariation)
                } else {
                    viewModel.clearVariation()
                }
            }
        } else if (optionValue != null) {
            val optionName = attributes.optionName
            if (clickedSelected) {
                // Toggle the option and narrow the variations down to the ones that match the selection
                val optionState = ProductVariationOptionState(optionName, optionValue)
                val states = viewModel.productUiStates
                val selectedOptions = states.value.selectedOptions.toMutableList()
                // Keeps one value per option name. Example: selected [Size=M, Color=Red], clicking
                // Size=L drops Size=M and adds Size=L, giving [Color=Red, Size=L].
                selectedOptions.removeAll { it.name == optionName && it != optionState }
                if (optionState in selectedOptions) {
                    selectedOptions.remove(optionState)
                } else {
                    selectedOptions.add(optionState)
                }
                // Only a unique match becomes the selected variation; two matches leave
                // selectedVariation null but still list both.
                val matchingVariations = viewModel.findMatchingVariations(selectedOptions)
                states.update {
                    it.copy(
                        selectedVariation = if (matchingVariations.size == 1) matchingVariations.first() else null,
                        selectedOptions = selectedOptions,
                        variationsForSelectedOptions = matchingVariations
                    )
                }
            }
        } else {
            Timber.d("Button doesn't have variation or option")
        }
        // Every other button is restyled as unselected, so at most one button in this selector
        // looks selected.
        for (unselectedButton in unselectedButtons) {
            unselectedButton.button.updateButtonStyle(false, unselectedButton.productVariation)
        }
    }

    private fun refreshButtons(pdpState: PdpState) {
        // A non-empty option name switches to option mode; otherwise buttons are driven by their
        // own variation's quantity.
        if (hasOptionName) {
            val optionName = attributes.optionName
            val selectedValue = pdpState.selectedOptions.firstOrNull { it.name == optionName }?.value
            for (item in buttons) {
                // Derived from the whole state rather than the item, so in option mode all buttons
                // share it: disabled when no variation matching the selection is in stock and
                // out-of-stock selection is off.
                val isDisabled = pdpState.variationsForSelectedOptions.filter { it.isInStock }.isEmpty() &&
                    !moduleConfig.androidAttributesConfig.allowSelectingOutOfStock
                val button = item.button
                val productVariation = item.productVariation
                button.updateStockState(isDisabled, productVariation)
                bindClick(pdpState, button, isDisabled)
                val isSelectedOption = selectedValue == item.optionValue
                if (isDisabled && isSelectedOption) {
                    // A selected option that can no longer be bought is dropped from the selection
                    val remainingOptions = viewModel.productUiStates.value.selectedOptions.filter { it.name != optionName }
                    val matchingVariations = viewModel.findMatchingVariations(remainingOptions)
                    // The reduced selection is written through the view model scope; the state it
                    // emits reaches refreshButtons again through the collector.
                    viewModel.viewModelScope.launch {
                        viewModel.productUiStates.update {
                            it.copy(selectedOptions = remainingOptions, variationsForSelectedOptions = matchingVariations)
                        }
                    }
                    button.updateButtonStyle(false, productVariation)
                }
            }
            return
        }
        for (item in buttons) {
            // The loop stops at the first item without a variation, so later items keep their
            // earlier stock state and click handler.
            val variation = item.variation ?: break
            // Example: quantity 0 with allowSelectingOutOfStock false disables the button; with it
            // true the button stays clickable.
            val isDisabled = variation.quantity <= 0 &&
                !moduleConfig.androidAttributesConfig.allowSelectingOutOfStock
            val productVariation = item.productVariation
            val button = item.button
            button.updateStockState(isDisabled, productVariation)
            bindClick(pdpState, button, isDisabled)
        }
    }

    /**
     * Builds a throwaway button only to reach its title view's paint, then measures the text's
     * pixel bounds.
     */
    private fun measureTitleWidth(title: String): Int {
        val button = ProductVariationButton(context)
        button.setTitle(title)
        with(button.viewBinding) {
            val titleView = toolbar as TextView
            titleView.text = title
            val bounds = Rect().also { titleView.paint.getTextBounds(titleView.text.toString(), 0, titleView.text.length, it) }
            // Example: text 120 px wide at density 2 gives 120 + 96 = 216 px.
            return bounds.width() + 48.dpToPx()
        }
    }

    private fun computeColumns(title: String): Int {
        // The padding is counted twice, once per side. Example: padding 8 gives 16.
        val horizontalPadding = attributes.padding?.let { it + (attributes.padding ?: 0) }
        val usableWidth = containerWidth - (horizontalPadding ?: 0) - 16
        val minColumnWidth = measureTitleWidth(title)
        // Integer division drops the remainder. Example: width 1080, padding 16, title width 216
        // gives (1080 - 16 - 16) / 216 = 4 columns.
        return usableWidth / minColumnWidth
    }

    private val hasOptionName: Boolean
        get() = attributes.optionName.isNotEmpty()

    /**
     * eligible receives isDisabled from refreshButtons. Each refresh rebinds a fresh listener that
     * captures the latest pdpState, so clicks act on the newest state.
     */
    private fun bindClick(pdpState: PdpState, button: ProductVariationButton, eligible: Boolean) {
        val allowSelectingOutOfStock = moduleConfig.androidAttributesConfig.allowSelectingOutOfStock
        if (eligible && allowSelectingOutOfStock.not()) {
            button.setOnClickListener(null)
        } else {
            button.setOnClickListener { onOptionClick(button, pdpState) }
        }
    }

    override fun bind(moduleConfig: ModuleConfig, screenOrigin: ScreenOrigin) {
        this.moduleConfig = moduleConfig
        this.attributes = moduleConfig.newAttributes as VSingleVariationSelector
        (attributes.backgroundColor)?.let {
            binding.asFrameLayout().setBackgroundColor(kotlin.jvm.internal.p_2.i1(it.color))
        }
        // Wraps the row in content-sized params whose gravity follows the alignment; any other
        // alignment value keeps the default gravity.
        attributes.alignment?.let {
            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            when (it) {
                Alignment.Center -> layoutParams.gravity = Gravity.CENTER
                Alignment.Right -> layoutParams.gravity = Gravity.END
                Alignment.Left -> layoutParams.gravity = Gravity.START
                else -> {}
            }
            binding.onSaleTag.layoutParams = layoutParams
        }
        // While attached, bind replaces the collector that refreshes the buttons on every state
        // emission.
        if (isAttachedToWindow) startCollecting()
    }

    private fun startCollecting() {
        // Cancelling first keeps a single collector when bind runs again while attached.
        collectJob?.cancel()
        // viewModelScope outlives this view, so onDetachedFromWindow must cancel the job to stop
        // refreshes on a detached view.
        collectJob = viewModel.viewModelScope.launch {
            viewModel.productUiStates.collect { pdpState -> refreshButtons(pdpState) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching before bind starts nothing, because refreshButtons would read uninitialized
        // config and attributes.
        if (::moduleConfig.isInitialized) startCollecting()
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }

    private fun addButton(button: ProductVariationButton, isPurchasable: Boolean?, params: LinearLayout.LayoutParams, title: String, columns: Int) {
        // The row is used unless the type is GRID and singleRow is off. Each branch shows its own
        // container and hides the other.
        if (attributes.type != VSingleVariationSelectorType.GRID || singleRow) {
            button.setTitle(title)
            binding.newProductTag.isVisible = true
            binding.onSaleTag.isVisible = true
            binding.component.isVisible = false
            val horizontalLayout = binding.newProductTag as LinearLayout
            // Row rule: with out-of-stock selection off, every button is added; with it on, only
            // buttons whose purchasable flag is true or null are added.
            if (isPurchasable == true && moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) {
                horizontalLayout.addView(button, params)
            } else if (!moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) {
                horizontalLayout.addView(button, params)
            } else if (isPurchasable == null) {
                horizontalLayout.addView(button, params)
            }
        } else {
            button.apply { setButtonWidth(columns); this.setTitle(title) }
            binding.component.isVisible = true
            binding.newProductTag.isVisible = false
            binding.onSaleTag.isVisible = false
            val gridLayout = binding.component as GridLayout
            // Grid rule: with out-of-stock selection off, every button is added; with it on,
            // buttons whose flag is true or false are added and a null flag is skipped.
            if (isPurchasable == true && moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) {
                gridLayout.addView(button, params)
            } else if (!moduleConfig.androidAttributesConfig.allowSelectingOutOfStock) {
                gridLayout.addView(button, params)
            } else if (isPurchasable == false) {
                gridLayout.addView(button, params)
            }
        }
    }

    init {
        // Inflated without attaching and then added, so the inflated root sits as this frame's
        // only child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_v_single_variation_selector, this, false)
        addView(view)
        // Each required child is looked up by id, and a missing one throws with its resource name.
        fun missingView(id: Int) = NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val gridLayout = ViewBindings.findChildViewById<GridLayout>(view, R.id.gridLayout)
            ?: throw missingView(R.id.gridLayout)
        val horizontalLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.horizontalLayout)
            ?: throw missingView(R.id.horizontalLayout)
        val horizontalScrollView = ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.horizontalScrollView)
            ?: throw missingView(R.id.horizontalScrollView)
        val root = view as FrameLayout
        binding = ProductCornerBinding(root, gridLayout, horizontalLayout, horizontalScrollView, root, 5)
        containerWidth = context.resources.displayMetrics.widthPixels
    }
}
