/*
 * Implements many small composable callbacks with one class. kind picks the behaviour, and target
 * holds the single captured value that behaviour reads, cast to the type its branch expects.
 * invoke routes each kind by argument shape to one member: modifier builders, gallery openers, or
 * top-bar, lazy-item, content and box renderers. Inside each member a when on kind picks the
 * branch, and the last branch takes the remaining kinds. A wrong target or argument type surfaces
 * as a ClassCastException at the cast.
 */
package app.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import borders.BorderModifiers
import com.dorravex.kaiia.R
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.TagState
import com.dorravex.model.theme.basket.BasketInfoBarTheme
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.DorneNiaTheme
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.theme.subscription.SubscriptionManagementTheme
import com.dorravex.model.vlayout.VGallery
import com.dorravex.model.vlayout.VProductGrid
import com.dorravex.model.vlayout.VRelatedProductsGrid
import com.dorravex.presentation.settings.SettingsViewModel
import gallery.OtherProductGalleryHost
import gallery.ProductGalleryHost
import labels.LabelDefaults
import mapping.ThemeKeys
import res.BackgroundStyles
import res.Strings
import search.SearchState
import settings.SettingsHost
import sizing.SizeFactory
import styles.LabelStyles
import app.theme.style.BodyStyleHolder
import theme.LayoutStyleHolder
import widgets.Widgets

/**
 * Shared implementation of several composable lambdas; [kind] selects the behaviour and
 * [target] is the captured value it works on.
 */
