/*
 * Holds one immutable snapshot of the product page state. It covers the loading flag, the product
 * and its selected variation, option selections, recommendations, reviews, page modules, and
 * String-keyed lists of carousel images, image grids, bookmarks, blog posts and categories. It
 * also carries an optional error and message. Because it is a data class, updates are made with
 * copy, which keeps every field that is not named.
 */
package app.pdp

import com.dorravex.model.api.blog.BlogPost

import app.productbundle.ProductBundleState
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.shared.product.ProductVariationState as ProductVariationReference
import com.dorravex.model.shared.product.ProductVariationOptionState as ProductOptionValue
import com.dorravex.model.vlayout.VCustomImageGridItem as ProductCustomImage
import app.state.MultipleOptionsState as ProductComplexOption
import app.category.worker.ImageCarouselImageConfig

/**
 * Many keyed maps allow a null value as well as lists with null items, so readers must handle
 * both. error and message default to null and can be left out when building.
 */
data class PdpState(
    val isLoading: Boolean,
    val selectedVariant: ProductVariationState?,
    val stickyCTAState: StickyButtonState?,
    val animatedStickyCTAState: List<TextReveal?>?,
    val selectedVariation: ProductVariationState?,
    val multipleOptions: List<ProductComplexOption>,
    val outfitPickerState: Product?,
    val productState: ProductState?,
    val recommendedListState: Map<ProductRecommendationTypes, List<ProductState>?>,
    val judgeMeResponseState: JudgeMeResponse?,
    val selectedMultipleOptions: Map<String, String?>,
    val modules: List<ProductModule?>,
    val pageType: ProductStatus,
    val selectedOptions: List<ProductOptionValue>,
    val variationsForSelectedOptions: List<ProductVariationReference>,
    val userInput: Boolean,
    val productBundle: ProductBundleState?,
    val imageCarouselConfigs: Map<String, List<ImageCarouselImageConfig>>,
    val customImageGridList: Map<String, List<ProductCustomImage?>?>,
    val bookmarksList: Map<String, List<Product?>?>,
    val blogPostList: Map<String, List<BlogPost?>?>,
    val categoryList: Map<String, Any?>,
    val error: Throwable? = null,
    val message: String? = null,
)
