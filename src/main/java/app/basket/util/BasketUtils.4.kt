/*
 * Gathers stateless helpers on one companion object: Compose renderers for a vertical page
 * indicator, a favourite-brands column and a loyalty tier title, plus an OpenID scope normaliser,
 * a cached reflection lookup, an SDK gate and saveable-state plumbing. The composables take all
 * their input as parameters. provideSaveableRegistry wraps content so that nested saveable calls
 * register with a holder, and that holder is itself saved into the parent registry. The two
 * mutable companion fields are shared by every caller in the process.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.basket.util

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.kaiia.R
import com.dorravex.model.api.loyalty.LoyaltyTierSummary
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.vlayout.VLoyaltyTierTitle
import components.ComponentBinding
import java.util.Locale
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.internal.Symbol
import layout.SaveableRegistryHolder
import modules.ModuleComposable
import reflect.SealedRecordMethods
import sdk.SdkInstance
import ui.ThemedLabel
import ui.themeBackground

/**
 * Static composables and helpers: a vertical pager indicator, the favourite brands list,
 * the loyalty tier title, OpenID scope handling and saveable-state helpers.
 */
abstract class BasketUtils4 : ModuleComposable, ComponentBinding {
    /**
     * JvmField and JvmStatic expose these members as plain statics, so Java callers reach them
     * without going through Companion.
     */
    companion object {
        /**
         * Filled by loadSealedRecordMethods on its first call and null until then.
         */
        @JvmField
        var sealedRecordMethods: SealedRecordMethods? = null

        @JvmField
        var sharedState: SharedState? = null

        /**
         * JvmField exposes the array object itself, so any caller can change its elements.
         */
        @JvmField
        val motionPhotoTimestampKeys = arrayOf(
            "Camera:MotionPhotoPresentationTimestampUs",
            "GCamera:MotionPhotoPresentationTimestampUs",
            "Camera:MicroVideoPresentationTimestampUs",
            "GCamera:MicroVideoPresentationTimestampUs",
        )

        /**
         * A sentinel object, compared by identity rather than by content.
         */
        @JvmField
        val PENDING = Symbol("PENDING")

        /**
         * A zero-length array has no elements to change, so this one instance can be reused
         * wherever an empty result is needed.
         */
        @JvmField
        val EMPTY_INT_ARRAY = IntArray(0)

        /**
         * Draws one inactive dot per page in a column and overlays a single active dot. By default
         * the inactive colour is the active colour at disabled alpha, and the width equals the
         * height.
         */
        @Composable
        @JvmStatic
        fun showPagerIndicator(
            pagerState: PagerState,
            modifier: Modifier = Modifier,
            activeColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            inactiveColor: Color = activeColor.copy(ContentAlpha.disabled),
            indicatorHeight: Dp = 8.dp,
            indicatorWidth: Dp = indicatorHeight,
            spacing: Dp = 0.dp,
            indicatorShape: Shape = CircleShape,
        ) {
            // TopCenter puts the active dot at the same origin as the first inactive dot, so an
            // offset of 0 marks page 0.
            Box(modifier = modifier, contentAlignment = Alignment.TopCenter) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(spacing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Built once and reused for every inactive dot.
                    val indicatorModifier = Modifier
                        .size(width = indicatorWidth, height = indicatorHeight)
                        .background(color = inactiveColor, shape = indicatorShape)
                    // With a page count of 0 no inactive dots are drawn, but the active dot is
                    // still drawn at offset 0.
                    repeat(pagerState.pageCount) {
                        Box(indicatorModifier)
                    }
                }
                // The active indicator slides over the inactive ones as the pager scrolls.
                Box(
                    Modifier
                        .offset {
                            // The position is fractional. Page 2 with an offset fraction of 0.5
                            // gives 2.5, halfway between the third and fourth dots, and the
                            // fraction can be negative.
                            val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
                            // The step per page is spacing plus height in pixels. With an 8dp
                            // height, 4dp spacing and density 2 that is 24px, so position 2.5
                            // gives y = 60. toInt truncates any fractional pixel.
                            IntOffset(x = 0, y = ((spacing + indicatorHeight).roundToPx() * position).toInt())
                        }
                        .size(width = indicatorWidth, height = indicatorHeight)
                        .background(color = activeColor, shape = indicatorShape)
                )
            }
        }

        /** Makes sure the space separated [scope] contains "openid". */
        @JvmStatic
        fun addOpenIdScope(scope: String): String {
            // Splits on single spaces, so doubled spaces produce empty entries. The lowercased
            // list is also what gets rejoined, so "Profile Email" becomes "profile email openid".
            val scopes = scope.split(" ").map { it.lowercase(Locale.ROOT) }
            return if (!scopes.contains("openid")) {
                (scopes + "openid").joinToString(" ").trim()
            } else {
                // When openid is already present, the caller's string comes back with its casing
                // unchanged. An empty scope instead yields "openid" after trim.
                scope
            }
        }

