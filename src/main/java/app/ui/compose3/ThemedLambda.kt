/*
 * Packs many unrelated Compose lambdas into one three-argument function object, choosing the body
 * by the integer kind and reading its input from payload. invoke is the entry point. Kind 0 is a
 * layout measure block and kind 4 upper-cases a substring. Kinds 5–10, 13–17 and 20–24 draw
 * top-bar content, kind 11 draws the podcast screen, and every other kind returns a Modifier built
 * by modifierFor. The @Composable fields wrap the private bodies so they can be cast to their
 * compiled form and called with the caller's Composer. Kind 1 builds a kind-0 instance around a
 * remembered TextFieldSize, so composition writes the minimum size and layout reads it later.
 */
package app.ui.compose3

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.magnifier
import androidx.compose.foundation.text.EmptyTextReplacement
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import chevronscreen.ChevronScreenViewModel
import com.dorravex.android.ui.PodcastActivity
import com.dorravex.kaiia.R
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.MarketsConfigTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountThemeHeader
import com.dorravex.model.theme.booking.AppointmentTheme
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.filter.FiltersTheme
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.theme.podcast.PodcastTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.dorravex.model.vlayout.BaseStyleButton
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VDoubleLabel
import com.dorravex.model.vlayout.VImageWithPadding
import contentpage.ContentPageViewModel
import detailpage.DetailPageViewModel
import editpage.EditPageViewModel
import editpage.EditSummaryViewModel
import infopage.InfoPageViewModel
import kotlin.jvm.internal.Lambda
import labels.ThemedLabel
import legacypage.LegacyPageViewModel
import listpage.ListPageViewModel
import modifiers.clickableWithoutRipple
import overviewpage.OverviewPageViewModel
import settingspage.SettingsPageViewModel
import sizing.FixedWidth
import theming.withBorderStyle
import video.VideoBackgroundView

/** Theme and layout lambdas selected by [kind], each closing over [payload]. */
class ThemedLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {

    // A @Composable lambda compiles to a function that also takes the composer and change flags;
    // these are invoked below with the caller's composer.
    private val modifierFactory: @Composable (Modifier) -> Modifier = { modifierFor(it) }
    /**
     * Wraps topBarActions with RowScope as receiver; the receiver becomes the first parameter once
     * cast in topBarContent.
     */
    private val topBarFactory: @Composable RowScope.() -> Unit = { topBarActions() }
    /**
     * Wraps podcastScreen; only invoke's kind 11 branch calls it.
     */
    private val podcastFactory: @Composable (PaddingValues) -> Unit = { podcastScreen(it) }

    /**
     * Always passes 0 as the change flags, so the composer is given no information for skipping;
     * the result is recomputed on each call.
     */
    @Suppress("UNCHECKED_CAST")
    fun composedModifier(modifier: Modifier, composer: Composer): Modifier =
        (modifierFactory as (Modifier, Composer, Int) -> Modifier)(modifier, composer, 0)

    /**
     * Unlike composedModifier, forwards the caller's change flags unchanged to the wrapped body.
     */
    @Suppress("UNCHECKED_CAST")
    fun topBarContent(scope: RowScope, composer: Composer, changed: Int) {
        (topBarFactory as (RowScope, Composer, Int) -> Unit)(scope, composer, changed)
    }

