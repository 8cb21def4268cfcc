/*
 * Draws several Compose screens and parses one zip extra field, all from a single two-argument
 * function object whose type code picks the body that runs. The four untyped fields hold whatever
 * values the creator captured, and each branch casts them to the types it expects, so a mismatch
 * between the type code and the captured values fails with a cast error. For types 0 to 3, invoke
 * receives a Composer and a changed-flags number and hands them to content. Type 0 draws a home
 * page box that switches on the current homepage state, type 1 wraps a screen item, type 2 draws a
 * brand cell, and type 3 draws the discover-more screen. For any other type, invoke reads an
 * extended-timestamp extra field from a zip source and writes the times into three shared
 * references.
 */
package app.homepage

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import discover.DiscoverMoreItem
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import d0.LayoutGroupSteps
import app.lambdas.FragmentCallbackLambda
import app.ui.components.ActionLambda
import app.prefs.VennSharedPreferencesImpl
import fs.Brand
import i0.BoxLayout
import i0.ColumnLayout
import app.product2.ScreenItem
import java.io.IOException
import jg.UiHelpers
import app.ui.screens.ComposableContentLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.p_2
import kotlinx.coroutines.e0_2
import app.pdp.StateLambda
import app.discover.state.ViewState
import okio.BufferedSource
import app.ui.compose3.ComposeInternals
import paging.util.Alignments
import app.di.AppConfigRepository
import app.ui.layout.RefreshState
import app.brands.list.Action
import us.CallbackLambda
import app.theme.style.ThemeLocals
import app.worker.ComposeOutlines
import y.ComposeHelpers
import y.StringResources
import app.discover.state.DiscoverMoreClickLambda
import app.discover.state.DiscoverMoreFragment
import app.discover.state.DiscoverMoreState
import app.discover.state.FragmentLambda
import app.discover.state.ViewModelLambda

/**
 * Lambda shared by several composable contents and the zip extended-timestamp reader;
 * [type] selects which body [invoke] runs.
 */
class HomeContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val type: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Builds a type 3 instance and reorders its arguments so the branch finds them where it
     * expects: the fragment goes into first, the discover state holder into second, the view state
     * into third and the selection state into fourth.
     */
    constructor(
        owner: DiscoverMoreFragment,
        viewState: ViewState,
        state: MutableState<*>,
        selectionState: MutableState<*>,
    ) : this(owner, state, viewState, selectionState, 3)

    /**
     * Runs the composable body chosen by type; changed carries the caller's Compose change flags.
     * Every branch first checks whether it can skip, so recomposition with unchanged inputs does
     * no work. Types 3 and above all fall into the discover-more branch, but invoke only routes 0
     * to 3 here.
     */
    private fun content(
        composer: Composer,
        changed: Int,
    ) {
        when (type) {
            0 -> {
                // When the change flags report no changed input and the composer allows skipping,
                // the rest of the body is skipped. Without this check the content would recompose
                // on every pass.
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val themeLocal = ThemeLocals.LocalThemeConfig
                // The main background color is read from the theme composition local. The modifier
                // chains that background, a fill of the whole size and the scroll connection taken
                // from first, in that order.
                val mainBackgroundColor = composer.consume(themeLocal).mainBackgroundColor
                val modifier = UiHelpers.background(Modifier, mainBackgroundColor?.color, ComposeHelpers.DefaultShape)
                    .fillMaxSize()
                    .nestedScroll(first as HomeScrollConnection, null)
                // second must be a State holding a HomepageState, third the owning fragment, and
                // fourth the refresh state; a wrong capture fails here with a cast error.
                val homepageState = second as State<*>
                val owner = third as NewHomepageFragment
                val refreshState = fourth as RefreshState
                composer.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayout.measurePolicy(Alignments.TopStart, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = ComposeInternals.currentCompositeKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                // The applier check is done once and reused for the nested loading box further
                // down, because both nodes go through the same composer.
                val validApplier = composer.applier is Applier<*>
                if (!validApplier) {
                    ComposeInternals.invalidApplier()
                    throw NullPointerException()
                }
                // A node is created only while the composer is inserting new content; on
                // recomposition the existing node is reused, and its values are then set again.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                UiHelpers.setNodeValue(composer, measurePolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                UiHelpers.setNodeValue(composer, localMap, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on every insert, and on recomposition only when the
                // remembered value differs from the current hash, so an unchanged node skips the
                // write.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                LayoutGroupSteps.applyMaterializer(composer, "composer", composer, materializer, composer, 0)
                composer.startReplaceableGroup(2058660585)
                // The state value is read once per branch test and cast again inside the matching
                // branch. A null value, or any state not listed, takes the empty else branch.
                when (homepageState.value as HomepageState?) {
                    is HomepageState.Loading -> {
                        composer.startReplaceableGroup(-902820842)
                        val loadingModifier = Modifier.fillMaxSize()
                        val center = Alignments.Center
                        composer.startReplaceableGroup(733328855)
                        val loadingPolicy = BoxLayout.measurePolicy(center, false, composer)
                        composer.startReplaceableGroup(-1323940314)
                        val loadingKeyHash = ComposeInternals.currentCompositeKeyHash(composer)
                        val loadingLocalMap = composer.currentCompositionLocalMap
                        val loadingMaterializer = modifierMaterializerOf(loadingModifier)
                        if (!validApplier) {
                            ComposeInternals.invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        UiHelpers.setNodeValue(composer, loadingPolicy, setMeasurePolicy)
                        UiHelpers.setNodeValue(composer, loadingLocalMap, setLocals)
                        if (composer.inserting || composer.rememberedValue() != loadingKeyHash) {
                            ComposeOutlines.updateCompositeKeyHash(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
                        }
                        LayoutGroupSteps.applyMaterializer(composer, "composer", composer, loadingMaterializer, composer, 0)
                        composer.startReplaceableGroup(2058660585)
                        // The theme's loading indicator color is read from the same composition
                        // local that supplied the background color.
                        p_2.F0(null, composer.consume(themeLocal).loadingIndicatorColor.color, composer, 0, 1)
                        // These ends mirror the starts above in reverse: the inner group, then the
                        // node, then the three groups opened for this branch. Removing or
                        // reordering any one of them unbalances the composer's group stack.
                        composer.endReplaceableGroup()
                        composer.endNode()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                        composer.endReplaceableGroup()
                    }
                    is PrimarySectionState -> {
                        composer.startReplaceableGroup(-902820540)
                        val primary = homepageState.value as PrimarySectionState
                        // The primary and secondary states both go to sectionContent with their
                        // own content and layout, while the multi-section state goes to
                        // multiContent. Each call runs inside its own replaceable group.
                        NewHomepageFragment.sectionContent(
                            owner, primary, primary.content, primary.layout, refreshState, composer, 37448,
                        )
                        composer.endReplaceableGroup()
                    }
                    is SecondarySectionState -> {
                        composer.startReplaceableGroup(-902820324)
                        val secondary = homepageState.value as SecondarySectionState
                        NewHomepageFragment.sectionContent(
                            owner, secondary, secondary.content, secondary.layout, refreshState, composer, 37448,
                        )
                        composer.endReplaceableGroup()
                    }
                    is MultiSectionState -> {
                        composer.startReplaceableGroup(-902820110)
                        val multi = homepageState.value as MultiSectionState
                        NewHomepageFragment.multiContent(
                            owner, multi, multi.content, multi.layout, refreshState, composer, 37448,
                        )
                        composer.endReplaceableGroup()
                    }
                    else -> {
                        // An empty group is still opened and closed here, so each outcome of the
                        // when leaves its own group in place.
                        composer.startReplaceableGroup(-902819931)
                        composer.endReplaceableGroup()
                    }
                }
                ComposeOutlines.endGroups(composer, false, true, false, false)
            }
            1 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // first must be the ScreenItem and second the Action. The two function callbacks
                // in third and fourth are captured by a type 18 ComposableContentLambda, which
                // becomes the item's content.
                ComposeHelpers.itemContainer(
                    first as ScreenItem,
                    null,
                    ComposeHelpers.composableLambda(
                        composer,
                        -9157789,
                        ComposableContentLambda(second as Action, third as Function1<*, *>, fourth as Function1<*, *>, 18),
                    ),
                    composer,
                    392,
                    2,
                )
            }
            2 -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Every read from the theme is null-safe, so a missing theme or a missing image or
                // label section falls back to zero sizes or skips the borders.
                val theme = first as FavouriteBrandsTheme?
                val imageWidth = theme?.list?.cell?.image?.width
                // The cell height is the image width times its height multiplier. For example,
                // width 80 and multiplier 1.5 give 120 dp. A missing width gives 0, and a missing
                // multiplier also gives 0 because it defaults to 0f.
                val cellHeight = if (imageWidth != null) {
                    imageWidth.toFloat() * (theme?.list?.cell?.image?.heightMultiplier ?: 0f)
                } else {
                    0f
                }
                val onBrandClick = second as Function1<*, *>
                val brand = third as Brand
                // Clicking the cell wraps the click callback and the brand in a CallbackLambda, so
                // the callback receives this brand.
                val modifier = Modifier.height(cellHeight.dp).clickable(onClick = CallbackLambda(onBrandClick, brand, 0))
                val labelCallback = fourth as Function1<*, *>
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignments.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val compositeKeyHash = ComposeInternals.currentCompositeKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val factory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                // Unlike type 0, the applier check is not stored here, because this branch builds
                // only one node.
                if (composer.applier !is Applier<*>) {
                    ComposeInternals.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                UiHelpers.setNodeValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                UiHelpers.setNodeValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                LayoutGroupSteps.applyMaterializerThenGroup(composer, "composer", composer, materializer, composer, 0, 2058660585)
                // The image width is read again as a float with 0 as the fallback. Combined with
                // weight 1 in the column, the image takes the width from the theme and the height
                // left over after the label and borders.
                val imageSize = theme?.list?.cell?.image?.width?.toFloat() ?: 0f
                p_2.q(
                    with(ColumnScopeInstance) { Modifier.width(imageSize.dp).weight(1f, true) },
                    brand.imageUrl,
                    composer,
                    0,
                    0,
                )
                // When the label theme has a border style, its color and width are passed to
                // e0_2.k before the label. That call sits in its own replaceable group, which is
                // opened even when the style is null.
                val topBorder = theme?.list?.cell?.label?.borderStyle
                composer.startReplaceableGroup(-1435967558)
                if (topBorder != null) {
                    e0_2.k(null, Color(p_2.i1(topBorder.color)), topBorder.width, 0f, composer, 0, 9)
                }
                composer.endReplaceableGroup()
                val name = brand.name
                // The label draws without its own border; the dividers around it take that role
                val labelTheme = theme?.list?.cell?.label?.copy(borderStyle = BorderStyle.empty)
                UiHelpers.label(
                    null, null, 2, 1, name, labelTheme, null,
                    ComposeHelpers.composableLambda(
                        composer,
                        -858016780,
                        ComposableContentLambda(theme, labelCallback, brand, 19),
                    ),
                    null, null, false, 0, null, false, null, composer, 12848512, 6, 31555,
                )
                // The same border style is applied again after the label, so when it is set it
                // appears on both sides of the label.
                val bottomBorder = theme?.list?.cell?.label?.borderStyle
                if (bottomBorder != null) {
                    e0_2.k(null, Color(p_2.i1(bottomBorder.color)), bottomBorder.width, 0f, composer, 0, 9)
                }
                ComposeOutlines.endGroups(composer, false, true, false, false)
            }
            else -> {
                if ((changed and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // second is a State holding the discover-more state, which may be null; first is
                // the fragment that supplies every collaborator below.
                val discoverState = (second as State<*>).value as DiscoverMoreState?
                val owner = first as DiscoverMoreFragment
                val themeStyles = owner.themeStyles
                val buttonLinker = owner.buttonLinker
                val parentFragmentManager = owner.parentFragmentManager
                val layoutConfig = owner.layoutConfig
                // Tab selection is sent to the view model through a ViewModelLambda of kind 0. The
                // view model actions passed later use kind 1.
                val onTabSelected = ViewModelLambda(owner.viewModel, 0)
                composer.startReplaceableGroup(-668363219)
                // The tag is chosen by the view model's current tab index. getOrNull gives null
                // when the configured tag list is shorter than the index, and a null tag is still
                // passed to both click handlers.
                val discoverMoreNostoTags = (owner.configRepository as AppConfigRepository).appConfig().discoverMoreNostoTags
                val nostoTag = discoverMoreNostoTags.getOrNull(owner.viewModel.tabIndex)
                // Theme colors are taken by position: entries 0 to 3 go to trending, recommended,
                // recently viewed and new arrivals. If an entry is missing, that item gets a null
                // color instead of failing.
                val trendingConfig = (owner.configRepository as AppConfigRepository).themeConfig().discoverMoreColours.getOrNull(0)
                val trendingColor = trendingConfig?.color
                val trendingTitle = StringResources.stringResource(R.string.trending_now, composer)
                // Trending and recommended share the same click class, told apart by the kinds 1
                // and 0. Both carry their localized title and the tag for the current tab.
                val trending = DiscoverMoreItem(trendingColor, trendingTitle, DiscoverMoreClickLambda(owner, trendingTitle, nostoTag, 1))
                val recommendedConfig = (owner.configRepository as AppConfigRepository).themeConfig().discoverMoreColours.getOrNull(1)
                val recommendedColor = recommendedConfig?.color
                val recommendedTitle = StringResources.stringResource(R.string.recommended_for_you, composer)
                val recommended = DiscoverMoreItem(
                    recommendedColor,
                    recommendedTitle,
                    DiscoverMoreClickLambda(owner, recommendedTitle, nostoTag, 0),
                )
                val recentConfig = (owner.configRepository as AppConfigRepository).themeConfig().discoverMoreColours.getOrNull(2)
                val recentColor = recentConfig?.color
                val recentTitle = StringResources.stringResource(R.string.recently_viewed, composer)
                // Recently viewed opens through a FragmentLambda of kind 1, and new arrivals
                // through an ActionLambda of kind 17 that also carries its title.
                val recentlyViewed = DiscoverMoreItem(recentColor, recentTitle, FragmentLambda(owner, 1))
                val newArrivalsConfig = (owner.configRepository as AppConfigRepository).themeConfig().discoverMoreColours.getOrNull(3)
                val newArrivalsColor = newArrivalsConfig?.color
                val newArrivalsTitle = StringResources.stringResource(R.string.new_arrivals, composer)
                val newArrivals = DiscoverMoreItem(newArrivalsColor, newArrivalsTitle, ActionLambda(17, owner, newArrivalsTitle))
                val vennSharedPreferences = owner.vennSharedPreferences
                // "Recently viewed" is only offered once something has been viewed
                val items = if (!(vennSharedPreferences as VennSharedPreferencesImpl).recentlyViewedProducts().isEmpty()) {
                    listOf(trending, recommended, recentlyViewed, newArrivals)
                } else {
                    listOf(trending, recommended, newArrivals)
                }
                // This group wraps every item built above, including the string resource reads.
                // The list therefore holds three items when no products have been viewed and four
                // otherwise.
                composer.endReplaceableGroup()
                val productCardProvider = owner.productCardProvider
                val productStateMapper = owner.productStateMapper
                val interactionListener = owner.interactionListener
                val onViewModelAction = ViewModelLambda(owner.viewModel, 1)
                val isGridLayout = owner.isGridLayout
                val typefaces = owner.typefaces
                val navigator = owner.navigator
                // The selection state held in fourth is wrapped in a type 6 StateLambda, and the
                // ViewState in third is passed unchanged. The remaining arguments come straight
                // from the fragment.
                ComposeHelpers.discoverMoreScreen(
                    discoverState,
                    themeStyles,
                    typefaces,
                    navigator,
                    buttonLinker,
                    parentFragmentManager,
                    layoutConfig,
                    items,
                    onTabSelected,
                    StateLambda(6, owner, fourth as State<*>),
                    FragmentCallbackLambda(owner, 16),
                    productCardProvider,
                    productStateMapper,
                    interactionListener,
                    onViewModelAction,
                    third as ViewState,
                    isGridLayout,
                    composer,
                    17076808,
                    201280,
                    0,
                )
            }
        }
    }

    /**
     * Types 0 to 3 treat p1 as the Composer and p2 as the changed flags. Any other type treats p1
     * as a zip extra-field header id and p2 as that field's data length in bytes.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // All four composable types call the same content method, which dispatches on type again.
        when (type) {
            0 -> content(p1 as Composer, (p2 as Number).toInt())
            1 -> content(p1 as Composer, (p2 as Number).toInt())
            2 -> content(p1 as Composer, (p2 as Number).toInt())
            3 -> content(p1 as Composer, (p2 as Number).toInt())
            else -> {
                // Header ids other than the extended timestamp are ignored, and nothing is read
                // from the source for them.
                val headerId = (p1 as Number).toInt()
                val dataSize = (p2 as Number).toLong()
                // 0x5455: extended timestamp extra field
                if (headerId == 21589) {
                    // The minimum length starts at 1 for the flags byte. Each time the flags
                    // announce adds 4 bytes.
                    var requiredSize = 1L
                    // A field with no data cannot even hold its flags byte, so it is rejected
                    // before anything is read.
                    if (dataSize < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    val source = first as BufferedSource
                    // Only the low three bits of the flags byte are used. Bit 1 marks the modified
                    // time, bit 2 the access time and bit 4 the created time.
                    val flags = source.readByte().toInt() and 0xff
                    val hasModifiedTime = (flags and 1) == 1
                    val hasAccessTime = (flags and 2) == 2
                    val hasCreatedTime = (flags and 4) == 4
                    // For example, flags 3 announce modified and access times, so the field needs
                    // 1 + 4 + 4 = 9 bytes. Flags 7 need 13 bytes, and flags 4 alone need 5.
                    if (hasModifiedTime) {
                        requiredSize = 5L
                    }
                    if (hasAccessTime) {
                        requiredSize += 4L
                    }
                    // The length check is done before any time is read, so a short field throws
                    // without changing the references.
                    if (dataSize < (if (hasCreatedTime) requiredSize + 4L else requiredSize)) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }
                    // Each time is a little-endian 32-bit count of seconds, multiplied by 1000 to
                    // give milliseconds. It is written into the ObjectRef captured in second,
                    // third or fourth, and the caller reads the result from there.
                    if (hasModifiedTime) {
                        (second as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    if (hasAccessTime) {
                        (third as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                    // The times are read in a fixed order: modified, access, then created. Only
                    // the times whose flag bits are set are read. Any bytes left in the field
                    // after them are not consumed here.
                    if (hasCreatedTime) {
                        (fourth as Ref.ObjectRef<Long?>).element = source.readIntLe() * 1000L
                    }
                }
            }
        }
    }
}