internal class ProductSectionRenderer(
    private val target: Any?,
    private val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Handles kinds 0, 1 and 2; kind 2 and any other kind reaching here take the gallery branch.
     * Each branch wraps its work in a replaceable group with its own key and closes it before
     * yielding the modifier.
     */
    fun modifierFor(modifier: Modifier, composer: Composer): Modifier = when (kind) {
        // Height of the whole product grid, derived from the cell theme and screen width
        0 -> {
            composer.startReplaceableGroup(-1580120960)
            // pc is null when the cell grid theme has no entry for the current layout style key;
            // the fallbacks below then apply.
            val pc = (composer.consume(BodyStyleHolder.bodyStyle) as ThemeConfig)
                .productCellGridTheme.get(ThemeKeys.keyFor(composer.consume(LayoutStyleHolder.localLayoutStyle)))

            val s = (composer.consume(LocalConfiguration) as Configuration).screenWidthDp

            val grid = target as VProductGrid

            val multiplier = grid.columnCount

            // The factor is heightMultiplier, else image.multiplier, else 1, scaled by one
            // column's share of the screen width. Example: with no theme, a 360 dp wide screen and
            // 2 columns, this gives 1 × 180 = 180.
            val imageHeightRaw = (pc?.heightMultiplier ?: pc?.image?.multiplier ?: 1F) * (s / multiplier)

            val brandHeight = (pc?.detailsViewHeight ?: 120F)

            val cellPadding = 16

            // The number of rows is taken from the column count, so a 2-column grid is sized as 2
            // rows.
            val gridRows = multiplier

            val rowHeight = imageHeightRaw + brandHeight - cellPadding

            // Continuing the example: (180 + 120 − 16) × 2 = 568 dp for the whole grid.
            val totalHeight = gridRows * rowHeight

            val result = modifier.height(totalHeight.dp)
            composer.endReplaceableGroup()
            result
        }

        // Border for the selected related-products grid
        1 -> {
            composer.startReplaceableGroup(64116557)
            val result = BorderModifiers.withBorder(modifier, (target as VRelatedProductsGrid).selectedBorder)
            composer.endReplaceableGroup()
            result
        }

        // Gallery background, white when no colour is configured
        else -> {
            composer.startReplaceableGroup(1138999584)
            // Falls back to the hex string "#FFFFFF" when either the background colour or its
            // colour value is null.
            val result = Widgets.backgroundColor(
                modifier,
                (target as VGallery).galleryBackgroundColor?.color ?: "#FFFFFF",
                BackgroundStyles.standard
            )
            composer.endReplaceableGroup()
            result
        }
    }

    /**
     * Handles kinds 3 and 4. Both open a gallery with the same three arguments and differ only in
     * which host type target is cast to before its opener is fetched.
     */
    fun updateProductMedia(productId: String, config: Int, content: GalleryMediaList?) {
        when (kind) {
            3 -> (target as ProductGalleryHost).galleryOpener().openGallery(productId, config, content)
            else -> (target as OtherProductGalleryHost).galleryOpener().openGallery(productId, config, content)
        }
    }

    fun renderBoxContent(scope: BoxWithConstraintsScope, composer: Composer, depth: Int) {
        when (kind) {
            // Overlay tags on the product image
            11 -> {
                // Skips the body only while the composer is skipping and the flags have bit 16 set
                // with bits 1 and 64 clear; otherwise the tags are drawn.
                if ((depth and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val state = target as ProductState
                // Draws one label per overlay tag, in list order, styled by the tag's own theme;
                // an empty list draws nothing.
                state.imageOverlayTags.forEach { tag: TagState ->
                    Widgets.label(
                        null, null, 0, 0, tag.label, tag.theme, null, null, null, null, false, 0,
                        null, false, null, composer, 262144, 0, 32719
                    )
                }
            }
            // Stores the measured constraints as a size
            else -> {
                var dirty = depth
                // When the scope bits (mask 0xe) are all clear, the scope's change state is looked
                // up: 4 if it changed, 2 if it did not.
                if ((depth and 0xe) == 0) {
                    dirty = depth or (if (composer.changed(scope)) 4 else 2)
                }
                // Example: depth 16 with an unchanged scope gives dirty 18, and 18 and 0x5b =
                // 0x12, so the body is skipped if the composer is skipping. A changed scope gives
                // 20, and 20 and 0x5b = 16, so the body runs.
                if ((dirty and 0x5b) == 0x12 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // On each pass that is not skipped, stores the current maximum width and height
                // into the target state, replacing the previous size; readers of that state then
                // see the new value.
                val size = SizeFactory.sizeOf(scope.constraints.maxWidth, scope.constraints.maxHeight)
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Size>).value = size
            }
        }
    }

    /**
     * Handles kinds 5, 6, 9 and 12; kind 12 falls to the settings branch. Every branch uses the
     * same skip check as the overlay tags before drawing one label.
     */
    fun renderTopBar(bar: RowScope, composer: Composer, depth: Int) {
        when (kind) {
            // Subscription management title
            5 -> {
                if ((depth and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // target may be null here; the text is then empty and no title theme is passed.
                val customTheme = target as SubscriptionManagementTheme?

                Widgets.label(
                    null, null, 0, 0,
                    customTheme?.navigationBar?.title?.text ?: "",
                    customTheme?.navigationBar?.title,
                    null, null, null, null, false, 0, null, false, null,
                    composer, 262144, 0, 32719
                )
            }

            // BasketInfoBar "Pay Later With" button label
            6 -> {
                if ((depth and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val customTheme = target as BasketInfoBarTheme

                // The text is fixed and not taken from resources. Only the style comes from the
                // theme, and it is null when buttons is null.
                Widgets.label(
                    null, null, 0, 0,
                    "Pay Later With",
                    customTheme.buttons?.tabbyPay,
                    LabelDefaults.accessory, null, null, null, false, 0, null, false, null,
                    composer, 1859584, 6, 31631
                )
            }
            // Orders top bar title
            9 -> {
                if ((depth and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val customTheme = target as OrdersTheme

                val title = customTheme.navigationBar.title?.text
                // The group opens whether or not title is null, so the slot layout stays the same;
                // the string resource is resolved only when the theme has no title text.
                composer.startReplaceableGroup(-491123547)
                val text = title ?: Strings.resolve(R.string.orders_screen_top_bar_tile, composer)
                composer.endReplaceableGroup()
                Widgets.label(
                    null, null, 2, 1,
                    text,
                    customTheme.navigationBar.title,
                    null, null, null, null, false, 0, null, false, null,
                    composer, 265600, 0, 32707
                )
            }

            // Settings top bar title
            else -> {
                if ((depth and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val customTheme = target as SettingsTheme

                // A missing navigation bar or title text falls back to the settings string
                // resource.
                Widgets.label(
                    null, null, 0, 0,
                    customTheme.navigationBar?.title?.text ?: Strings.resolve(R.string.settings, composer),
                    customTheme.navigationBar?.title,
                    null, null, null, null, true, 0, null, false, null,
                    composer, 262144, 6, 31695
                )
            }
        }
    }

    /**
     * Handles kinds 7 and 8; kind 8 reaches the empty-search branch.
     */
    fun renderItem(scope: LazyItemScope, composer: Composer, depth: Int) {
        when(kind) {
            // Favourite brands item
            7 -> {
                if ((depth and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                kotlin.jvm.internal.p_2.p(target as FavouriteBrandsTheme, composer, 8)
            }
            // Empty search result message
            else -> {
                var dirty = depth
                if ((depth and 0xe) == 0) {
                    dirty = depth or (if (composer.changed(scope)) 4 else 2)
                }
                // Uses the same change-flag handling as the box-size branch: with the scope
                // unchanged, depth 16 becomes 18 and may be skipped.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val displayItem = target as SearchState
                // The message is the no-results format string with the current query text as its
                // single argument, centred.
                Widgets.label(
                    androidx.compose.foundation.lazy.a_2.a(scope), null, 0, 0,
                    Strings.format(
                        R.string.smart_serach_no_search_results,
                        arrayOf<Any?>(displayItem.query.value.text),
                        composer
                    ),
                    LabelStyles.emptyResults,
                    null, null, null, null, false, 0, TextAlign.Center, false, null,
                    composer, 262144, 6, 27598
                )
            }
        }
    }

    /**
     * Handles kinds 10 and 13; kind 13 reaches the settings branch.
     */
    fun renderContent(composer: Composer, depth: Int) {
        when(kind) {
            // No results label for products from orders
            10 -> {
                // This branch has no skip check, so it draws the label on every call; a null theme
                // leaves the label without a title style.
                val customTheme = target as DorneNiaTheme?

                Widgets.label(
                    null, null, 0, 0,
                    Strings.resolve(R.string.no_results, composer),
                    customTheme?.purchases?.title,
                    null, null, null, null, false, 0, null, false, null,
                    composer, 262144, 6, 31695
                )
            }
            // Settings screen content
            else -> {
                if ((depth and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The view model is read from the host's state value and must be a
                    // SettingsViewModel, or the cast fails.
                    val settingsViewModel = (target as SettingsHost).viewModel.value as SettingsViewModel

                    Widgets.settingsScreen(Modifier.fillMaxSize(), settingsViewModel, composer, 70)
                }
            }
        }
    }

    /**
     * Members that return Unit make invoke return Unit, so only kinds 0 to 2 yield a useful value.
     * Kind 11 and any unlisted kind land in renderBoxContent, where 11 draws tags and the others
     * store a size.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0, 1, 2 -> modifierFor(p1 as Modifier, p2 as Composer)
        3, 4 -> updateProductMedia(p1 as String, (p2 as Number).toInt(), p3 as GalleryMediaList?)
        5, 6, 9, 12 -> renderTopBar(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
        7, 8 -> renderItem(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        // The first argument is ignored for these kinds.
        10, 13 -> renderContent(p2 as Composer, (p3 as Number).toInt())
        else -> renderBoxContent(p1 as BoxWithConstraintsScope, p2 as Composer, (p3 as Number).toInt())
    }

}