        @Composable
        @JvmStatic
        fun renderFavouriteBrands(
            modifier: Modifier = Modifier,
            theme: FavouriteBrandsTheme?,
            onItemClick: (Any?) -> Unit,
            onFavouriteIconClicked: (Any?) -> Unit,
            brands: List<Any?>,
        ) {
            // When theme is null, a null colour is passed to themeBackground.
            val backgroundModifier = modifier.themeBackground(theme?.backgroundColor)
            // A fixed height is applied only when the theme supplies one; otherwise the column
            // sizes to its content.
            val columnModifier = theme?.height?.let { backgroundModifier.height(it.dp) } ?: backgroundModifier
            Column(modifier = columnModifier) {
                // A missing header text falls back to the localised default label.
                val text = theme?.header?.text
                ThemedLabel(
                    text = text ?: stringResource(R.string.row_brands_list_favourite_brands_label_text),
                    labelTheme = theme?.header,
                )
                val style = theme?.header?.borderStyle
                // The divider appears only when the header has a border style.
                if (style != null) {
                    Divider(color = Color(p_2.i1(style.color)), thickness = style.width.dp)
                }
                p_2.r(0, 1, currentComposer, null, theme, brands, onItemClick, onFavouriteIconClicked)
            }
        }

        /** Resolves the sealed class and record reflection methods once; they are null when the runtime lacks them. */
        @JvmStatic
        fun loadSealedRecordMethods(): SealedRecordMethods {
            var methods = sealedRecordMethods
            if (methods == null) {
                // getMethod throws NoSuchMethodException on a runtime without these methods. All
                // four are resolved in one try, so if any one is missing, all four end up null.
                methods = try {
                    SealedRecordMethods(
                        Class::class.java.getMethod("isSealed"),
                        Class::class.java.getMethod("getPermittedSubclasses"),
                        Class::class.java.getMethod("isRecord"),
                        Class::class.java.getMethod("getRecordComponents"),
                    )
                } catch (e: NoSuchMethodException) {
                    SealedRecordMethods(null, null, null, null)
                }
                // The all-null result is cached as well, so the lookup runs only until one result
                // is stored.
                sealedRecordMethods = methods
            }
            return methods
        }

        @Composable
        @JvmStatic
        fun provideSaveableRegistry(content: @Composable (SaveableRegistryHolder) -> Unit) {
            // The parent is passed as an input to rememberSaveable, so a different parent registry
            // creates a new holder.
            val parentRegistry = LocalSaveableStateRegistry.current
            // Saving stores the holder's performSave map. Restoring rebuilds a holder around the
            // same parent with that map.
            val holder = rememberSaveable(
                parentRegistry,
                saver = Saver(
                    save = { registryHolder: SaveableRegistryHolder -> registryHolder.performSave() },
                    restore = { restored: Map<String, List<Any?>> -> SaveableRegistryHolder(parentRegistry, restored) },
                ),
            ) {
                // On first composition there is nothing to restore, so the holder starts from an
                // empty map.
                SaveableRegistryHolder(parentRegistry, emptyMap())
            }
            // Children resolve this holder as their registry, so their saved values flow into its
            // map.
            CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
                content(holder)
            }
        }

        @JvmStatic
        fun processIfSdkEnabled(context: Context, sdkInstance: SdkInstance): Boolean {
            if (p_2.Y1(sdkInstance)) {
                p_2.d2(context, sdkInstance)
                return true
            }
            // The message is passed as a lambda, so the string is only built if the logger invokes
            // it.
            sdkInstance.logger.log(message = { "SDK is disabled." })
            return false
        }

        @Composable
        @JvmStatic
        fun renderLoyaltyTierTitle(
            modifier: Modifier,
            attributes: VLoyaltyTierTitle,
            customer: Customer,
            summary: LoyaltyTierSummary?,
        ) {
            // loyaltyTierTitleContent runs inside the ConstraintLayout scope.
            ConstraintLayout(modifier = modifier) {
                loyaltyTierTitleContent(attributes = attributes, summary = summary, customer = customer)
            }
        }

        /**
         * Adapts a typed save and restore pair to a Saver whose saved type is Any, forwarding the
         * SaverScope receiver as this.
         */
        @JvmStatic
        fun <Original, Saveable : Any> saveableStateOf(
            save: SaverScope.(value: Original) -> Saveable?,
            restore: (value: Saveable) -> Original?,
        ): Saver<Original, Any> {
            // The cast is unchecked, so restore is handed whatever value the registry held, with
            // no type check at this point.
            @Suppress("UNCHECKED_CAST")
            return Saver(
                save = { value -> save(this, value) },
                restore = restore as (Any) -> Original?,
            )
        }
    }
}
