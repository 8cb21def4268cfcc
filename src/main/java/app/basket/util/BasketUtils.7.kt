/*
 * Renders four kinds of configured layout modules in Compose: a padded image, a loyalty tier
 * title, a product recommendation row and a scrolling bar of link buttons. It also parses the item
 * list of a motion photo's XMP directory, starts push token registration and reads a value from a
 * keyed map with a fallback default. Every renderer first casts moduleConfig.module to its own
 * module type, so a caller must pass a config whose module matches the method it calls. Apart from
 * the shared empty-array constants and the token handler flags touched during registration, the
 * helpers share no state.
 */
package app.basket.util

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.google.common.collect.ImmutableList
import com.dorravex.model.config.Alignment
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.vlayout.VImageWithPadding
import com.dorravex.model.vlayout.VLoyaltyTierTitle
import com.dorravex.model.vlayout.VProductRecommendations
import com.dorravex.model.vlayout.VSlidingButtonBar
import extensions.onClick
import extensions.productGridStyles
import feed.FeedId
import image.ProductImage
import imaging.ImageScaleMode
import interaction.InteractionListener
import kotlin.jvm.internal.p_2
import listing.ProductListSource
import app.loyalty.LoyaltyLoadedState
import media.DirectoryItem
import modules.ModuleComposable
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException
import product.ProductRecommendationRow
import renderers.ComposableRenderer
import sdk.SdkInstance
import sdkcore.SdkComponentCache
import theme.LocalVennStyles
import tracking.Analytics
import typography.Typefaces
import ui.TextLabel
import ui.backgroundColor
import xml.XmlParserUtils
import app.compose.a2_2
import app.compose.q3_2
import app.compose.y1_2

abstract class BasketUtils : ModuleComposable, ComposableRenderer {

    companion object {

        // XMP attributes that may carry the presentation timestamp of a motion photo.
        @JvmField
        val PRESENTATION_TIMESTAMP_ATTRIBUTES = arrayOf(
            "Camera:MotionPhotoPresentationTimestampUs",
            "GCamera:MotionPhotoPresentationTimestampUs",
            "Camera:MicroVideoPresentationTimestampUs",
            "GCamera:MicroVideoPresentationTimestampUs"
        )

        /**
         * A single zero-length instance that callers can share instead of allocating a new empty
         * array.
         */
        @JvmField
        val EMPTY_INT_ARRAY = IntArray(0)

        /**
         * A zero-length Array<Any?> kept for the same reuse as the int array above.
         */
        @JvmField
        val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

        /**
         * Chooses the url first, then draws it in a full-width box. Without a metafield key,
         * webpUrl wins over imageUrl, and "" is used when neither is set. With a key, the
         * product's metafield value is used, or null when there is no product.
         */
        @JvmStatic
        @Composable
        fun renderImageSection(
            moduleConfig: ModuleConfig,
            productOrNull: ProductState?,
            onOpenButtonLinkerClicked: (Any?) -> Unit
        ) {
            // Throws ClassCastException when the config holds a different module type.
            val imageConfig = moduleConfig.module as VImageWithPadding
            // The metafield key, when set, takes the url from the product instead of the module.
            val actualImageUrl = if (imageConfig.metafieldImageKey == null) {
                if (imageConfig.webpUrl != null) {
                    imageConfig.webpUrl
                } else {
                    imageConfig.imageUrl ?: ""
                }
            } else if (productOrNull != null) {
                productOrNull.getValueByMetaFieldKey(imageConfig.metafieldImageKey!!)
            } else {
                // A metafield key with no product passes a null url on to ProductImage.
                null
            }
            val overrideBackgroundColor = imageConfig.backgroundColor
            // The background comes before the padding in the chain, so the colour also fills the
            // padded margin. A null backgroundColor passes null to the modifier.
            val cardModifier = Modifier
                .fillMaxWidth()
                .backgroundColor(overrideBackgroundColor?.color)
                .padding(imageConfig.padding.dp)

            Box(modifier = cardModifier) {
                // The second lambda reads fixedWidth with !!, and the flag passed beside it is
                // fixedWidth != null.
                val imageModifier = p_2.j1(
                    Modifier.onClick { onOpenButtonLinkerClicked(imageConfig.buttonLinker) },
                    imageConfig.fixedWidth != null,
                    { modifier: Modifier -> modifier.fillMaxWidth() },
                    { modifier: Modifier -> modifier.width(imageConfig.fixedWidth!!.dp) }
                )
                // END and CENTER have their own alignment values; START and any other position
                // fall to the last branch.
                val actualAlignment = when (imageConfig.imagePosition) {
                    Alignment.END -> rm.b.v
                    Alignment.CENTER -> rm.b.t
                    else -> rm.b.s
                }

                // The theme's height comes from the module config, and a null heightMultiplier
                // stays null rather than becoming 0f.
                ProductImage(
                    modifier = imageModifier
                        .align(actualAlignment)
                    ,
                    url = actualImageUrl,
                    theme = ImageTheme(
                        height = moduleConfig.height,
                        heightMultiplier = moduleConfig.heightMultiplier?.toFloat()
                    ),
                    scaleMode = ImageScaleMode.FillWidth
                )
            }

        }

        // Reads the item list of a motion photo container; an item without mime or semantic yields an empty list.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseDirectoryItems(
            parser: XmlPullParser,
            containerNamespace: String,
            itemNamespace: String
        ): ImmutableList<DirectoryItem> {
            // The builder keeps items in the order their tags appear in the XML.
            val items = ImmutableList.Builder<DirectoryItem>()
            // The tag names come from the prefix: a container namespace "Container" gives
            // "Container:Item" and "Container:Directory".
            val itemTag = containerNamespace + ":Item"
            val directoryTag = containerNamespace + ":Directory"
            // next() runs before the first check, so the event the parser is on at entry is never
            // tested. The loop stops at the first Directory end tag.
            do {
                parser.next()
                if (XmlParserUtils.isStartTag(parser, itemTag)) {
                    // Attribute names use the item prefix, so "Item" gives "Item:Mime",
                    // "Item:Semantic" and so on.
                    val mimeAttribute = itemNamespace + ":Mime"
                    val semanticAttribute = itemNamespace + ":Semantic"
                    val lengthAttribute = itemNamespace + ":Length"
                    val paddingAttribute = itemNamespace + ":Padding"
                    val mime = XmlParserUtils.getAttributeValue(parser, mimeAttribute)
                    val semantic = XmlParserUtils.getAttributeValue(parser, semanticAttribute)
                    val length = XmlParserUtils.getAttributeValue(parser, lengthAttribute)
                    val padding = XmlParserUtils.getAttributeValue(parser, paddingAttribute)
                    // One incomplete item discards every item already collected. Semantic is
                    // required here, but it is not stored in the result.
                    if (mime == null || semantic == null) {
                        return ImmutableList.of()
                    }
                    // A missing Length or Padding becomes 0. Text that is not a number makes
                    // toLong throw NumberFormatException.
                    items.add(
                        DirectoryItem(
                            length?.toLong() ?: 0L,
                            mime,
                            padding?.toLong() ?: 0L
                        )
                    )
                }
            } while (!XmlParserUtils.isEndTag(parser, directoryTag))
            return items.build()
        }