    /**
     * Each branch casts its arguments to the types its kind expects, so a mismatched kind and
     * argument set fails with ClassCastException rather than being ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kind 0 reads payload as TextFieldSize, kind 4 as LocaleList, kind 11 as PodcastActivity;
        // the top-bar and modifier kinds are checked again inside the private functions.
        return when (kind) {
            // Measures the text field with at least its default-text size
            0 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                Modifier.defaultMinSize()
                // minSize is read at measure time, so it reflects whatever modifierFor kind 1 last
                // wrote into the shared TextFieldSize.
                val minSize = (payload as TextFieldSize).minSize
                // Raises only the minimum constraints, clamped into the incoming range. For
                // example, minSize width 100 with constraints 0..80 gives minWidth 80, so the
                // child never exceeds maxWidth.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = minSize.width.coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = minSize.height.coerceIn(constraints.minHeight, constraints.maxHeight)
                    )
                )
                // The layout takes exactly the child's measured size and places it at the origin,
                // mirrored for right-to-left layouts.
                scope.layout(placeable.width, placeable.height) { placeable.placeRelative(0, 0) }
            }

            // Upper-cases a substring with the first locale of the list
            4 -> {
                val str = p1 as String
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                // start is inclusive and end exclusive, so "hello" with 1 and 3 gives "EL";
                // indices outside the string throw.
                str.substring(start, end).toUpperCase(payload as LocaleList)
            }

            // Every kind listed here goes through topBarContent; kind 24 reaches the else branch
            // of topBarActions.
            5, 6, 7, 8, 9, 10, 13, 14, 15, 16, 17, 20, 21, 22, 23, 24 -> {
                topBarContent(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
                Unit
            }

            // Called directly rather than through a helper, passing the caller's change flags.
            11 -> {
                (podcastFactory as (PaddingValues, Composer, Int) -> Unit)(
                    p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt()
                )
                Unit
            }

            else -> composedModifier(p1 as Modifier, p2 as Composer)
        }
    }

    /**
     * Handles every kind not caught earlier in invoke; kind 4 and any unlisted kind fall to the
     * last branch and require a VImageWithPadding.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun modifierFor(modifier: Modifier): Modifier = when (kind) {
        // Text field minimum size
        1 -> {
            val density = LocalDensity.current
            val fontFamilyResolver = LocalFontFamilyResolver.current
            val layoutDirection = LocalLayoutDirection.current
            val style = payload as TextStyle
            // Re-resolved only when the style or layout direction changes.
            val resolvedStyle = remember(style, layoutDirection) { resolveDefaults(style, layoutDirection) }
            // The resolver returns a State, so reading typefaceState.value below makes this
            // composition update when an asynchronously loaded font arrives.
            val typefaceState = remember(fontFamilyResolver, resolvedStyle) {
                fontFamilyResolver.resolve(
                    resolvedStyle.fontFamily,
                    resolvedStyle.fontWeight ?: FontWeight.Normal,
                    resolvedStyle.fontStyle ?: FontStyle.Normal,
                    resolvedStyle.fontSynthesis ?: FontSynthesis.All
                )
            }
            // Created once with no keys and then mutated in place, so the instance the layout
            // lambda holds stays the same across recompositions.
            val minSizeState = remember {
                TextFieldSize(layoutDirection, density, fontFamilyResolver, style, typefaceState.value)
            }
            val typeface = typefaceState.value
            // minSize is recomputed only when one of these inputs differs from the stored copy,
            // which avoids measuring the default text on every recomposition.
            if (layoutDirection != minSizeState.layoutDirection || density != minSizeState.density ||
                fontFamilyResolver != minSizeState.fontFamilyResolver ||
                resolvedStyle != minSizeState.resolvedStyle || typeface != minSizeState.typeface
            ) {
                minSizeState.layoutDirection = layoutDirection
                minSizeState.density = density
                minSizeState.fontFamilyResolver = fontFamilyResolver
                minSizeState.resolvedStyle = resolvedStyle
                minSizeState.typeface = typeface
                // Measures one line of the replacement text in the resolved style; the result
                // becomes the kind-0 minimum.
                minSizeState.minSize = computeSizeForDefaultText(
                    resolvedStyle, density, fontFamilyResolver, EmptyTextReplacement, 1
                )
            }
            // The incoming modifier is not chained here; the returned Modifier contains only this
            // layout step.
            Modifier.layout(ThemedLambda(minSizeState, 0) as MeasureScope.(Measurable, Constraints) -> MeasureResult)
        }

        // Text field selection magnifier
        2 -> {
            val density = LocalDensity.current
            // Holds the magnifier size in pixels; it is written by onSizeChanged and read when
            // computing the center, closing the loop between the two.
            val magnifierSize = remember { mutableStateOf(IntSize.Zero) }
            val manager = payload as TextFieldSelectionManager
            // Reads magnifierSize.value at call time, so each center request uses the latest
            // reported size.
            val magnifierCenter = { calculateSelectionMagnifierCenterAndroid(manager, magnifierSize.value) }
            // Keyed on the state object and density, so the factory is rebuilt when density
            // changes but not each time the size value changes.
            val platformMagnifier = remember(magnifierSize, density) {
                { center: () -> Offset ->
                    Modifier.magnifier(
                        sourceCenter = { center() },
                        onSizeChanged = { size ->
                            magnifierSize.value = with(density) {
                                // Converts the Dp size to whole pixels with rounding; for example,
                                // 10.4 dp at density 2 becomes 21 px.
                                IntSize(size.width.roundToPx(), size.height.roundToPx())
                            }
                        }
                    )
                }
            }
            // composed defers building the magnifier modifier until it is applied to a layout
            // node.
            modifier.composed { platformMagnifier(magnifierCenter) }
        }

        // Animated tab indicator position
        3 -> {
            val tabPosition = payload as TabPosition
            // Both animations share a 250 ms eased tween, so width and left edge move together
            // when the selected tab changes.
            val currentTabWidth = animateDpAsState(
                tabPosition.width, tween(durationMillis = 250, easing = FastOutSlowInEasing)
            )
            val indicatorOffset = animateDpAsState(
                tabPosition.left, tween(durationMillis = 250, easing = FastOutSlowInEasing)
            )
            // wrapContentSize pins the indicator to the bottom-start corner of the full-width box
            // before the offset moves it to the tab's left edge.
            modifier.fillMaxWidth()
                .wrapContentSize(Alignment.BottomStart)
                .offset(x = indicatorOffset.value)
                .width(currentTabWidth.value)
        }

        12 -> {
            // colorHex is null when the header has no prompt, background color or color value, and
            // it is passed on in that case too.
            val colorHex = (payload as AccountThemeHeader).loginSignupPrompt?.backgroundColor?.color
            modifier.background(Color(kotlin.jvm.internal.p_2.i1(colorHex)), RectangleShape)
        }

        // A null theme or missing stack passes a null border style on to withBorderStyle.
        18 -> modifier.withBorderStyle((payload as FiltersTheme?)?.activeFiltersStack?.borderStyle)

        // weight is defined only inside ColumnScope, so payload must be the column's scope; fill =
        // true makes the child take its whole share of the space.
        19 -> with(payload as ColumnScope) { modifier.weight(1f, true) }

        25 -> {
            // Screen width in dp, read from the current configuration, so it follows rotation.
            val screenWidthDp = LocalConfiguration.current.screenWidthDp
            val grid = payload as VCustomImageGrid
            // Three paddings are subtracted before the width is shared among xImages cells. With a
            // 360 dp screen, padding 10 and 3 images, each cell is 110 dp wide.
            val cellWidth = ((screenWidthDp - grid.padding * 3) / grid.xImages).toDouble()
            // A missing multiplier means square cells; with 1.5 the 110 dp cell becomes 165 dp
            // tall.
            modifier.height((cellWidth * (grid.cellHeightMultiplier ?: 1.0)).toFloat().dp)
        }

        // height must be non-null; otherwise the !! throws NullPointerException during
        // composition.
        26 -> modifier.height((payload as VDoubleLabel).height!!.dp)

        // A missing width gives a zero width rather than skipping the constraint.
        27 -> modifier.width(((payload as BaseStyleButton).width?.toFloat() ?: 0f).dp)

        // FixedWidth.width is passed to width as is, with no conversion.
        28 -> modifier.width((payload as FixedWidth).width)

        else -> modifier.width((payload as VImageWithPadding).fixedWidth!!.toFloat().dp)
    }

    /**
     * Draws the leading or title slot of a top bar. Kinds with a view model show a back control
     * calling onBackClicked; theme kinds show a ThemedLabel with a default text.
     */
    @Composable
    private fun RowScope.topBarActions() {
        when (kind) {
            // Kinds 5 to 8 are identical apart from the view-model type: a 28 dp image with no
            // ripple.
            5 -> {
                val viewModel = payload as ChevronScreenViewModel
                Image(
                    painterResource(R.drawable.ic_chevron_left), null,
                    Modifier.size(28.dp).clickableWithoutRipple { viewModel.onBackClicked() }
                )
            }
            6 -> {
                val viewModel = payload as DetailPageViewModel
                Image(
                    painterResource(R.drawable.ic_chevron_left), null,
                    Modifier.size(28.dp).clickableWithoutRipple { viewModel.onBackClicked() }
                )
            }
            7 -> {
                val viewModel = payload as InfoPageViewModel
                Image(
                    painterResource(R.drawable.ic_chevron_left), null,
                    Modifier.size(28.dp).clickableWithoutRipple { viewModel.onBackClicked() }
                )
            }
            8 -> {
                val viewModel = payload as ContentPageViewModel
                Image(
                    painterResource(R.drawable.ic_chevron_left), null,
                    Modifier.size(28.dp).clickableWithoutRipple { viewModel.onBackClicked() }
                )
            }
            // The title text falls back to a fixed string when the theme, bar or title is missing,
            // while labelTheme may still be null.
            9 -> {
                val theme = payload as BookingTheme?
                val text = theme?.navigationBarTheme?.title?.text ?: "BOOK AN APPOINTMENT"
                ThemedLabel(text = text, labelTheme = theme?.navigationBarTheme?.title)
            }
            // The text is always fixed; only the styling comes from the theme.
            10 -> {
                val theme = payload as AppointmentTheme?
                ThemedLabel(text = "APPOINTMENTS", labelTheme = theme?.navigationBarTheme?.title)
            }
            // IconButton gives the default touch target and ripple, unlike the plain images above.
            13 -> {
                val viewModel = payload as OverviewPageViewModel
                IconButton(onClick = { viewModel.onBackClicked() }) {
                    Icon(painterResource(R.drawable.ic_chevron_left), null)
                }
            }
            // Unlike the other back controls, this one uses a ripple-showing clickable on a 24 dp
            // icon with a fixed black tint.
            14 -> {
                val viewModel = payload as LegacyPageViewModel
                Icon(
                    painterResource(R.drawable.ic_chevron_left), null,
                    Modifier.size(24.dp).clickable { viewModel.onBackClicked() }, Color.Black
                )
            }
            // The cast is non-nullable, so a null payload throws here; the title may wrap to two
            // lines.
            15 -> {
                val theme = payload as AddressesTheme
                ThemedLabel(
                    maxLines = 2,
                    minLines = 1,
                    text = theme.navigationBar?.title?.text ?: "",
                    labelTheme = theme.navigationBar?.title
                )
            }
            16 -> {
                val viewModel = payload as SettingsPageViewModel
                IconButton(onClick = { viewModel.onBackClicked() }) {
                    Icon(painterResource(R.drawable.ic_chevron_left), null)
                }
            }
            // A null theme is allowed and gives an empty title.
            17 -> {
                val theme = payload as StoreLocationsTheme?
                ThemedLabel(
                    text = theme?.navigationBar?.title?.text ?: "",
                    labelTheme = theme?.navigationBar?.title
                )
            }
            20 -> {
                val viewModel = payload as ListPageViewModel
                IconButton(onClick = { viewModel.onBackClicked() }) {
                    Icon(painterResource(R.drawable.ic_chevron_left), null)
                }
            }
            // Only the visibility depends on isBusy; the click handler itself does not check it.
            21 -> {
                val viewModel = payload as EditPageViewModel
                // The back button is hidden while the screen is busy
                if (!viewModel.isBusy.value) {
                    IconButton(onClick = { viewModel.onBackClicked() }) {
                        Icon(painterResource(R.drawable.ic_chevron_left), null)
                    }
                }
            }
            22 -> {
                val viewModel = payload as EditSummaryViewModel
                IconButton(onClick = { viewModel.onBackClicked() }) {
                    Icon(painterResource(R.drawable.ic_chevron_left), null)
                }
            }
            // Same as kind 17 but for the transactions theme.
            23 -> {
                val theme = payload as TransactionsTheme?
                ThemedLabel(
                    text = theme?.navigationBar?.title?.text ?: "",
                    labelTheme = theme?.navigationBar?.title
                )
            }
            else -> {
                // Reached by kind 24 through invoke; like kind 15, the cast rejects a null
                // payload.
                val theme = payload as MarketsConfigTheme
                ThemedLabel(
                    text = theme.navigationBar?.title?.text ?: "",
                    labelTheme = theme.navigationBar?.title
                )
            }
        }
    }

