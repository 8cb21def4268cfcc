/*
 * Draws the occasions story screen as a composable function of a composer and a changed-bit mask.
 * Mode 0 looks up the story theme in the fragment's config. It also remembers a boolean flag state
 * and a list of per-product image states, and collects recommendationsState from the fragment's
 * view model. A ready state yields a full-size box holding a product pager, a top row, an
 * image-bar column, a label column and recommendation cards. Any other state yields a loading
 * indicator. Mode 0 also starts a recommendation load once per shown product id through
 * recommendationsCache, and the other mode runs this class again in mode 0 inside a provider.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.product3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import occasions.RecommendationsState as RecommendationState
import app.product3.ReadyState as RecommendationStateReady

import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.story.StoryTheme
import app.animation2.y1_2
import d0.MeasurePolicies
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.e0_2
import app.product.cell3.ProductCardLocals
import app.ui.compose3.e1_2
import app.di.InfoConfigRepository
import app.worker.c0_2
import app.compose.b2_2
import app.compose.j_2
import app.compose.k0_2
import app.compose.m1_2
import app.compose.u2_2
import app.compose.z_2
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Composable content of the occasions story screen. Mode 0 draws the story pages,
 * any other mode wraps mode 0 in the product card composition local.
 */
class StoryPageContent(val fragment: OccasionsFragment, val mode: Int) : Lambda<Unit>(2), (j_2, Int) -> Unit {

