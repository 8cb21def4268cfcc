/*
 * Builds a product cell view for a requested orientation and VennStyles value. It picks one of
 * three kinds: a legacy view-based cell, a ProductCellCardView whose Compose content depends on
 * the style, or a ProductCardView2 fallback. The companion's resolveOrientation first lets the
 * theme's cellOverride strings remap the requested orientation. resolveCellTheme then uses that
 * orientation to look up a per-style cell theme in the grid or list map, falling back to the
 * product list theme's cell. createCell calls resolveCellTheme both inside the Compose content and
 * for the host view. Card sizing comes from the e0_2 options value, which becomes layout params
 * for the legacy cell and is handed to setCardContent otherwise.
 */
package app.product.cell3

import app.product.cell3.ProductCardView as ProductCell


import app.product.cell3.FixedSize2 as FixedSize

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import analytics.ProductFeed
import app.fonts.AppTypefaces
import app.plp.card.ProductCardView2
import app.prefs.ScreenOrigin
import app.product.cards.ProductCellEinstein
import app.product.cards.ProductCellLagrange
import app.product2.VennConfig
import app.navigation.DimensionUtils
import app.ui4.FontTypefaces
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellConfig
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.ui.product.card.legacy.ProductCellView
import kotlinx.coroutines.e0_2

/**
 * Holds the configuration, typefaces and analytics feed that the created cells draw on. One
 * factory can build any number of cells, because createCell writes nothing to its fields.
 */