        @JvmStatic
        @Composable
        fun renderLoyaltyTierTitle(moduleConfig: ModuleConfig, loyaltyOrNull: LoyaltyLoadedState?) {
            // The cast comes before the null check, so a mismatched module throws even when there
            // is no loyalty state.
            val title = moduleConfig.module as VLoyaltyTierTitle
            if (loyaltyOrNull == null) {
                return
            }
            // With no configured height the row is 80dp tall. fillMaxHeight after a fixed height
            // cannot grow past that height.
            val cardModifier = Modifier
                .fillMaxWidth()
                .height((moduleConfig.height ?: 80).dp)
                .fillMaxHeight()

            Row(
                modifier = cardModifier
            ) {
                // The customer and the tier summary both come from the same loaded loyalty
                // response.
                renderTierSummary(
                    modifier = p_2.o2(Modifier.fillMaxSize(), title.paddingStyle),
                    attributes = title,
                    customer = loyaltyOrNull.response.customer,
                    summary = loyaltyOrNull.response.tierSummary,
                )
            }
        }

        // Returns the value provided for the key, or the key's default when none is provided.
        @JvmStatic
        fun y1_2.readLocalValue(key: a2_2<Any?>): Any? {
            // A key that is present but mapped to null returns null instead of the key's default.
            return if (containsKey(key)) {
                (get(key) as q3_2<*>?)?.value
            } else {
                key.a.value
            }
        }