    /**
     * The composer is cast to z_2 in both branches, so any other composer type fails the cast;
     * changed carries the bits that decide whether the body may end early.
     */
    override fun invoke(composer: j_2, changed: Int) {
        when (mode) {
            0 -> {
                // Masking with 11 keeps bits 0, 1 and 3, and only a result of exactly 2 lets the
                // skip check run: changed = 2 or 6 qualifies, while changed = 3 or 10 always
                // draws.
                if ((changed and 11) == 2) {
                    val skipping = composer as z_2
                    // Only when I() also returns true does the body return after e0(); otherwise
                    // drawing goes on as usual.
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                // The theme is null when no StoryTheme is registered under VennStyles.Hypatia;
                // later code reads it with safe calls and draws the recommendation cards only when
                // it is non-null.
                val theme = (fragment.vennConfig as InfoConfigRepository).getInfoConfig().storyTheme
                    .get(VennStyles.Hypatia) as StoryTheme?
                val impl = composer as z_2
                impl.l0(-492369756)
                var remembered = impl.L()
                val empty = Composer.Empty
                // Composer.Empty marks a slot that holds nothing yet, so the flag state is built
                // from false only on the first pass and the value read by L() is reused
                // afterwards.
                if (remembered === empty) {
                    remembered = kotlin.jvm.internal.p_2.k2(false)
                    impl.x0(remembered)
                }
                impl.v(false)
                val flagState = remembered as m1_2
                // flagState.value is passed as the effect key, and the same flagState object is
                // later handed to the pager content and to the recommendation cards, so all three
                // share one flag.
                mt.EffectCalls.launchedEffect(flagState.value, FlagStateEffect(fragment, flagState, null), impl)
                val occasionsViewModel = fragment.occasionsViewModel
                // A null value or any state other than the ready type takes the loading branch
                // below.
                val state = kotlin.jvm.internal.p_2.f1(occasionsViewModel.recommendationsState, impl)
                    .value as RecommendationState?
                val ready = state is RecommendationStateReady
                val boxScope = androidx.compose.foundation.layout.b.a
                val center = rm.b.i
                val modifierCompanion = Modifier
                val applier = impl.a
                if (ready) {
                    impl.l0(994286617)
                    val readyState = if (ready) state as RecommendationStateReady else null
                    if (readyState != null) {
                        val products = readyState.products
                        // The pager's page count equals the number of products, so pagerState.m()
                        // serves as an index into both products and imageStates below.
                        val pagerState = g9.b.h1(products.size, impl)
                        impl.l0(-492369756)
                        var rememberedList = impl.L()
                        if (rememberedList === empty) {
                            rememberedList = ArrayList<Any?>()
                            impl.x0(rememberedList)
                        }
                        impl.v(false)
                        @Suppress("UNCHECKED_CAST")
                        val imageStates = rememberedList as MutableList<bd.u_2>
                        // One image pager state per product, sized by its image count
                        if (imageStates.isEmpty()) {
                            for (productState in products as List<ProductState>) {
                                // The list is filled only while empty, so it keeps its states
                                // across recompositions; a null product or null images list gives
                                // a size of 0, e.g. three images give bd.u_2(3, ...) and none
                                // gives bd.u_2(0, ...).
                                val size = productState.product?.images?.size ?: 0
                                imageStates.add(bd.u_2(size, 0, 0, false, 30))
                            }
                        }
                        // With an empty product list nothing inside the box is drawn, which also
                        // keeps products[pagerState.m()] from indexing an empty list.
                        if (!products.isEmpty()) {
                            val current = products[pagerState.m()] as ProductState
                            val viewModel = fragment.occasionsViewModel
                            val cache = viewModel.recommendationsCache
                            // Load the recommendations of the shown product only once
                            if (!cache.containsKey(current.id)) {
                                // The empty list goes into the cache before the coroutine starts,
                                // so a recomposition during the load finds the key and does not
                                // launch a second LoadRecommendations.
                                cache.put(current.id, emptyList())
                                // The coroutine runs in viewModelScope, so its lifetime follows
                                // the view model and not this composition.
                                e0_2.r2(viewModel.viewModelScope, null, 0, LoadRecommendations(viewModel, current, null), 3)
                            }
                            val boxModifier = modifierCompanion.fillMaxSize()
                            val boxPolicy = y1_2.m(impl, 733328855, center, false, impl, -1323940314)
                            val boxKeyHash = impl.compoundKeyHash
                            val boxLocals = impl.p()
                            val constructor = e2.ComposeUiNodeCompanion.Constructor
                            val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
                            // The applier check is computed once and reused for the indicator and
                            // label columns; when the applier is not a y0.d_2, e1_2.n1() is called
                            // before the node is set up.
                            val validApplier = applier is y0.d_2
                            if (!validApplier) {
                                e1_2.n1()
                            }
                            impl.o0()
                            // When impl.M is true the node comes from the constructor through o();
                            // otherwise z0() is called instead.
                            if (impl.M) {
                                impl.o(constructor)
                            } else {
                                impl.z0()
                            }
                            val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                            jg.a_2.k2(impl, boxPolicy, setMeasurePolicy)
                            val setLocals = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                            jg.a_2.k2(impl, boxLocals, setLocals)
                            val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                            // The key hash reaches c0_2.n only when impl.M is true or the value
                            // read by L() differs from boxKeyHash, so an unchanged hash is not
                            // passed again.
                            if (impl.M || impl.L() != boxKeyHash) {
                                c0_2.n(boxKeyHash, impl, boxKeyHash, setKeyHash)
                            }
                            boxContent.invoke(u2_2(impl), impl, 0)
                            impl.l0(2058660585)
                            // The pager's page content is a composable lambda keyed -1381282279
                            // and built from readyState, flagState and imageStates, so every page
                            // reads the same per-product image states remembered above.
                            uk.b.t(pagerState, null, false, 0.0f, false, null, null, null,
                                composableLambda(impl, -1381282279, true, ao.a_2(5, readyState, flagState, imageStates)), impl, 100663296, 254)
                            val rememberedScope = y1_2.o(impl, 773894976, -492369756)
                            // A new scope is built from EmptyCoroutineContext only when the
                            // remembered slot equals Composer.Empty; later passes reuse the
                            // remembered holder, whose field a supplies the scope given to the top
                            // row.
                            val scopeHolder = if (rememberedScope === empty) y1_2.u(mt.EffectCalls.compositionScope(EmptyCoroutineContext, impl), impl) else rememberedScope
                            impl.v(false)
                            val scope = (scopeHolder as k0_2).a
                            impl.v(false)
                            val topModifier = boxScope.a(modifierCompanion, rm.b.n)
                            // This one 16 dp value sets the top row's top padding and item
                            // spacing, and the padding of the indicator and label columns.
                            val spacing = 16f
                            e1_2.P(topModifier.padding(top = spacing.dp), null,
                                null, false, Arrangement.spacedBy(spacing.dp), null, null, false, d0.a_2(readyState, pagerState, theme, scope, 16),
                                impl, 24576, 238)
                            val indicatorModifier = boxScope.a(modifierCompanion,
                            rm.b.v).padding(spacing.dp).height(200f.dp)
                            impl.l0(-483455358)
                            val vertical = Arrangement.Top
                            val start = rm.b.P
                            val indicatorPolicy = MeasurePolicies.column(vertical, start, impl)
                            impl.l0(-1323940314)
                            val indicatorKeyHash = impl.compoundKeyHash
                            val indicatorLocals = impl.p()
                            val indicatorContent = androidx.compose.ui.layout.a_2.o(indicatorModifier)
                            if (!validApplier) {
                                e1_2.n1()
                            }
                            impl.o0()
                            if (impl.M) {
                                impl.o(constructor)
                            } else {
                                impl.z0()
                            }
                            y1_2.B(impl, "composer", impl, indicatorPolicy, setMeasurePolicy, impl, indicatorLocals, setLocals)
                            if (impl.M || impl.L() != indicatorKeyHash) {
                                c0_2.n(indicatorKeyHash, impl, indicatorKeyHash, setKeyHash)
                            }
                            y1_2.C(impl, "composer", impl, indicatorContent, impl, 0, 2058660585)
                            val columnScope = i0.ColumnScopeHolder.instance
                            impl.l0(-1928162681)
                            // One bar per image, the current image highlighted
                            val pages = ex.k_2.j(0, imageStates[pagerState.m()].l()).iterator()
                            // Iteration runs while pages.c is true, taking each index from
                            // pages.a(). The index equal to imageStates[...].m() gets a black 2 dp
                            // bar, and continue skips the other branch. Every other index gets a 2
                            // dp bar coloured from p1.q_2.e, so with m() = 1 only index 1 is
                            // black.
                            while (pages.c) {
                                if (pages.a() == imageStates[pagerState.m()].m()) {
                                    impl.l0(1201084625)
                                    i0.EmptyBox.box(columnScope.a(modifierCompanion,
                                        1.0f, true).width(2f.dp).background(Color.Black), impl, 0)
                                    impl.v(false)
                                    continue
                                }
                                impl.l0(1201085116)
                                i0.EmptyBox.box(columnScope.a(modifierCompanion,
                                    1.0f, true).width(2f.dp).background(Color(p1.q_2.e.toULong())), impl, 0)
                                impl.v(false)
                            }
                            c0_2.p(impl, false, false, true, false)
                            impl.v(false)
                            val labelModifier = boxScope.a(modifierCompanion, rm.b.w).padding(spacing.dp)
                            impl.l0(-483455358)
                            val labelPolicy = MeasurePolicies.column(Arrangement.Top, start, impl)
                            impl.l0(-1323940314)
                            val labelKeyHash = impl.compoundKeyHash
                            val labelLocals = impl.p()
                            val labelConstructor = e2.ComposeUiNodeCompanion.Constructor
                            val labelContent = androidx.compose.ui.layout.a_2.o(labelModifier)
                            if (!validApplier) {
                                e1_2.n1()
                            }
                            impl.o0()
                            if (impl.M) {
                                impl.o(labelConstructor)
                            } else {
                                impl.z0()
                            }
                            jg.a_2.k2(impl, labelPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                            jg.a_2.k2(impl, labelLocals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                            val labelSetKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                            if (impl.M || impl.L() != labelKeyHash) {
                                c0_2.n(labelKeyHash, impl, labelKeyHash, labelSetKeyHash)
                            }
                            y1_2.C(impl, "composer", impl, labelContent, impl, 0, 2058660585)
                            // Comparing with true holds only when theme, progress, options and
                            // showProgressLabel are all non-null and the flag is set. A missing
                            // theme therefore shows the LOOK label, and the !! operators in the
                            // else branch cannot throw.
                            val showProgressLabel = theme?.progress?.options?.showProgressLabel == true
                            if (!showProgressLabel) {
                                // For example m() = 0 gives LOOK 01, m() = 8 gives LOOK 09, and
                                // m() = 99 gives LOOK 100, because padStart never shortens a
                                // longer number.
                                impl.l0(1220448402)
                                // The image number is one-based, so index 0 is shown as look 1
                                // before it is padded with zeros to two digits.
                                jg.a_2.x0(null, null, 0, 0,
                                    "LOOK " + (imageStates[pagerState.m()].m() + 1).toString().padStart(2, '0'),
                                    theme?.title, null, null, null, null, false, 0,
                                    null, false, null, impl, 262144, 6, 31695)
                                impl.v(false)
                            } else {
                                impl.l0(1220449163)
                                // The label joins the one-based image number, the separator and
                                // the image count l(); with m() = 2, l() = 5 and no separator
                                // configured it reads 3 / 5.
                                val builder = StringBuilder("")
                                    .append(imageStates[pagerState.m()].m() + 1)
                                val options = theme!!.progress!!.options
                                // A null progressSeparator falls back to a slash with one space on
                                // each side.
                                val progressSeparator = options?.progressSeparator ?: " / "
                                jg.a_2.x0(null, null, 0, 0,
                                    builder.append(progressSeparator).append(imageStates[pagerState.m()].l())
                                        .toString(), theme.title, null, null, null, null, false, 0, null,
                                    false, null, impl, 262144, 6, 31695)
                                impl.v(false)
                            }
                            val images = current.product?.images
                            // getOrNull returns null when the image index lies outside the images
                            // list, so a missing product, missing images or an index past the end
                            // all end in an empty alt text.
                            val config = if (images != null) images.getOrNull(imageStates[pagerState.m()].m()) as ImageConfig? else null
                            val altText = config?.altText ?: ""
                            jg.a_2.x0(null, null, 0, 0, altText, theme?.title, null,
                                null, null, null, false, 0, null, false, null, impl, 262144, 6, 31695)
                            c0_2.p(impl, false, true, false, false)
                            // The recommendation cards need the theme, so with a null theme
                            // nothing is drawn in this area.
                            if (theme != null) {
                                val productsModifier = boxScope.a(modifierCompanion, rm.b.B).widthIn(max = 300f.dp)
                                val id = (products[pagerState.m()] as ProductState).id
                                // Recommendations are looked up by product id and then by the
                                // current image index. A missing id or a missing index falls back
                                // to an empty list.
                                val perImage = readyState.recommendations.get(id) as List<*>?
                                val recommendations = (if (perImage != null) perImage.getOrNull(imageStates[pagerState.m()].m()) as List<*>? else null)
                                    ?: emptyList()
                                val vennConfig = fragment.vennConfig
                                val productCardProvider = fragment.productCardProvider
                                val listener = fragment.listener
                                val router = fragment.router
                                // The cards receive the recommendations list for the current
                                // image, along with the fragment's config, card provider, listener
                                // and router. They also get the theme, the shared flagState, the
                                // current product and the story view model. If the id maps to two
                                // lists and the image index is 2, the list passed is empty.
                                y.c_2.o(productsModifier, recommendations, vennConfig, productCardProvider, listener, theme, flagState, current,
                                    fragment.storyViewModel, router, impl, 1226609216, 0)
                            }
                            c0_2.p(impl, false, true, false, false)
                        }
                    }
                    impl.v(false)
                } else {
                    // The loading box fills the screen and is built with the same center argument
                    // as the ready box; the indicator's colour comes from loadingIndicatorColor of
                    // the info config.
                    impl.l0(994298389)
                    val loadingModifier = modifierCompanion.fillMaxSize()
                    impl.l0(733328855)
                    val loadingPolicy = MeasurePolicies.box(center, false, impl)
                    impl.l0(-1323940314)
                    val loadingKeyHash = impl.compoundKeyHash
                    val loadingLocals = impl.p()
                    val loadingConstructor = e2.ComposeUiNodeCompanion.Constructor
                    val loadingContent = androidx.compose.ui.layout.a_2.o(loadingModifier)
                    if (applier !is y0.d_2) {
                        e1_2.n1()
                    }
                    impl.o0()
                    if (impl.M) {
                        impl.o(loadingConstructor)
                    } else {
                        impl.z0()
                    }
                    jg.a_2.k2(impl, loadingPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    jg.a_2.k2(impl, loadingLocals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val loadingSetKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (impl.M || impl.L() != loadingKeyHash) {
                        c0_2.n(loadingKeyHash, impl, loadingKeyHash, loadingSetKeyHash)
                    }
                    y1_2.C(impl, "composer", impl, loadingContent, impl, 0, 2058660585)
                    val indicatorModifier = boxScope.a(modifierCompanion, rm.b.t)
                    kotlin.jvm.internal.p_2.F0(indicatorModifier,
                        (fragment.vennConfig as InfoConfigRepository).getInfoConfig().loadingIndicatorColor.color, impl, 0, 0)
                    impl.v(false)
                    impl.v(true)
                    impl.v(false)
                    impl.v(false)
                    impl.v(false)
                }
                return
            }
            else -> {
                // The same masked-bits skip check as in mode 0 runs before the provider is built.
                if ((changed and 11) == 2) {
                    val skipping = composer as z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                // A single provided value is built from ProductCardLocals.localEnabled with true,
                // and the content is a new StoryPageContent in mode 0, so the story pages always
                // draw with that value provided.
                jg.a_2.n(arrayOf<b2_2>(ProductCardLocals.localEnabled.b(true)),
                    composableLambda(composer, 578721673, true, StoryPageContent(fragment, 0)), composer, 56)
                return
            }
        }
    }
}