class ProductCellFactory(
    private val vennConfig: VennConfig, typefaces: AppTypefaces,
    val analytics: ProductFeed
) {
    /**
     * Kept as FontTypefaces because the fallback branch assigns it to ProductCardView2's typefaces
     * property. The AppTypefaces argument must be assignable to that type for this line to
     * compile.
     */
    private val typefaces: FontTypefaces = typefaces

    /**
     * Picks the cell in three steps. If the not-PLP flag is on and the requested orientation is
     * vertical, it builds the legacy view; otherwise a listed style gets a Compose-backed
     * ProductCellCardView, and any other style gets ProductCardView2. cardOptions defaults to
     * WrapContentSize.instance, config to null and screenOrigin to ScreenOrigin.NONE. config and
     * the factory itself are only forwarded into ProductClickAction, and screenOrigin reaches only
     * the styles whose content takes it.
     */
    fun createCell(
        context: Context,
        orientation: ProductCardOrientation,
        style: VennStyles,
        options: ProductCellOptions,
        config: ProductCellConfig? = null,
        cardOptions: e0_2 = WrapContentSize.instance,
        cardModifier: Modifier = Modifier,
        screenOrigin: ScreenOrigin = ScreenOrigin.NONE,
    ): ProductCell {
        // The check uses the orientation as passed, not resolveOrientation, so a theme
        // cellOverride never moves a request into or out of the legacy branch, and a horizontal
        // request always takes the Compose path. The legacy cell gets no theme, style or options
        // from this factory.
        if (vennConfig.isProductCellStyleNotPlp && orientation == ProductCardOrientation.VERTICAL) {
            // Vertical cards fall back to the legacy view-based cell, sized from the card options.
            return ProductCellView(context, false).apply {
                // Width comes from cardOptions, and height stays WRAP_CONTENT except for
                // FixedSize, which sets both. The two singleton cases match by equality and the
                // rest by type; any other e0_2 value throws IllegalArgumentException.
                layoutParams = when (cardOptions) {
                    // The cell fills the parent's width and lets its content set the height.
                    FillMaxSize.instance -> ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // Both dimensions follow the content.
                    WrapContentSize.instance -> ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    is ScaledByColumnCount -> {
                        // Shares the screen width equally among columnCount cells.
                        val displayMetrics = context.resources.displayMetrics
                        // Screen width in density-independent units; for example, 1080 px at
                        // density 3.0 gives 360.
                        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
                        // The converted width is split by columnCount; for example, if convert
                        // returns 1080 and columnCount is 3, each cell is 360 wide. LayoutParams
                        // needs an Int, so this is integer division: the result rounds down, and a
                        // columnCount of 0 throws ArithmeticException.
                        val columns = DimensionUtils.convert(dpWidth) / cardOptions.columnCount
                        ViewGroup.LayoutParams(
                            columns,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }

                    is FixedWidth -> ViewGroup.LayoutParams(
                        DimensionUtils.convert(cardOptions.width),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    is FixedSize -> ViewGroup.LayoutParams(
                        DimensionUtils.convert(cardOptions.width),
                        DimensionUtils.convert(cardOptions.height)
                    )
                    else -> throw IllegalArgumentException("card options $cardOptions")
                }
            }
        } else {
            // Each listed style builds a ProductCellCardView and registers a content lambda
            // through setCardContent. That lambda is given a state and a listener, and each call
            // resolves the theme again and builds a new ProductClickAction from config, the
            // listener and that state.
            return when (style) {
                // Bayes draws ProductCellWithCarousel. Like most branches, it passes cardModifier
                // unchanged and hands clicks over as a separate onClick.
                VennStyles.Bayes -> ProductCellCardView(context).apply {
                    // cardOptions goes to the card view here, rather than being turned into layout
                    // params as in the legacy branch.
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithCarousel(
                            modifier = cardModifier,
                            style = style,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    // After the content is registered, the resolved theme is applied to the host
                    // view. A null theme skips applyTheme; resolveCellTheme returns null when the
                    // style has no entry and the list-theme fallback is also absent.
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                // Lagrange and Einstein take positional arguments. Instead of taking onClick, they
                // fold the theme, click action, card options and orientation into the modifier
                // through productCellModifier.
                VennStyles.Lagrange -> ProductCellCardView(context).apply {
                    // productCellModifier gets the raw orientation, while the cell itself gets
                    // resolveOrientation's result. Lagrange also receives the app config's
                    // drop-store flag, the additional attributes and two no-op two-argument
                    // callbacks.
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellLagrange(
                            cardModifier.productCellModifier(
                                resolveCellTheme(vennConfig, orientation, style),
                                ProductClickAction(config, listener, state, this@ProductCellFactory),
                                cardOptions,
                                orientation
                            ),
                            state,
                            listener,
                            resolveOrientation(vennConfig, orientation),
                            options,
                            resolveCellTheme(vennConfig, orientation, style),
                            vennConfig.appConfig.isDropStore,
                            vennConfig.appConfig.productCellAdditionalAttributes,
                            { _, _ -> },
                            { _, _ -> }
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                // From Laplace on, several branches also apply the theme before registering
                // content, so the view is themed before setCardContent runs. Laplace also passes
                // screenOrigin to its content.
                VennStyles.Laplace -> ProductCellCardView(context).apply {
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithBadge(
                            modifier = cardModifier,
                            style = style,
                            screenOrigin = screenOrigin,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                // Cardano draws ProductCellWithList with the same named arguments as Bayes.
                VennStyles.Cardano -> ProductCellCardView(context).apply {
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithList(
                            modifier = cardModifier,
                            style = style,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                // Fibonacci, Lovelace, Tao, Fourier, Hypatia, Archimedes and Euler follow the
                // Cardano pattern exactly. They apply the theme before and after registering
                // content, and differ only in the composable drawn.
                VennStyles.Fibonacci -> ProductCellCardView(context).apply {
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithBottomTitle(
                            modifier = cardModifier,
                            style = style,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Lovelace -> ProductCellCardView(context).apply {
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithTopLine(
                            modifier = cardModifier,
                            style = style,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Tao -> ProductCellCardView(context).apply {
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithBottomLine(
                            modifier = cardModifier,
                            style = style,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Fourier -> ProductCellCardView(context).apply {
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithExpandTitle(
                            modifier = cardModifier,
                            style = style,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Hypatia -> ProductCellCardView(context).apply {
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithTopTitle(
                            modifier = cardModifier,
                            style = style,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Archimedes -> ProductCellCardView(context).apply {
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithAddToCart(
                            modifier = cardModifier,
                            style = style,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Euler -> ProductCellCardView(context).apply {
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithCaterpillarCarousel(
                            modifier = cardModifier,
                            style = style,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                // Pythagoras, Gauss, Markov, Turing, Newton and Copernicus apply the theme only
                // after registering content. Like Laplace, they pass screenOrigin to their
                // content.
                VennStyles.Pythagoras -> ProductCellCardView(context).apply {
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithSocial(
                            modifier = cardModifier,
                            style = style,
                            screenOrigin = screenOrigin,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Gauss -> ProductCellCardView(context).apply {
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellWithBottomTitleCentered(
                            modifier = cardModifier,
                            style = style,
                            screenOrigin = screenOrigin,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Markov -> ProductCellCardView(context).apply {
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellMarkov(
                            modifier = cardModifier,
                            style = style,
                            screenOrigin = screenOrigin,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Turing -> ProductCellCardView(context).apply {
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellTuring(
                            modifier = cardModifier,
                            style = style,
                            screenOrigin = screenOrigin,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Newton -> ProductCellCardView(context).apply {
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellNewton(
                            modifier = cardModifier,
                            style = style,
                            screenOrigin = screenOrigin,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                // Einstein follows the Lagrange modifier pattern but gets no resolved orientation
                // and no app-config values. It takes four no-op two-argument callbacks instead of
                // two.
                VennStyles.Einstein -> ProductCellCardView(context).apply {
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellEinstein(
                            cardModifier.productCellModifier(
                                resolveCellTheme(vennConfig, orientation, style),
                                ProductClickAction(config, listener, state, this@ProductCellFactory),
                                cardOptions,
                                orientation
                            ),
                            state,
                            listener,
                            options,
                            resolveCellTheme(vennConfig, orientation, style),
                            { _, _ -> },
                            { _, _ -> },
                            { _, _ -> },
                            { _, _ -> }
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                VennStyles.Copernicus -> ProductCellCardView(context).apply {
                    setCardContent(cardOptions) { state, listener ->
                        ProductCellCopernicus(
                            modifier = cardModifier,
                            style = style,
                            screenOrigin = screenOrigin,
                            options = options,
                            state = state,
                            listener = listener,
                            theme = resolveCellTheme(vennConfig, orientation, style),
                            onClick = ProductClickAction(config, listener, state, this@ProductCellFactory)
                        )
                    }
                    resolveCellTheme(vennConfig, orientation, style)?.let { applyTheme(it) }
                }

                else -> ProductCardView2(context).apply {
                    // Any style not listed above falls through to ProductCardView2, which is
                    // always laid out as Hypatia whatever style was requested. applyLayout gets
                    // the raw orientation.
                    applyLayout(orientation, options, VennStyles.Hypatia)
                    // The theme is resolved for Hypatia with the requested orientation, so
                    // cellOverride still applies here. The result may be null.
                    cellTheme = resolveCellTheme(this@ProductCellFactory.vennConfig, orientation, VennStyles.Hypatia)
                    // Qualified because, inside apply, the bare name would refer to the view's own
                    // typefaces property.
                    typefaces = this@ProductCellFactory.typefaces
                    // The image aspect comes from the app config's productAspectRatio, not from
                    // the cell theme.
                    imageFit = this@ProductCellFactory.vennConfig.appConfig.productAspectRatio
                }
            }
        }
    }

    /**
     * The story's product carousel: a row of [products], each its first picture over its name,
     * dragged sideways by [offset] (kept by the caller, so it survives recomposition). Drawn on the
     * story theme's background while [visibility] is set. [vennConfig] and [listener] are taken as
     * the other cells take them; the carousel's cards open nothing.
     */
    @androidx.compose.runtime.Composable
    fun ProductCarousel(
        products: List<com.dorravex.model.api.product.Product>,
        theme: com.dorravex.model.theme.story.StoryTheme,
        offset: androidx.compose.runtime.MutableState<Float>,
        visibility: androidx.compose.runtime.MutableState<Boolean>,
        vennConfig: VennConfig,
        modifier: Modifier,
        listener: ProductListener
    ) {
        // Passes the MutableState holders themselves rather than their current values.
        // StoryProductCarousel therefore works on the same offset and visibility state that the
        // caller keeps.
        StoryProductCarousel(products, theme, offset, visibility, modifier)
    }

    /**
     * Kept in the companion so that callers can resolve orientation and themes without a factory
     * instance. Both functions read only the VennConfig passed in.
     */
    companion object {
        /**
         * Returns the theme for the effective orientation: the style's entry in the grid or list
         * map, or else the product list theme's grid or list cell. For example, a horizontal
         * Cardano request with no Cardano key in productCellListTheme yields
         * productListTheme.listTheme.cell. It yields null if productListTheme or listTheme is
         * null.
         */
        fun resolveCellTheme(
            vennConfig: VennConfig,
            orientation: ProductCardOrientation,
            styles: VennStyles,
        ): ProductCellTheme? = when (resolveOrientation(vennConfig, orientation)) {
            // A vertical result reads the grid map and the grid cell fallback. The when has no
            // else, so these two branches cover every orientation value.
            ProductCardOrientation.VERTICAL -> vennConfig.theme.productCellGridTheme.getOrDefault(
                styles,
                vennConfig.theme.productListTheme?.gridTheme?.cell
            )

            ProductCardOrientation.HORIZONTAL -> vennConfig.theme.productCellListTheme.getOrDefault(
                styles,
                vennConfig.theme.productListTheme?.listTheme?.cell
            )
        }

        // A cell override of "grid" or "list" in the theme forces the matching orientation.
        fun resolveOrientation(
            vennConfig: VennConfig, orientation: ProductCardOrientation,
        ) = when (orientation) {
            // A vertical request checks the list theme's cellOverride, not the grid theme's.
            // "list" turns it horizontal; "grid", any other string, or a null at any step keeps it
            // vertical.
            ProductCardOrientation.VERTICAL -> when (vennConfig.theme.productListTheme?.listTheme?.cellOverride) {
                "grid" -> ProductCardOrientation.VERTICAL
                "list" -> ProductCardOrientation.HORIZONTAL
                else -> orientation
            }

            // A horizontal request checks the grid theme's cellOverride, and "grid" turns it
            // vertical. For instance, a gridTheme.cellOverride of "grid" makes resolveCellTheme
            // read productCellGridTheme for a horizontal request. Any other value keeps it
            // horizontal.
            ProductCardOrientation.HORIZONTAL -> when (vennConfig.theme.productListTheme?.gridTheme?.cellOverride) {
                "grid" -> ProductCardOrientation.VERTICAL
                "list" -> ProductCardOrientation.HORIZONTAL
                else -> orientation
            }
        }
    }
}