        /**
         * Nothing is drawn when productMap is null or empty. Only entries whose FeedId has type
         * VProductRecommendations and the same uuid as this module are drawn, and each matching
         * entry gets its own Column.
         */
        @JvmStatic
        @Composable
        fun renderProductRecommendations(
            moduleConfig: ModuleConfig,
            productMap: Map<FeedId, List<ProductState>>?,
            typefaces: Typefaces,
            interactionListener: InteractionListener,
            analytics: Analytics,
            onProductCardClicked: (Any) -> Unit,
            onAddToWishlistClicked: (Any) -> Unit,
            onAddToBagClicked: (Any) -> Unit,
            onSubscribeToRestockNotification: (Any) -> Unit,
            onQuantityUpdated: (Any, Int) -> Unit
        ) {
            val productsWithHeader = moduleConfig.module as VProductRecommendations
            if (!productMap.isNullOrEmpty()) {
                for ((feedId, productStates) in productMap) {
                    if (feedId.moduleType == ModuleType.VProductRecommendations &&
                        feedId.uuid == moduleConfig.uuid) {

                        // The inner call pairs the empty-list flag with a zero-height lambda, and
                        // the outer call pairs a set height with a fixed-height lambda. The
                        // module's horizontal padding is added last.
                        val modCard = p_2.j1(
                            p_2.j1(
                                Modifier.backgroundColor(
                                    productsWithHeader.productRecommendationBackground?.color,
                                    RectangleShape
                                ),
                                productStates.isEmpty(),
                                null,
                                { modifier: Modifier -> modifier.height(0.dp) }
                            ),
                            moduleConfig.height != null,
                            null,
                            { modifier: Modifier -> modifier.height(moduleConfig.height!!.dp) }
                        ).padding(horizontal = productsWithHeader.padding.dp)
                        Column(modCard){
                            // An empty product list leaves only the styled, possibly zero-height
                            // Column, with no header and no row.
                            if (productStates.isNotEmpty()) {
                                productsWithHeader.bodyText?.let {
                                    TextLabel(
                                        text = it,
                                        theme = productsWithHeader.toTextLabel()
                                    )
                                }

                                val modifier = p_2.j1(
                                    Modifier,
                                    moduleConfig.height == null,
                                    { modifier: Modifier -> modifier.height(moduleConfig.height!!.dp) },
                                    { modifier: Modifier -> modifier.wrapContentHeight() }
                                )

                                // take() keeps the first n products. With 10 products and a limit
                                // of 4, 4 are shown; a limit above the list size keeps them all. A
                                // negative limit makes take throw IllegalArgumentException.
                                val unitProductStates = if (productsWithHeader.productLimit != null) {
                                    productStates.take(productsWithHeader.productLimit!!)
                                } else {
                                    productStates
                                }
                                // The grid styles are read from the LocalVennStyles composition
                                // local at the point of composition.
                                val styles = productGridStyles(verticalStyles = LocalVennStyles.current)

                                // The title is null because the optional bodyText above acts as
                                // the header. The source is fixed to PDP, and product-shown events
                                // are ignored.
                                ProductRecommendationRow(
                                    isLoading = false,
                                    source = ProductListSource.PDP,
                                    title = null,
                                    modifier = modifier,
                                    productStateList = unitProductStates,
                                    typefaces = typefaces,
                                    displaySettings = styles,
                                    orientation = ProductCardOrientation.VERTICAL,
                                    scrollOrientation = Orientation.Horizontal,
                                    interactionListener = interactionListener,
                                    analytics = analytics,
                                    onBagClicked = onAddToBagClicked,
                                    onItemClicked = onProductCardClicked,
                                    onQuantityUpdated = onQuantityUpdated,
                                    onRestockClicked = onSubscribeToRestockNotification,
                                    onWishListStateClicked = onAddToWishlistClicked,
                                    onProductShown = {}
                                )
                            }
                        }
                    }
                }
            }

        }

        /**
         * Either starts registration now or, when a registration is already running, only sets the
         * handler's retry flag.
         */
        @JvmStatic
        fun registerPushToken(context: Context, sdkInstance: SdkInstance) {
            // The handler comes from the cache entry for the given sdkInstance, so its in-progress
            // and retry flags belong to that instance.
            val tokenHandler = SdkComponentCache.get(sdkInstance).tokenHandler
            val handlerInstance = tokenHandler.sdkInstance
            handlerInstance.logger.log { "registerToken(): registering push token" }
            // A registration already running is retried once it completes.
            if (tokenHandler.isRegistrationInProgress) {
                handlerInstance.logger.log { "registerToken(): registration in progress, retry scheduled" }
                tokenHandler.isRetryPending = true
            } else {
                tokenHandler.registerToken(context)
            }
        }

        /**
         * Draws one label per button title in a single horizontally scrolling row with a fixed 16
         * padding on every side of each label.
         */
        @JvmStatic
        @Composable
        fun renderSlidingButtonBar(moduleConfig: ModuleConfig, onOpenButtonLinkerClicked: (Any?) -> Unit) {
            val configuration = moduleConfig.module as VSlidingButtonBar
            val padding = Padding(16,16,16,16)
            val backgroundColor = configuration.backgroundColor

            // The height is added only when it is configured. Background and scroll are chained
            // after it, and rememberScrollState keeps the scroll offset across recompositions.
            val cardModifier = p_2.j1(
                Modifier,
                moduleConfig.height != null,
                null,
                { modifier: Modifier -> modifier.height(moduleConfig.height!!.dp) }
            )
                .backgroundColor(backgroundColor?.color)
                .horizontalScroll(rememberScrollState())

            Row(modifier = cardModifier,) {
                // buttonLinkers is indexed by each title's position, and the lookup runs inside
                // the click lambda. A shorter linker list throws IndexOutOfBoundsException only
                // when a button past its end is clicked. softWrap = false keeps each title on one
                // line, so long bars overflow into the scroll.
                configuration.buttonTitles.forEachIndexed { index, title ->
                    TextLabel(
                        modifier = p_2.o2(
                            Modifier.onClick { onOpenButtonLinkerClicked(configuration.buttonLinkers[index]) },
                            padding
                        ),
                        text = title,
                        theme = configuration.generateButtonTheme(),
                        softWrap = false,
                    )
                }
            }
        }
    }
}
