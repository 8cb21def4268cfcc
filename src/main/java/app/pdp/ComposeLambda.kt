/*
 * Renders one of several Compose screen parts chosen by `kind`, or for a few kinds runs a callback
 * or an equality test instead. Each instance holds two untyped values, `captured` and `receiver`,
 * and their expected types depend on `kind`. They are cast inside the matching branch. `invoke` is
 * the entry point. Most kinds forward the composer and change flags to `render`. Kind 6 forwards a
 * category selection to a `CategoryFragment` view model. Any kind outside 0 to 11 compares both
 * arguments with the two stored values. `render` first tests the change flags for a possible skip,
 * then builds the branch's UI, often wrapping further content in `composableLambda` under a fixed
 * key.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.pdp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.category.CategoryFragment
import app.plp.ViewState
import app.config.ConfigInfoRepository
import app.fragments.OrdersFragment
import app.functional.QuadFunction
import app.navigation.ToolbarStyle
import app.outfit.SubscriptionManagementFragment
import app.product.cell3.ProductCellCardView
import app.product3.ReadyState
import app.productlist.ProductListFragment
import app.settings.PushNotificationFragment
import app.shop.navigation.ShopComposable
import app.story.StoryFragment
import app.ui.compose.ModuleComposable
import app.dispatch.SwitchLambda
import app.ui.constraint.ConstraintContentLambda
import app.ui.screens.ScreenComposables
import app.ui4.CachedExoPlayerView
import app.dispatch.ComposeDefaults
import app.product.DispatchLambda
import app.util.AppUtils
import app.wishlist.WishlistFragment
import app.wishlist.ui.WishlistComposables
import com.dorravex.android.ui.startscreen.ui.OnboardingActivity
import com.dorravex.model.api.Category
import com.dorravex.model.config.LocalPushSettings
import com.dorravex.model.config.OnboardingTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.DropdownTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.subscription.SubscriptionManagementTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.RectangleShape
import d0.MeasurePolicies

/**
 * `kind` is fixed at construction and decides every cast below. A `captured` or `receiver` value
 * of the wrong type for its kind therefore fails with `ClassCastException` when the lambda runs,
 * not when it is created. The `Lambda` arity of 2 matches the two parameters taken by `invoke`.
 */