    /**
     * The Box paints black first and then applies the insets, so the black background also fills
     * the area under the padding.
     */
    @Composable
    private fun podcastScreen(padding: PaddingValues) {
        val activity = payload as PodcastActivity
        Box(Modifier.fillMaxSize().background(Color.Black).padding(padding)) {
            // The theme is looked up on every recomposition from the activity's config, with no
            // caching.
            val theme = VennStyles.getTheme(
                activity.vennConfig.theme.podcastTheme,
                activity.vennConfig.style,
                ScreenConfigurations.Podcast
            ).theme as PodcastTheme?
            val videoBackground = theme?.videoBackground
            // With no video background, only the black box and the close button are drawn.
            if (videoBackground != null) {
                // AndroidView calls the factory once per node, so a later change to
                // videoBackground does not recreate the view.
                AndroidView(factory = { context -> VideoBackgroundView(context, videoBackground) })
            }
            // Drawn after the video, so it sits on top. The clickable comes before padding and
            // size, so the tap area includes the 48 dp padding on every side, 144 dp square in
            // total.
            Image(
                painterResource(R.drawable.ic_close), "",
                Modifier.clickableWithoutRipple { activity.finish() }
                    .padding(48.dp)
                    .size(48.dp)
                    .align(Alignment.TopEnd)
            )
        }
    }
}
