/*
 * Packs the arguments for one of two composable calls into a single (Composer, Int) lambda: the
 * first constructor prepares a variation selector render, the second a product cell render. Both
 * constructors write into the same untyped slots and record in branch which call they prepared.
 * render then casts the slots back according to that tag and forwards them with the stored flags.
 * The casts only succeed when branch matches the constructor that filled the slots.
 */
package app.config.switchmap

import androidx.compose.runtime.Composer
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.vlayout.VSingleVariationSelector
import androidx.compose.ui.Modifier
import app.product.ui.renderProductCell
import app.product.ui.renderVariations

class VariationContentWrapper : (Composer, Int) -> Unit {
    // 0 renders the variation selector, 1 renders the product cell.
    private var branch: Int = 0
    /**
     * Product state in both branches; it may be null for the variation call, while the cell call
     * casts it to a non-null ProductState.
     */
    private var product: Any? = null
    private var flag: Boolean = false
    /**
     * Despite its name, this holds the second callback: the out-of-stock handler in branch 0 and
     * the buy-now handler in branch 1.
     */
    private var selected: Any? = null
    private var changedFlags: Int = 0
    private var firstArg: Any? = null
    /**
     * Holds the variation list in branch 0 but the untyped listener in branch 1, which render
     * passes on as the cell's theme.
     */
    private var secondArg: Any? = null
    private var thirdArg: Any? = null
    private var fourthArg: Any? = null
    private var callback: Any? = null

    constructor(
        config: AndroidAttributesConfig,
        state: ProductState?,
        selector: VSingleVariationSelector?,
        list: List<ProductVariationState>,
        z: Boolean,
        state1: ProductVariationState,
        function: (ProductVariationState) -> Unit,
        function1: (ProductState) -> Unit,
        changedFlags: Int
    ) {
        // Slot order differs from the other constructor: the selector goes into thirdArg and the
        // list into secondArg, matching what render reads for branch 0.
        branch = 0
        firstArg = config
        product = state
        thirdArg = selector
        secondArg = list
        flag = z
        fourthArg = state1
        callback = function
        selected = function1
        this.changedFlags = changedFlags
    }

    constructor(
        modifier: Modifier,
        state: ProductState,
        listener: Any?,
        options: ProductCellOptions,
        theme: ProductCellTheme,
        z: Boolean,
        function: (Any?, Any?) -> Unit,
        function1: (ProductState) -> Unit,
        changedFlags: Int
    ) {
        branch = 1
        firstArg = modifier
        product = state
        secondArg = listener
        thirdArg = options
        fourthArg = theme
        flag = z
        callback = function
        selected = function1
        this.changedFlags = changedFlags
    }

    fun render(composer: Composer, changed: Int) {
        when (branch) {
            // Any tag other than 0 falls through to the product cell call, so only these two
            // renders can be produced.
            0 -> renderVariations(
                attributesConfig = firstArg as AndroidAttributesConfig,
                product = product as ProductState?,
                selector = thirdArg as VSingleVariationSelector?,
                variations = secondArg as List<ProductVariationState>,
                closeOnChange = flag,
                selected = fourthArg as ProductVariationState,
                onSelect = callback as (ProductVariationState) -> Unit,
                onOutOfStock = selected as (ProductState) -> Unit,
                composer = composer,
                changedFlags = changedFlags or 1
            )
            else -> renderProductCell(
                modifier = firstArg as Modifier,
                product = product as ProductState,
                theme = secondArg,
                options = thirdArg as ProductCellOptions,
                defaultTheme = fourthArg as ProductCellTheme,
                freeGiftAvailable = flag,
                onOpenBottomSheet = callback as (Any?, Any?) -> Unit,
                onBuyNowCollect = selected as (ProductState) -> Unit,
                composer = composer,
                changedFlags = changedFlags or 1
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

}
