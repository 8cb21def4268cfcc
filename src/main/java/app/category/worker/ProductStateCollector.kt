/*
 * Rebuilds the variant selector's buttons each time the view model's product-detail state emits a
 * product. The view's shared buttons list is cleared and refilled with one ButtonWithMetadata per
 * button. When an option name is configured, there is one button per value of that option;
 * otherwise there is one per product variation. Later steps find buttons in that list by option
 * value or variation id to style the preselected variation and apply color and image meta fields.
 * refreshButtons runs last, over the finished set.
 */
package app.category.worker

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import coil.load
import com.dorravex.model.api.product.OptionConfig
import com.dorravex.model.vlayout.VSingleVariationSelectorType
import com.dorravex.ui.basket.ProductVariationButton
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import app.navigation.DimensionUtils
import kotlin.math.ceil

suspend fun ProductStateCollector(VariantSelectorView: VariantSelectorView) {
  // collectLatest cancels an unfinished rebuild when a newer state arrives. A state without
  // productState is skipped, and the current buttons stay in place.
  VariantSelectorView.viewModelOf().pdpState.collectLatest { uiState ->
    val productState = uiState.productState ?: return@collectLatest

    productState.product?.let { product ->
      with(VariantSelectorView.binding) {
        // Both containers are emptied first, so each emission rebuilds from scratch instead of
        // appending to the previous buttons.
        newProductTag.removeAllViews()
        gridLayout.removeAllViews()
      }
      // A lone variation is hidden unless the selector is configured to always show
      val hideAllGrids =
        product.variations.size == 1 && VariantSelectorView.moduleConfig.androidAttributesConfig.hideSingleVariationOption &&
                !VariantSelectorView.attributes.alwaysShow
      val buttons = VariantSelectorView.buttons
      // The list is cleared even when the selector is hidden, so later lookups only see buttons
      // made for this emission.
      buttons.clear()

      if (hideAllGrids) {
        with(VariantSelectorView.binding) {
          rootLayout.isVisible = false
        }
      } else {
        VariantSelectorView.binding.rootLayout.isVisible = true
        if (VariantSelectorView.hasOptionName()) {
          val alignment = VariantSelectorView.attributes.padding
          // Buttons come from the option whose name matches attributes.optionName. When no option
          // matches, a default OptionConfig is used instead.
          val selectedOptionConfig = product.options.firstOrNull { option ->
            option.name == VariantSelectorView.attributes.optionName
          } ?: OptionConfig()
          val maxWidthText = selectedOptionConfig.values.maxByOrNull { it.length }
          // The longest value is measured once, and that width is passed to every addButton call.
          val textSize = VariantSelectorView.measureTitleWidth(maxWidthText ?: "")
          if (VariantSelectorView.attributes.type == VSingleVariationSelectorType.GRID && !VariantSelectorView.singleRow) {

            val columns = VariantSelectorView.computeColumns(
              selectedOptionConfig.values.maxByOrNull { it.length } ?: ""
            )

            // Rows round up so a partial last row still fits. For example, 7 values over 3 columns
            // give ceil(7/3) = 3 rows.
            val rows = ceil(selectedOptionConfig.values.size.toDouble() / columns).toInt()
            VariantSelectorView.binding.gridLayout.rowCount = rows
            VariantSelectorView.binding.gridLayout.columnCount = columns
          }
          selectedOptionConfig.values.forEach { name ->
            val productVariationButton = ProductVariationButton(VariantSelectorView.context)

            // Option buttons carry only the value string, so productVariation is null and bind
            // receives null.
            val buttonWithMetadata = ButtonWithMetadata(button = productVariationButton,optionValue = name)
              buttons.add(buttonWithMetadata)

            LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
              // The start margin comes from attributes.padding in dp, falling back to 5 dp when
              // unset.
              marginStart = DimensionUtils.dpToPx(alignment ?: 5)
              productVariationButton.bind(VariantSelectorView.moduleConfig, buttonWithMetadata.productVariation)
              VariantSelectorView.bindClick(uiState, productVariationButton,false)
              // Option buttons pass false where variation buttons pass !inStock, so stock is not
              // applied to them here.
              VariantSelectorView.addButton(productVariationButton,false,this,name,textSize)
            }
          }
        } else {
          val maxWidthText = product.variations.maxByOrNull { it.variationName.length }?.variationName

          val textSize = VariantSelectorView.measureTitleWidth(maxWidthText ?: "")
          if (VariantSelectorView.attributes.type == VSingleVariationSelectorType.GRID && !VariantSelectorView.singleRow) {

            val columns = VariantSelectorView.computeColumns(
              product.variations.maxByOrNull { it.variationName.length }?.variationName ?: ""
            )

            val rows = ceil(product.variations.size.toDouble() / columns).toInt()
            VariantSelectorView.binding.gridLayout.rowCount = rows
            VariantSelectorView.binding.gridLayout.columnCount = columns
          }
          product.variations.forEach { variation ->
            val inStock = variation.quantity > 0

            val productVariationButton = ProductVariationButton(VariantSelectorView.context)

            val buttonWithMetadata = ButtonWithMetadata(
              button = productVariationButton,
              variation = variation,
              productVariation = productState.variations?.firstOrNull { it.id == variation.variationId }
            )
            buttons.add(buttonWithMetadata)
            productVariationButton.run {
              LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
              ).apply {
                bind(VariantSelectorView.moduleConfig, buttonWithMetadata.productVariation)
                setTitle(variation.variationName)
                VariantSelectorView.bindClick(
                  uiState, productVariationButton,false
                )
                VariantSelectorView.addButton(productVariationButton, !inStock,this,variation.variationName,textSize)
              }
            }
          }
        }

        // Preselection styling only runs when the config does not allow selecting out-of-stock
        // variations.
        if(!VariantSelectorView.moduleConfig.androidAttributesConfig.allowSelectingOutOfStock){
          val selectedId = uiState.selectedVariation?.id

          // Both null and empty ids mean nothing is preselected.
          if (!selectedId.isNullOrEmpty()) {
            Timber.d("Variation preselected $selectedId")
            if (VariantSelectorView.hasOptionName()) {
              val config = product.variations.firstOrNull  { variation ->
                variation.variationId == selectedId
              }
              val optionValue = config?.let {
                when {
                 // The slots are checked in order, so option1 wins if several share the configured
                 // name. The chosen slot's value is then matched against each button's
                 // optionValue.
                 it.option1?.name == VariantSelectorView.attributes.optionName -> it.option1
                 it.option2?.name == VariantSelectorView.attributes.optionName -> it.option2
                 it.option3?.name == VariantSelectorView.attributes.optionName -> it.option3
                 else -> null
               }
              }?.value

              val productVariationButton = buttons.firstOrNull { dataholder ->
                dataholder.optionValue == optionValue
              }
              productVariationButton?.button?.updateButtonStyle(
                isSelected = true,
                uiState.selectedVariation
              )

            } else {
              val button = buttons.firstOrNull { dataholder ->
                dataholder.variation?.variationId == selectedId
              }
              button?.button?.updateButtonStyle(
                isSelected = true,
                uiState.selectedVariation
              )
            }
          } else {
            Timber.d("No variation preselected")
          }
        }

      }
      // These lookups match on variation id, which only variation-mode buttons carry. Option-mode
      // buttons, and the empty list of a hidden selector, get no color or image.
      product.variations.forEachIndexed { _, variation ->

        variation.metaFields.find { it.key == "color" }?.value?.let { color ->
          buttons.firstOrNull {
            it.variation?.variationId == variation.variationId
          }?.let {
            it.button.colorOverride = color
            it.button.updateButtonStyle(
              isSelected = it.button.selected,
              it.productVariation
            )
          }
        }
        variation.metaFields.find { it.key == "image" }?.value?.let { image ->
          buttons.firstOrNull {
            it.variation?.variationId == variation.variationId
          }?.let {
            // The image step runs after the color step, so a variation with both meta fields ends
            // with colorOverride set to "clear".
            it.button.colorOverride = "clear"
            it.button.updateButtonStyle(
              isSelected = it.button.selected,
              it.productVariation
            )
            with(it.button.viewBinding.underlayImageView) {
              isVisible = true
              // Coil loads the image asynchronously into the underlay. The style is then reapplied
              // with the button's current selected flag.
              load(image)
            }
            it.button.updateButtonStyle(
              isSelected = it.button.selected,
              it.productVariation
            )
          }
        }
      }
      // Runs once, after every button, the selection and the meta fields are set up, with the same
      // uiState the buttons were built from.
      VariantSelectorView.refreshButtons(uiState)
    }

  }
}