class ComposeLambda(
    val kind: Int,
    val captured: Any?,
    val receiver: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Called from `invoke` with the composer and the change bitmask, and `changed` is used only
     * for the skip test. Branches that drive layout groups directly cast the composer to `y0.z_2`.
     * Through `invoke`, only kind 11 reaches the `else` branch, because kind 6 never arrives here.
     */
    fun render(composer: y0.j_2, changed: Int) {
        val companionModifier = Modifier
        // Sentinel compared by identity against slot reads below, to tell an unfilled slot from a
        // stored value.
        val empty = Composer.Empty
        // Skips the body when the composer can reuse the previous result
        if ((changed and 0xb) == 2) {
            // Worked masks: `changed` 2 gives 2 and 11 = 2, and `changed` 6 gives 6 and 11 = 2, so
            // both reach this check. `changed` 3 gives 3, so the body always runs. When `I()` is
            // false the code falls through and renders normally.
            val skippingComposer = composer as y0.z_2
            if (skippingComposer.I()) {
                skippingComposer.e0()
                return
            }
        }
        // Each branch reads its own types from `captured` and `receiver`; `invoke` decides which
        // kinds can arrive here.
        when (kind) {
            0 -> {
                // Product detail screen. The view model state is read with the composer, and
                // `ScreenComposables` then receives the fragment, the host `ComposeView` and that
                // state with variant 14. The result is wrapped under key -2028342087 and passed
                // along with the fragment's `vennConfig` and `resourceProvider`.
                val currentLambda = captured as ProductDetailFragment
                val state = kotlin.jvm.internal.p_2.f1(currentLambda.viewModel.state, composer)
                val vennConfig = currentLambda.vennConfig
                val resourceProvider = currentLambda.resourceProvider
                val view = receiver as ComposeView
                val content = ScreenComposables(currentLambda, view, state, 14)
                y.c_2.K(vennConfig, resourceProvider, composableLambda(composer, -2028342087, true, content), composer, 456, 0)
            }
            1 -> {
                // Same shape as kind 0, but for a `ProductPageFragment`. It differs only in
                // variant 15 and in the `composableLambda` key 216881292.
                val tab = captured as ProductPageFragment
                val state = kotlin.jvm.internal.p_2.f1(tab.viewModel.state, composer)
                val vennConfig = tab.vennConfig
                val resourceProvider = tab.resourceProvider
                val view = receiver as ComposeView
                val content = ScreenComposables(tab, view, state, 15)
                y.c_2.K(vennConfig, resourceProvider, composableLambda(composer, 216881292, true, content), composer, 456, 0)
            }
            2 -> {
                val fragment = captured as StoryFragment
                val product = receiver as ProductState
                // A null URL from `imageUrl` is replaced by an empty string, so the call always
                // receives a non-null String. Every other argument is left null or false.
                val url = fragment.viewModel.imageUrl(product)
                y.c_2.I(
                    null,
                    url ?: "",
                    null,
                    false,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    253
                )
            }
            3 -> {
                // The theme may be null. In that case the navigation bar theme below is null too,
                // but `ModuleComposable` still receives the null theme with variant 5.
                val theme = captured as SubscriptionManagementTheme?
                val theme1 = theme?.navigationBar
                val buttonLinker = (receiver as SubscriptionManagementFragment).buttonLinker
                // The `buttonLinker` comes from the `SubscriptionManagementFragment` held in
                // `receiver`, and the trailing content is wrapped under key 526224981.
                AppUtils.NavigationBar(
                    null,
                    theme1,
                    buttonLinker,
                    false,
                    null,
                    null,
                    composableLambda(
                        composer,
                        526224981,
                        true,
                        ModuleComposable(theme, 5)
                    ),
                    composer,
                    1573440,
                    57
                )
            }
            4 -> {
                val companion = VennStyles.Companion
                val activity = captured as OnboardingActivity
                val h1 = activity.vennConfig
                // The onboarding theme is resolved from the app config's
                // `firstInstallOnboardingTheme` and the current style for the
                // `FirstInstallOnboarding` screen. Both reads of `vennConfig` must yield a
                // `ConfigInfoRepository`, or the casts throw.
                val firstInstallOnboardingTheme = (h1 as ConfigInfoRepository).appConfig.firstInstallOnboardingTheme
                val h2 = activity.vennConfig
                val theme = companion.getTheme(
                    firstInstallOnboardingTheme,
                    (h2 as ConfigInfoRepository).currentStyle,
                    ScreenConfigurations.FirstInstallOnboarding
                ).theme as OnboardingTheme?
                val view = receiver as ComposeView
                val composerImpl = composer as y0.z_2
                // Remembered video player bound to the view's context
                composerImpl.l0(-492369756)
                var playerSlot = composerImpl.L()
                if (playerSlot === empty) {
                    val context = view.context
                    // The player takes the `ComposeView`'s context and is built only on a pass
                    // that finds the slot empty. Other passes cast whatever the slot already
                    // holds.
                    playerSlot = CachedExoPlayerView(context)
                    composerImpl.x0(playerSlot)
                }
                composerImpl.v(false)
                val player = playerSlot as CachedExoPlayerView
                // Remembered index of the visible onboarding page
                composerImpl.l0(-492369756)
                var pageSlot = composerImpl.L()
                if (pageSlot === empty) {
                    pageSlot = q0.e1_2.x1(0)
                    composerImpl.x0(pageSlot)
                }
                composerImpl.v(false)
                // This same state object is later handed to the next button's click handler, so
                // the page shown and the page advanced act on one shared value.
                val pageState = pageSlot as y0.k1_2
                // With a null theme the branch ends after the two slot reads and draws nothing.
                if (theme != null) {
                    // The current page is chosen by index from `onboardingPages`, so the stored
                    // index has to stay within the page count. Every label, image and video below
                    // comes from this page, while the next and skip buttons come from the whole
                    // theme.
                    val theme1 = theme.onboardingPages[(pageState as y0.d3_2).f()]
                    val fillModifier = companionModifier.fillMaxSize()
                    composerImpl.l0(733328855)
                    // Outer full-size box. Its measure policy, locals and key hash are gathered
                    // first, then a node is set up and filled. The column and the panel below
                    // repeat the same sequence.
                    val boxPolicy = MeasurePolicies.box(rm.b.i, false, composerImpl)
                    composerImpl.l0(-1323940314)
                    val boxHash = composerImpl.compoundKeyHash
                    val boxLocals = composerImpl.p()
                    val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                    val boxContent = androidx.compose.ui.layout.a_2.o(fillModifier)
                    val validApplier = composerImpl.a is y0.d_2
                    if (!validApplier) {
                        app.ui.compose3.e1_2.n1()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                    jg.a_2.k2(composerImpl, boxPolicy, setMeasurePolicy)
                    val setLocals = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                    jg.a_2.k2(composerImpl, boxLocals, setLocals)
                    val setHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    // The key hash is written on the `M` pass, or whenever the slot read differs
                    // from the current `compoundKeyHash`. Otherwise nothing is written.
                    if (composerImpl.M || composerImpl.L() != boxHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, boxContent, composerImpl, 0, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    val video = theme1.video
                    composerImpl.l0(1073174869)
                    // Video and image are exclusive. The video is drawn when present, and the
                    // image block below tests the same field for null. A page with both a video
                    // and an image therefore shows only the video.
                    if (video != null) {
                        // `DispatchLambda` gets the remembered player and the page video with
                        // variant 20. Every page's video is therefore handed the same player
                        // instance held in the slot above.
                        gc.b.c(
                            DispatchLambda(20, player, video),
                            companionModifier.fillMaxSize(),
                            null,
                            composerImpl,
                            48,
                            4
                        )
                    }
                    composerImpl.v(false)
                    composerImpl.l0(1073175663)
                    if (theme1.video == null) {
                        val image = theme1.image
                        // Without an image, the URL is an empty string and the image argument is
                        // null.
                        val url = image?.url ?: ""
                        val image1 = theme1.image
                        y.c_2.I(
                            companionModifier.fillMaxSize(),
                            url,
                            image1,
                            false,
                            ew.g0_2.d,
                            false,
                            null,
                            null,
                            composerImpl,
                            25094,
                            232
                        )
                    }
                    composerImpl.v(false)
                    // Column aligned inside the box that holds the texts and buttons
                    val columnModifier = boxScope.a(companionModifier.fillMaxWidth(1.0f), rm.b.A)
                    val columnArrangement = Arrangement.Bottom
                    composerImpl.l0(-483455358)
                    val columnPolicy = MeasurePolicies.column(columnArrangement, rm.b.P, composerImpl)
                    composerImpl.l0(-1323940314)
                    val columnHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.p()
                    val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
                    if (!validApplier) {
                        app.ui.compose3.e1_2.n1()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, columnPolicy, setMeasurePolicy, composerImpl, columnLocals, setLocals)
                    if (composerImpl.M || composerImpl.L() != columnHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, columnContent, composerImpl, 0, 2058660585)
                    val panelBackground = companionModifier.background(Color.White, RectangleShape)
                    val small = 8f
                    val large = 16f
                    // Panel padding works out to 8 dp at start and end and 16 dp at the top.
                    // Bottom is not passed, so it keeps the default of zero.
                    val panelModifier = panelBackground.padding(start = small.dp, top = large.dp, end = small.dp)
                    val panelAlignment = rm.b.S
                    // The same 8 dp value also separates each child of the panel from the next.
                    val panelArrangement = Arrangement.spacedBy(small.dp)
                    composerImpl.l0(-483455358)
                    val panelPolicy = MeasurePolicies.column(panelArrangement, panelAlignment, composerImpl)
                    composerImpl.l0(-1323940314)
                    val panelHash = composerImpl.compoundKeyHash
                    val panelLocals = composerImpl.p()
                    val panelContent = androidx.compose.ui.layout.a_2.o(panelModifier)
                    if (!validApplier) {
                        app.ui.compose3.e1_2.n1()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, panelPolicy, setMeasurePolicy, composerImpl, panelLocals, setLocals)
                    if (composerImpl.M || composerImpl.L() != panelHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(panelHash, composerImpl, panelHash, setHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, panelContent, composerImpl, 0, 2058660585)
                    val titleLabel = theme1.titleLabel
                    // A missing title label gives empty text, and the label object is passed as a
                    // second argument, null when absent. The description below follows the same
                    // rule.
                    val text = titleLabel?.text ?: ""
                    val titleLabel2 = theme1.titleLabel
                    jg.a_2.x0(
                        null,
                        null,
                        0,
                        0,
                        text,
                        titleLabel2,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        false,
                        null,
                        composerImpl,
                        262144,
                        0,
                        32719
                    )
                    val descriptionLabel = theme1.descriptionLabel
                    val text2 = descriptionLabel?.text ?: ""
                    val descriptionLabel2 = theme1.descriptionLabel
                    jg.a_2.x0(
                        null,
                        null,
                        0,
                        0,
                        text2,
                        descriptionLabel2,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        false,
                        null,
                        composerImpl,
                        262144,
                        0,
                        32719
                    )
                    // The size modifier reuses the 16 dp `large` value that also sets the panel's
                    // top padding.
                    androidx.compose.foundation.layout.a_2.d(
                        companionModifier.size(large.dp),
                        composerImpl,
                        6
                    )
                    // `SwitchLambda` receives the theme, the activity and the remembered page
                    // state with variant 23. Tapping the next text therefore works on the same
                    // page index that selected `theme1`.
                    val nextModifier = companionModifier
                        .clickable(onClick = SwitchLambda(theme, activity, pageState, 23) as () -> Unit)
                    val nextButton = theme.nextButton
                    // Button texts come from `theme.nextButton` and `theme.skipButton`, not from
                    // the page, so they read the same on every page. A missing button gives empty
                    // text.
                    val text3 = nextButton?.text ?: ""
                    val nextButton2 = theme.nextButton
                    jg.a_2.x0(
                        nextModifier,
                        null,
                        0,
                        0,
                        text3,
                        nextButton2,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        false,
                        null,
                        composerImpl,
                        262144,
                        0,
                        32718
                    )
                    val skipModifier = companionModifier
                        .clickable(onClick = ComposeDefaults(activity, 16) as () -> Unit)
                    val skipButton = theme.skipButton
                    val text4 = skipButton?.text ?: ""
                    val skipButton2 = theme.skipButton
                    jg.a_2.x0(
                        skipModifier,
                        null,
                        0,
                        0,
                        text4,
                        skipButton2,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        false,
                        null,
                        composerImpl,
                        262144,
                        0,
                        32718
                    )
                    // Called once for each of the three nested layouts opened above: the panel,
                    // the column and the box.
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                }
            }
            5 -> {
                val theme = captured as DropdownTheme?
                val label = theme?.label
                // The label's own text is used first. Only when the theme, its label or the
                // label's text is null does the value read from the receiver `AnnotatedString`
                // appear. Example: a null theme gives that fallback text, and `label3` becomes
                // null.
                val text = label?.text ?: (receiver as AnnotatedString).a
                val label2 = theme?.label
                val label3 = if (theme != null && label2 != null) {
                    // Only the copy gets `Padding(5, 0, 5, 0)`; the label object inside the theme
                    // is passed through `copy` rather than altered.
                    label2.copy(padding = Padding(5, 0, 5, 0))
                } else {
                    null
                }
                jg.a_2.x0(
                    null,
                    null,
                    0,
                    0,
                    text,
                    label3,
                    null,
                    null,
                    null,
                    null,
                    true,
                    0,
                    null,
                    false,
                    null,
                    composer,
                    262144,
                    6,
                    31695
                )
            }
            7 -> {
                val theme = captured as OrdersTheme
                // `theme` is not nullable here, unlike kind 3, so a null `captured` value fails at
                // the cast.
                val navigationBar = theme.navigationBar
                val m = receiver as OrdersFragment
                val s = m.buttonLinker
                // The `OrdersFragment` in `receiver` supplies the `buttonLinker` and is also
                // handed to the leading content. The trailing content is `ModuleComposable`
                // variant 9 under key 1280905936.
                AppUtils.NavigationBarWithLeading(
                    null,
                    navigationBar,
                    s,
                    false,
                    null,
                    if (theme.navigationBar.backButton == null && !theme.navigationBar.options.leading.isEmpty()) null else composableLambda(
                        composer, -2063609111, true, ShopComposable(
                            2, theme, m
                        )
                    ),
                    null,
                    composableLambda(
                        composer,
                        1280905936,
                        true,
                        ModuleComposable(theme, 9)
                    ),
                    composer,
                    12583488,
                    89
                )
            }
            8 -> {
                val o = captured as ViewState
                val header = o.header
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-1379720714)
                // The header is drawn only when present, and it is given the
                // `ProductListFragment`'s view model.
                if (header != null) {
                    jg.a_2.v(
                        header,
                        (receiver as ProductListFragment).viewModel,
                        composerImpl,
                        72
                    )
                }
                composerImpl.v(false)
                composerImpl.l0(-1379720568)
                val actionBar = o.actionBar
                if (actionBar != null) {
                    val o1 = receiver as ProductListFragment
                    // The action bar, drawn only when present, gets `ComposeDefaults` with the
                    // fragment and variant 22 as its callback.
                    jg.a_2.a0(actionBar, ComposeDefaults(o1, 22), composerImpl, 8)
                }
                composerImpl.v(false)
                val o12 = receiver as ProductListFragment
                val d = o12.buttonLinker
                val f = o12.media3Cache
                // The main content is always drawn, even with no header or action bar. It receives
                // the whole `ViewState` along with the fragment's `buttonLinker` and
                // `media3Cache`.
                jg.a_2.C(o, d, f, composerImpl, 584)
            }
            9 -> {
                // Only a `ReadyState` value is rendered. Any other state, including null, leaves
                // the cell empty, and the `QuadFunction` in `receiver` is then never invoked.
                val value = kotlin.jvm.internal.p_2.f1((captured as ProductCellCardView).state, composer).value
                val ready = value as? ReadyState
                if (ready != null) {
                    val m = receiver as QuadFunction
                    // The ready state's item and params are forwarded together with the composer
                    // and a fixed 8.
                    m.invoke(
                        ready.item,
                        ready.params,
                        composer,
                        8
                    )
                }
            }
            10 -> {
                val verticalAlignment = rm.b.L
                // A row with start arrangement and 8 dp horizontal padding, holding at most one
                // constraint-laid-out child for the matching setting.
                val rowModifier = companionModifier.padding(horizontal = 8f.dp)
                val localPushSettings = captured as LocalPushSettings
                val fragment = receiver as PushNotificationFragment
                val composerImpl = composer as y0.z_2
                composerImpl.l0(693286680)
                val rowPolicy = MeasurePolicies.row(Arrangement.Start, verticalAlignment, composerImpl)
                composerImpl.l0(-1323940314)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
                if (composerImpl.a !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, rowPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, rowLocals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != rowHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, rowContent, composerImpl, 0, 2058660585)
                val type = localPushSettings.type
                val viewModel = fragment.viewModel
                // Current setting of the same type, if the view model holds one
                val current = viewModel.settings.value.firstOrNull { it.type == type }
                // `firstOrNull` returns the first match, so if several settings share a type, the
                // later ones are ignored. With no match, the row closes empty.
                if (current != null) {
                    val fillModifier = companionModifier.fillMaxWidth(1.0f).fillMaxHeight()
                    composerImpl.l0(-270267587)
                    composerImpl.l0(-3687241)
                    // The measurer, the constraint scope and the remeasure flag each come from
                    // their own slot, and a fresh value is built when a slot reads as
                    // `Composer.Empty`. The flag is created from false and handed to `x0` when
                    // new.
                    val measurerSlot = composerImpl.L()
                    val measurerValue = if (measurerSlot === empty) x7.c0_2.h(composerImpl) else measurerSlot
                    composerImpl.v(false)
                    val measurer = measurerValue as c3.x_2
                    composerImpl.l0(-3687241)
                    val scopeSlot = composerImpl.L()
                    val scopeValue = if (scopeSlot === empty) x7.c0_2.g(composerImpl) else scopeSlot
                    composerImpl.v(false)
                    val scope = scopeValue as c3.r_2
                    composerImpl.l0(-3687241)
                    var remeasureSlot = composerImpl.L()
                    if (remeasureSlot === empty) {
                        remeasureSlot = kotlin.jvm.internal.p_2.k2(false)
                        composerImpl.x0(remeasureSlot)
                    }
                    composerImpl.v(false)
                    // The helper returns a pair. The first part is the measure policy for the
                    // layout below. The second is a callback that `ConstraintContentLambda`
                    // receives together with the scope, the local setting, the current matching
                    // setting and the fragment.
                    val pair = rg.d_2.X(scope, remeasureSlot as y0.m1_2<Boolean>, measurer, composerImpl)
                    val measurePolicy = pair.first as c2.l0_2
                    val onHelpersChanged = pair.second as Function0<*>
                    // The layout modifier is built from the measurer and the full-size fill
                    // modifier. The content lambda is wrapped under key -819894182.
                    androidx.compose.ui.layout.a_2.a(
                        h3.g_2.t(measurer, 26, fillModifier, false),
                        composableLambda(
                            composerImpl,
                            -819894182,
                            true,
                            ConstraintContentLambda(scope, 6, onHelpersChanged, localPushSettings, current, fragment, 18)
                        ),
                        measurePolicy,
                        composerImpl,
                        48,
                        0
                    )
                    composerImpl.v(false)
                }
                // Closes the row opened above, and runs whether or not a matching setting was
                // found.
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            }
            else -> {
                val j1 = captured as WishlistFragment
                val state = j1.toolbarStyle
                // `toolbarStyle` holds an enum name as a String. `valueOf` throws
                // `IllegalArgumentException` for a name that is not a `ToolbarStyle` constant, and
                // `NoActionBar` leaves the toolbar out entirely.
                val v = ToolbarStyle.valueOf(state.value as String)
                if (v != ToolbarStyle.NoActionBar) {
                    val toolbarStyle = ToolbarStyle.valueOf(j1.toolbarStyle.value as String)
                    // The receiver `ThemeStyle` must carry a `WishlistTheme`. The edit flag, the
                    // button linker and the basket service all come from the `WishlistFragment` in
                    // `captured`.
                    val theme = (receiver as ThemeStyle<*>).theme as WishlistTheme
                    val v12 = j1.buttonLinker
                    val booleanValue = j1.isEditing.value as Boolean
                    val h1 = j1.basketService
                    WishlistComposables.WishlistToolbar(
                        toolbarStyle,
                        theme,
                        v12,
                        booleanValue,
                        h1,
                        composer,
                        33344
                    )
                }
            }
        }
    }

    /**
     * Entry point for the `Function2` contract. Its return type stays `Any?` because the branches
     * return either `Unit` or a Boolean.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 4, 5, 7, 8, 9, 10, 11 -> {
                // Here the first argument is the composer and the second is the change flags. The
                // flags are taken as any `Number`, so a boxed Int or another numeric type both
                // work.
                render(first as y0.j_2, (second as Number).toInt())
                return Unit
            }
            6 -> {
                // Kind 6 is a selection callback. `first` is the tapped category, `second` is
                // converted from a `Number` to an Int, and `receiver` is a `y0.q3_2` whose value
                // is passed on as a list.
                val category = first as Category
                val intValue = (second as Number).toInt()
                // Leaf and parent categories alike are passed to `onCategorySelected` with the
                // receiver's value and the Int.
                if (category.children.isEmpty()) {
                    val fragment = captured as CategoryFragment
                    fragment.viewModel.onCategorySelected(category, (receiver as y0.q3_2<*>).value as List<Nothing>, intValue)
                } else {
                    val fragment = captured as CategoryFragment
                    fragment.viewModel.onCategorySelected(category, (receiver as y0.q3_2<*>).value as List<Nothing>, intValue)
                }
                return Unit
            }
            else -> {
                // Any kind outside 0 to 11 makes the lambda a pair test. It returns true only when
                // `first` equals `captured` and `second` equals `receiver`, both by `==`. The
                // casts throw if an argument is not an `ox.m_2` or a stored value is not an
                // `ox.b`.
                val left = first as ox.m_2
                val right = second as ox.m_2
                return left == (captured as ox.b) && right == (receiver as ox.b)
            }
        }
    }
}
