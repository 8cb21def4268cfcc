/*
 * Renders several unrelated screen fragments and one modifier factory through a single
 * three-argument function object, choosing the body by the integer index fixed at construction.
 * invoke routes index 0 to a modifier builder and indices 1, 10, 13 and 14 to inline bodies. Index
 * 2 goes to a movable-content body, and the remaining indices go to columnContent, paddingContent
 * or itemContent. The four captured values are read with casts whose expected types depend on the
 * index, so a wrong capture for an index fails with ClassCastException or NullPointerException
 * when the body first runs. Every layout node follows the same call order on the composer: open a
 * group with l0, build the measure policy, check the applier, call o0, create or reuse the node,
 * write the measure policy, locals and key hash, materialize the modifier, and close the groups in
 * reverse order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose3
import kotlinx.coroutines.CoroutineScope
import y0.*

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.account.AccountThemeHeader
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.PositionModel
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.profile.ProfileHeaderImage
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import com.dorravex.orders.OrdersViewModel
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Lambda
import app.ui.compose3.b2_2
import app.ui.compose3.i1_2
import app.ui.compose3.i_2
import app.ui.compose3.j1_2
import app.ui.layout.i2_2
import androidx.compose.material.ModalBottomSheetState
import app.ui.layout.w4_2
import app.ui.layout.y4_2
import app.ui.layout.z4_2
import timber.log.Timber
import app.compose.b3_2
import app.compose.d3_2
import app.compose.q3_2
import app.compose.u2_2
import app.compose.z2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.RectangleShape
import d0.MeasurePolicies

/**
 * Holds four untyped captured values and the index that decides both how they are cast and which
 * body runs. The same instance is reused for every call, so the captures are shared across
 * composition passes rather than recomputed. Lambda arity 3 matches invoke's three arguments,
 * which are a receiver or scope, the composer and the changed flags as a Number.
 */
class ScreenContentLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val index: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    // Content of column-scoped slots (bottom sheet, dropdown menu)
    fun columnContent(scope: i0.c0_2, composer: y0.j_2, changed: Int) {
        // Index 5 builds the booking bottom-sheet column. The else branch is reached from invoke
        // only with index 12, because invoke routes just 5 and 12 here.
        when (index) {
            5 -> {
                // When changed masked with 0x51 equals 16 and I() returns true, e0() is called and
                // the method returns without emitting anything. For example, changed 0x10 gives
                // 0x10 (16) and can skip, while 0x11 gives 0x11 (17) and always renders.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val modifier = Modifier
                val background = modifier.background(Color.White, RectangleShape)
                val vertical = 24f
                val horizontal = 8f
                // The column gets a white rectangular background, then padding of 8dp left and
                // right and 24dp top and bottom, then wraps its content height. The order matters:
                // the background is applied before the padding, so it also covers the padded area.
                val padded = background.padding(horizontal.dp, vertical.dp, horizontal.dp, vertical.dp).wrapContentHeight()
                // Children are separated by 16dp, so the g9.b.h row and the optional button below
                // are 16dp apart.
                val arrangement = Arrangement.spacedBy(16f.dp)
                // The theme may be null. In that case bookButton below is null and only the g9.b.h
                // content is emitted.
                val theme = captured1 as BookingTheme?
                val activity = captured2 as BookingActivity
                val coroutineScope = captured3 as CoroutineScope
                val sheetState = captured4 as ModalBottomSheetState
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-483455358)
                // The column measure policy is built from the 16dp spacing and rm.b.P inside the
                // group opened by l0 just above. Moving this call out of that group would change
                // the group contents the composer sees.
                val measurePolicy = MeasurePolicies.column(arrangement, rm.b.P, composerImpl)
                composerImpl.l0(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val skippable = androidx.compose.ui.layout.a_2.o(padded)
                // Each node block repeats this check before o0: when the composer's a is not a
                // y0.d_2, e1_2.n1() runs and a NullPointerException is thrown, so no node is
                // created.
                if (composerImpl.a !is y0.d_2) {
                    e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                // When M is set, the node is created through o with the shared constructor;
                // otherwise z0 is called instead. Either way, the measure policy and locals are
                // written right after.
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                // The key hash is written when M is set or when L() returns a value different from
                // the current compound key hash. When M is clear and the values are equal, the
                // write is skipped.
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // This applies the padded modifier through the skippable updater and opens the
                // content group. It must come after the node's measure policy and locals have been
                // written.
                x7.LayoutNodeSteps.materialize(0, skippable, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                g9.b.h(modifier.fillMaxWidth(1.0f), true, to.c_2(activity, 0), composerImpl, 54, 0)
                val bookButton = theme?.bookButton
                // The button is shown only when a theme with a bookButton exists. Its click
                // handler to.e_2 holds the sheet state and coroutine scope, so both captures must
                // be the ones belonging to the visible sheet.
                if (bookButton != null) {
                    jg.a_2.x0(
                        g9.b.Y0(modifier, to.e_2(0, sheetState, coroutineScope)), null, 0, 0, "DONE", bookButton, null, null,
                        null, null, false, 0, null, false, null, composerImpl, 286720, 0, 32718
                    )
                }
                // This closes the content group, node and policy groups opened above, in one call.
                // It must run on every path that opened them.
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            }
            else -> {
                // This is the index 12 body. It uses the same skip test as index 5: changed and
                // 0x51 equal to 16, plus I() true, makes e0() run and nothing render.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // captured1 must be a ProductVariationState; its sellingPlans list drives how many
                // menu entries appear, and an empty list emits none.
                val sellingPlans = (captured1 as ProductVariationState).sellingPlans
                val model = captured2 as ModularProductViewModel
                val selectedPlan = captured3 as y0.m1_2<*>
                val theme = captured4 as SubscriptionSelectorTheme
                // One menu item per selling plan
                for (plan: SellingPlan in sellingPlans) {
                    // Each entry gets its own s1_2 handler holding the model, the plan and the
                    // shared selectedPlan state, so selecting an entry refers to that plan. The
                    // entry's content is a composableLambda under the same key for every plan,
                    // built from k1_2 with the plan and theme.
                    kotlinx.coroutines.e0_2.m(
                        e0.s1_2(model, plan, selectedPlan, 17), null, false, null, null,
                        composableLambda(composer, 1697035944, true, e0.k1_2(26, plan, theme)), composer, 196608, 30
                    )
                }
            }
        }
    }

    // Content of slots that receive padding values (scaffolds)
    fun paddingContent(paddingValues: i0.j1_2, composer: y0.j_2, changed: Int) {
        // These locals are shared by the four padding-based cases below. The box alignment, centre
        // alignment and Composer.Empty marker are read once per call.
        val boxAlignment = rm.b.i
        val modifier = Modifier
        val empty = Composer.Empty
        val boxScope = androidx.compose.foundation.layout.b.a
        val centerAlignment = rm.b.t
        when (index) {
            3 -> {
                // When changed has no bits in 0xe, 4 is ORed in if g(paddingValues) returns true
                // and 2 otherwise. For example, changed 0x10 with g false becomes 0x12 (18), which
                // can skip below; with g true it becomes 0x14 and renders.
                val changedFlags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as y0.z_2).g(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // The skip test uses mask 0x5b against 18, so a set 4 bit from the step above
                // always forces rendering. For example, 0x14 and 0x5b is 0x10, which is not 18.
                if ((changedFlags and 0x5b) == 18) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The scaffold padding goes on the box itself, so the content sits inside the area
                // the caller reserves.
                val padded = modifier.padding(paddingValues)
                val first = captured1 as String
                val second = captured2 as String
                val options = captured3 as Array<*>
                val selectedIndex = captured4 as y0.k1_2
                val composerImpl = composer as y0.z_2
                composerImpl.l0(733328855)
                val measurePolicy = MeasurePolicies.box(boxAlignment, false, composer)
                composerImpl.l0(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composerImpl.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val skippable = androidx.compose.ui.layout.a_2.o(padded)
                if (composerImpl.a !is y0.d_2) {
                    e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composer, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composer, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, skippable, composer, 0)
                composerImpl.l0(2058660585)
                // The displayed option is options[f()] from the selected-index holder cast to
                // d3_2. With three options and f() returning 1, the second option is shown, and an
                // f() outside the array bounds throws ArrayIndexOutOfBoundsException.
                e1_2.o1(first, second, composer, options[(selectedIndex as d3_2).f()])
                // These four v calls close the content group, the node and the two l0 groups of
                // this box. They must stay in this order and count to match what was opened.
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)
            }
            4 -> {
                // Index 4 uses the same flag derivation as index 3: 4 or 2 is added from
                // g(paddingValues) only when the low 0xe bits are clear.
                var changedFlags = changed
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if ((composer as y0.z_2).g(paddingValues)) 4 else 2)
                }
                if ((changedFlags and 0x5b) == 18) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val uiState = captured2 as q3_2<*>
                // posts is the d field of the blog UI state. When it is null, no paging items are
                // built and the plain list below is used.
                val posts = (uiState.value as ao.l_2).d
                val composerImpl = composer as y0.z_2
                composerImpl.l0(118205817)
                // The paging items are built inside their own l0/v group whether or not posts is
                // null. This keeps the group structure the same on both paths.
                val pagingItems = if (posts == null) null else c7.j_2.a(posts, composerImpl)
                composerImpl.v(false)
                composerImpl.l0(118205885)
                // shown is Unit only when the paged list was rendered, and null otherwise. It
                // carries that choice out of the second group so the fallback can run after the
                // group is closed.
                val shown: Unit? = if (pagingItems == null) {
                    null
                } else {
                    val screen = captured3 as ao.j_2
                    val theme = captured4 as BlogTheme
                    val loading = (uiState.value as ao.l_2).a
                    // The paged list gets the screen, the loading flag a, the paging items and the
                    // theme. The paddingValues are not passed on this path.
                    ao.j_2.t(screen, loading, pagingItems, theme, composerImpl, 4672)
                    Unit
                }
                composerImpl.v(false)
                // No paged posts: fall back to the plain list
                if (shown == null) {
                    val screen = captured3 as ao.j_2
                    val theme = captured4 as BlogTheme
                    ao.j_2.s(
                        screen, (uiState.value as ao.l_2).a, paddingValues, (uiState.value as ao.l_2).c, theme, composerImpl,
                        0x9200 or ((changedFlags shl 3) and 0x70)
                    )
                }
            }
            9 -> {
                // Index 9 uses the same derivation: the low 0xe bits, when clear, take 4 or 2 from
                // g(paddingValues).
                val changedFlags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as y0.z_2).g(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                if ((changedFlags and 0x5b) == 18) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val filled = modifier.fillMaxSize()
                val theme = captured1 as AddressListTheme?
                val backgroundColor: ColorConfig? = theme?.backgroundColor
                val color = backgroundColor?.color
                // The list modifier fills the screen, applies the theme background color when
                // there is one, then the scaffold padding, and then the theme margin through
                // p_2.o2. A null theme leaves both color and margin null.
                val listModifier = kotlin.jvm.internal.p_2.o2(
                    jg.a_2.Q0(filled, color).padding(paddingValues),
                    theme?.margin
                )
                val addressesState = captured3 as q3_2<*>
                val dialogState = captured2 as y0.m1_2<*>
                val viewModel = captured4 as bp.f_2
                // The list content comes from d0.a_2, which holds the theme, the addresses state,
                // the dialog state and the view model. The list itself therefore recomposes from
                // those captures, not from anything computed here.
                e1_2.N(
                    listModifier, null, null, false, null, null, null, false,
                    d0.a_2(theme, addressesState, dialogState, viewModel, 8), composer, 0, 254
                )
                // The dialog state's value must be a Pair whose first element is a Boolean. That
                // first element decides whether gc.b.l shows its dialog.
                val showDialog = (dialogState.value as Pair<*, *>).first as Boolean
                val composerImpl = composer as y0.z_2
                composerImpl.l0(1157296644)
                val stateChanged = composerImpl.g(dialogState)
                var onDismiss = composerImpl.L()
                // A new i_2 is built and stored with x0 only when g reports dialogState changed or
                // L() yields the Composer.Empty marker. Otherwise the value from L() is passed on, and
                // it must be a Function0 for the cast below.
                if (stateChanged || onDismiss === empty) {
                    onDismiss = i_2(1, dialogState)
                    composerImpl.x0(onDismiss)
                }
                composerImpl.v(false)
                // gc.b.l receives the visibility flag, the remembered dismiss handler, and a
                // second handler from vm.c_2 that holds the dialog state and view model. That
                // second handler is built anew on every pass, unlike the dismiss handler.
                gc.b.l(showDialog, onDismiss as Function0<*>, vm.c_2(17, dialogState, viewModel), composerImpl, 0)
            }
            11 -> {
                // Index 11 tests changed with 0x51 against 16 and never calls g(paddingValues).
                // Its box fills the screen without applying paddingValues.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val filled = modifier.fillMaxSize()
                val uiState = captured1 as q3_2<*>
                val coroutineScope = captured2 as CoroutineScope
                val fragment = captured3 as zp.k0_2
                val view = captured4 as ComposeView
                val composerImpl = composer as y0.z_2
                // The box measure policy uses centre alignment and opens the two groups that are
                // closed at the end of this case.
                val measurePolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, centerAlignment, false, composerImpl, -1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val skippable = androidx.compose.ui.layout.a_2.o(filled)
                if (composerImpl.a !is y0.d_2) {
                    e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, skippable, composerImpl, 0, 2058660585)
                // The state's a flag selects p_2.F0 centered in the box. Otherwise, the nullable c
                // field picks one of three paths: null, true or false.
                if ((uiState.value as zp.m0_2).a) {
                    composerImpl.l0(1001752343)
                    kotlin.jvm.internal.p_2.F0(boxScope.a(modifier, centerAlignment), null, composerImpl, 0, 2)
                    composerImpl.v(false)
                } else {
                    composerImpl.l0(1001752533)
                    // When c is null, gc.b.c is shown with a handler ep.o_2 bound to the fragment
                    // and a result handler kept across passes.
                    if ((uiState.value as zp.m0_2).c == null) {
                        val fillModifier = modifier.fillMaxSize()
                        val onLogin = ep.o_2(fragment, 3)
                        composerImpl.l0(1157296644)
                        val stateChanged = composerImpl.g(uiState)
                        var onResult = composerImpl.L()
                        // The result handler c0.t_2 is rebuilt only when g reports that uiState
                        // changed or L() yields Composer.Empty. Otherwise the stored Function1 is
                        // reused.
                        if (stateChanged || onResult === empty) {
                            onResult = c0.t_2(uiState, 7)
                            composerImpl.x0(onResult)
                        }
                        composerImpl.v(false)
                        gc.b.c(onLogin, fillModifier, onResult as Function1<*, *>, composerImpl, 48, 0)
                    } else if ((uiState.value as zp.m0_2).c == true) {
                        composerImpl.l0(-492369756)
                        // A remembered true marks that this branch has already been composed.
                        // firstPass is true only on the pass where L() still yields
                        // Composer.Empty.
                        var handled = composerImpl.L()
                        val firstPass = handled === empty
                        if (firstPass) {
                            handled = true
                            composerImpl.x0(handled)
                        }
                        composerImpl.v(false)
                        // The i0_2 job and the pop below run once while this branch stays in
                        // the composition, not on every pass.
                        if (firstPass) {
                            // The i0_2 job is launched in the captured scope with the view and
                            // fragment. Because it sits under firstPass, recomposition while c
                            // stays true does not launch it again.
                            kotlinx.coroutines.e0_2.r2(coroutineScope, null, 0, zp.i0_2(view, fragment, null), 3)
                            // fragment.n must be a to.g2_2; its a field supplies the activity
                            // whose fragment manager and flags are changed below.
                            val activity = (fragment.n as to.g2_2).a
                            val supportFragmentManager = activity.supportFragmentManager
                            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. The entry named
                            // EmailLoginFragment is popped together with everything above it.
                            supportFragmentManager.popBackStack("EmailLoginFragment", 1)
                            // Only a MainActivity gets its n0 and o0 flags cleared and N(0)
                            // called. Any other activity type only logs the message below.
                            if (activity is MainActivity) {
                                activity.n0 = false
                                activity.o0 = false
                                activity.N(0)
                            } else {
                                Timber.b("Attempted to navigate to Discover from outside MainActivity")
                            }
                        }
                    } else {
                        // When c is false, a j0_2 job is launched on every pass that composes this
                        // branch. Nothing is remembered here, unlike the true branch.
                        kotlinx.coroutines.e0_2.r2(coroutineScope, null, 0, zp.j0_2(view, fragment, null), 3)
                    }
                    composerImpl.v(false)
                }
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            }
            else -> {
                // This orders body is reached from invoke's else only, so only for indices outside
                // 0 through 14. The indices 3, 4, 9 and 11 are sent to the named cases above.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val filled = modifier.fillMaxSize()
                val uiState = captured1 as q3_2<*>
                val styles = captured2 as VennStyles
                val theme = captured3 as OrdersTheme
                val fragment = captured4 as lt.m_2
                val composerImpl = composer as y0.z_2
                val measurePolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, boxAlignment, false, composerImpl, -1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val skippable = androidx.compose.ui.layout.a_2.o(filled)
                if (composerImpl.a !is y0.d_2) {
                    e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, skippable, composerImpl, 0, 2058660585)
                // orders is the b field of the orders state. When it is null, pagingItems stays
                // null and neither the empty state nor the loading check below runs.
                val orders = (uiState.value as bs.h_2).b
                composerImpl.l0(-491122917)
                val pagingItems = if (orders == null) null else c7.j_2.a(orders, composerImpl)
                composerImpl.v(false)
                composerImpl.l0(-491122831)
                if (pagingItems != null) {
                    composerImpl.l0(-491122779)
                    // Empty state once paging has finished without any orders
                    if (pagingItems.d().c is b7.n1_2 && pagingItems.d().c.a && pagingItems.c() == 0 &&
                        !(uiState.value as bs.h_2).a
                    ) {
                        val emptyModifier = boxScope.a(modifier, centerAlignment).fillMaxSize()
                        val buttonLinker = fragment.s
                        val emptyStateTheme: EmptyStateTheme = theme.emptyStateTheme
                        val message = theme.emptyStateTheme.message
                        val text = message?.text
                        composerImpl.l0(-491122027)
                        // The theme message text is used when present. Otherwise the no_orders
                        // string resource is read inside its own group.
                        val emptyText = text ?: y.b.b1(R.string.no_orders, composerImpl)
                        composerImpl.v(false)
                        // The empty view gets the centered, full-size modifier, the empty-state
                        // theme, the text and the fragment's button linker s.
                        g9.b.V(emptyModifier, emptyStateTheme, emptyText, buttonLinker, null, composerImpl, 4160, 16)
                    }
                    composerImpl.v(false)
                    // When the paging load state d().a is a b7.m1_2, p_2.F0 is drawn centered with
                    // the loading indicator color from the theme config returned by fragment.s().
                    if (pagingItems.d().a is b7.m1_2) {
                        kotlin.jvm.internal.p_2.F0(
                            boxScope.a(modifier, centerAlignment),
                            (fragment.s() as rn.p0_2).d().loadingIndicatorColor.color, composerImpl, 0, 0
                        )
                    }
                }
                composerImpl.v(false)
                // The list is drawn when pagingItems is null or has at least one item. For
                // example, c() returning 0 skips the list, so only the empty view above can show.
                if (!(pagingItems != null && pagingItems.c() == 0)) {
                    // Each of the two listed VennStyles values opens its own group and uses its
                    // own list function with an lt.j_2 click handler. The handlers differ only by
                    // their second argument, 0 or 1.
                    when (styles) {
                        VennStyles.Hypatia -> {
                            composerImpl.l0(-491120858)
                            val onOrderClick = lt.j_2(fragment, 0)
                            x2.g_2.n(pagingItems, theme, onOrderClick, composerImpl, 72)
                            composerImpl.v(false)
                        }
                        VennStyles.Einstein -> {
                            composerImpl.l0(-491119791)
                            val onOrderClick = lt.j_2(fragment, 1)
                            jg.a_2.z(pagingItems, theme, onOrderClick, composerImpl, 72)
                            composerImpl.v(false)
                        }
                        else -> {
                            // Any other style opens and closes an empty group, so no order list is
                            // drawn for it.
                            composerImpl.l0(-491118737)
                            composerImpl.v(false)
                        }
                    }
                }
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            }
        }
    }

    // Content of lazy list items
    fun itemContent(scope: j0.d_2, composer: y0.j_2, changed: Int) {
        // These alignment and scope locals are shared by the three item bodies below.
        val horizontalAlignment = rm.b.P
        val modifier = Modifier
        val rowScope = i0.RowScopeHolder.instance
        val verticalAlignment = rm.b.I
        when (index) {
            // Index 6 builds the account header box: an optional image with overlay labels, then a
            // name, membership and since column.
            6 -> {
                var imageUrl: String? = null
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val composerImpl = composer as y0.z_2
                // The header image list is read from the composition local wq.f_2.a, which must be
                // an rn.p0_2. Its b() config supplies profileHeaderImages.
                val profileHeaderImages = (composerImpl.m(wq.f_2.a) as ir.r_2 as rn.p0_2).b().profileHeaderImages
                val customer = captured1 as Customer?
                // Header image matching one of the customer's tags
                val matchingImage = profileHeaderImages.firstOrNull { image ->
                    val tags = customer?.tags
                    tags != null && tags.contains(image.tag)
                }
                // Worked: with customer tags containing "gold" and images tagged "silver" then
                // "gold", the "gold" image URL is used. With no match, or no customer, the element
                // firstOrNull returns from the list is used instead.
                val matchingUrl = matchingImage?.url
                if (matchingUrl != null) {
                    imageUrl = matchingUrl
                } else {
                    val firstImage = profileHeaderImages.firstOrNull() as ProfileHeaderImage?
                    if (firstImage != null) {
                        imageUrl = firstImage.url
                    }
                }
                val center = rm.b.t
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val header = captured2 as AccountThemeHeader
                val accountState = captured3 as wo.x0_2
                val theme = captured4 as AccountTheme
                // The outer box fills the width and centers its children. It is closed by the
                // endGroups at the end of this case or by the early exit below.
                composerImpl.l0(733328855)
                val measurePolicy = MeasurePolicies.box(center, false, composer)
                composerImpl.l0(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composerImpl.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val skippable = androidx.compose.ui.layout.a_2.o(fullWidth)
                val validApplier = composerImpl.a is y0.d_2
                if (!validApplier) {
                    e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.z0()
                }
                val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                jg.a_2.k2(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                jg.a_2.k2(composer, localMap, setLocalMap)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, skippable, composer, 0)
                composerImpl.l0(2058660585)
                val boxScope = androidx.compose.foundation.layout.b.a
                composerImpl.l0(1514890423)
                // valuesHidden starts true and is cleared only when titles are hidden but values
                // are not. Because it is set inside the header checks, it only matters on the
                // early-exit path.
                var valuesHidden = true
                // Header image with overlay labels, only when some image URL is known
                if (imageUrl != null || header.image?.url != null) {
                    // The image height starts at 0.0f the first time. Until onSizeChanged reports
                    // a size, every label offset computed from it is 0.
                    composerImpl.l0(-492369756)
                    var remembered = composerImpl.L()
                    val empty = Composer.Empty
                    if (remembered === empty) {
                        remembered = kotlin.jvm.internal.p_2.i2(0.0f)
                        composerImpl.x0(remembered)
                    }
                    composerImpl.v(false)
                    val imageHeight = remembered as y0.j1_2
                    val boxModifier = modifier.fillMaxWidth(1.0f).wrapContentHeight()
                    composerImpl.l0(733328855)
                    val innerPolicy = MeasurePolicies.box(rm.b.i, false, composer)
                    composerImpl.l0(-1323940314)
                    val innerKeyHash = composer.compoundKeyHash
                    val innerLocalMap = composerImpl.p()
                    val innerSkippable = androidx.compose.ui.layout.a_2.o(boxModifier)
                    if (!validApplier) {
                        e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composer, innerPolicy, setMeasurePolicy)
                    jg.a_2.k2(composer, innerLocalMap, setLocalMap)
                    if (composerImpl.M || composerImpl.L() != innerKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, innerSkippable, composer, 0)
                    composerImpl.l0(2058660585)
                    val hideImageOnSignup = theme.hideImageOnSignup
                    // showImage is false only when hideImageOnSignup is true and there is no
                    // customer. For example, a signed-out user with that flag set sees no image,
                    // and every other combination shows it.
                    val showImage = when {
                        hideImageOnSignup == true && customer == null -> false
                        theme.hideImageOnSignup == true -> true
                        else -> true
                    }
                    // With no customer, the header image URL always replaces the tag-matched or
                    // first image URL. With a customer, the header URL is used only when no image
                    // URL was found above.
                    if (customer == null) {
                        imageUrl = header.image?.url
                    } else if (imageUrl == null) {
                        imageUrl = header.image?.url
                    }
                    composerImpl.l0(923631355)
                    if (showImage) {
                        val imageModifier = modifier.fillMaxWidth(1.0f)
                        composerImpl.l0(1157296644)
                        val heightChanged = composerImpl.g(imageHeight)
                        var onSized = composerImpl.L()
                        // The onSizeChanged handler e2.a_2 holds the height state. It is rebuilt
                        // only when g reports imageHeight changed or L() yields Composer.Empty.
                        if (heightChanged || onSized === empty) {
                            onSized = e2.a_2(imageHeight, 28)
                            composerImpl.x0(onSized)
                        }
                        composerImpl.v(false)
                        // The image fills the width, and its size changes feed the remembered
                        // height that positions the labels.
                        y.c_2.H(
                            imageModifier.onSizeChanged(onSized as (IntSize) -> Unit), imageUrl, null,
                            header.image, false, false, ew.g0_2.h, null, false, false, null, composer, 1576960, 0, 1972
                        )
                    }
                    composerImpl.v(false)
                    // Overlay labels are drawn only for a signed-in customer, and only when the
                    // header defines overlayLabels.
                    if (customer != null) {
                        val overlayLabels = header.overlayLabels
                        if (overlayLabels != null) {
                            for (label in overlayLabels) {
                                // Each label is aligned by rm.b.w inside the box, fills the width
                                // and gets 2dp padding before its offset is applied.
                                val labelModifier = boxScope.a(modifier.fillMaxWidth(1.0f), rm.b.w).padding(2.dp)
                                val heightState = imageHeight as b3_2
                                val density = Resources.getSystem().displayMetrics.density
                                // Offsets are given as multipliers of the image height, converted from px
                                val positionX: PositionModel = label.position!!
                                // x offset = (xMultiplier × height) converted to an int, then
                                // divided by display density and truncated. For example, 0.25 ×
                                // 600 px = 150 px, and at density 3.0 that gives 50. A null
                                // position or multiplier throws NullPointerException.
                                val xPx = (positionX.xMultiplier!! * heightState.f()).toInt()
                                val offsetX = (xPx / density).toInt().toFloat()
                                val positionY: PositionModel = label.position!!
                                val yPx = (positionY.yMultiplier!! * heightState.f()).toInt()
                                val offsetY = (yPx / density).toInt()
                                // The y offset is negated, so a positive yMultiplier moves the
                                // label up. For example, 0.1 × 600 px = 60 px at density 2.0 gives
                                // 30, which is applied as −30.
                                val offsetModifier = androidx.compose.foundation.layout.a_2.o(labelModifier, offsetX, -offsetY.toFloat())
                                val text = label.text
                                // Each %@ in the label text becomes accountState.a. A null label
                                // text shows as an empty string.
                                val labelText = text?.replace("%@", accountState.a) ?: ""
                                jg.a_2.x0(
                                    offsetModifier, null, 0, 0, labelText, label, null, null, null, null, false, 0, null,
                                    false, null, composer, 262144, 0, 32718
                                )
                            }
                        }
                    }
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                }
                composerImpl.v(false)
                // The name, membership and since column is built only when accountState.d is
                // false.
                if (!accountState.d) {
                    // The early exit runs only when both font sizes are exactly 0. If the values
                    // style chain is null, null != 0 holds, valuesHidden becomes false and the
                    // column is still drawn.
                    val titlesHidden = theme.header?.titles?.textStyle?.fontSize == 0
                    if (titlesHidden) {
                        if (theme.header?.values?.textStyle?.fontSize != 0) {
                            valuesHidden = false
                        }
                        if (valuesHidden) {
                            // This early exit makes the same x7.LayoutNodeSteps.endGroups call as the end of the
                            // case, so the outer box receives its closing call on this path as
                            // well.
                            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                            return
                        }
                    }
                    val spacing = 16f
                    // The info column gets 16dp padding on both axes, is centered in the box, and
                    // spaces its children 16dp apart.
                    val columnModifier = boxScope.a(modifier.padding(spacing.dp, spacing.dp), center)
                    val arrangement = Arrangement.spacedBy(spacing.dp)
                    composerImpl.l0(-483455358)
                    val columnPolicy = MeasurePolicies.column(arrangement, horizontalAlignment, composer)
                    composerImpl.l0(-1323940314)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composerImpl.p()
                    val columnConstructor = e2.ComposeUiNodeCompanion.Constructor
                    val columnSkippable = androidx.compose.ui.layout.a_2.o(columnModifier)
                    if (!validApplier) {
                        e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(columnConstructor)
                    } else {
                        composerImpl.z0()
                    }
                    val setColumnPolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                    jg.a_2.k2(composer, columnPolicy, setColumnPolicy)
                    val setColumnLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                    jg.a_2.k2(composer, columnLocalMap, setColumnLocalMap)
                    val setColumnKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != columnKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setColumnKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, columnSkippable, composer, 0)
                    composerImpl.l0(2058660585)
                    // A null customer shows an empty name rather than skipping the text.
                    val fullName = customer?.formatFullName() ?: ""
                    jg.a_2.x0(
                        null, null, 0, 0, fullName, theme.header?.values, null, null, null,
                        null, false, 0, null, false, null, composer, 262144, 0, 32719
                    )
                    // This inner column stacks the membership title above the customer id, both
                    // aligned by horizontalAlignment.
                    composerImpl.l0(-483455358)
                    val topArrangement = Arrangement.Top
                    val idPolicy = MeasurePolicies.column(topArrangement, horizontalAlignment, composer)
                    composerImpl.l0(-1323940314)
                    val idKeyHash = composer.compoundKeyHash
                    val idLocalMap = composerImpl.p()
                    val idSkippable = androidx.compose.ui.layout.a_2.o(modifier)
                    if (!validApplier) {
                        e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(columnConstructor)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composer, idPolicy, setColumnPolicy)
                    jg.a_2.k2(composer, idLocalMap, setColumnLocalMap)
                    if (composerImpl.M || composerImpl.L() != idKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(idKeyHash, composerImpl, idKeyHash, setColumnKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, idSkippable, composer, 0)
                    composerImpl.l0(2058660585)
                    jg.a_2.x0(
                        null, null, 0, 0, "MEMBERSHIP \u2116", theme.header?.titles,
                        null, null, null, null, false, 0, null, false, null, composer, 286720, 0, 32719
                    )
                    // A null customer shows an empty id.
                    val id = customer?.id ?: ""
                    jg.a_2.x0(
                        null, null, 0, 0, id, theme.header?.values, null, null, null,
                        null, false, 4, null, false, null, composer, 262144, 48, 30671
                    )
                    // This closes the membership column before the since column opens, so the two
                    // sit side by side in the spacing of the outer column.
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    composerImpl.l0(-483455358)
                    val sincePolicy = MeasurePolicies.column(topArrangement, horizontalAlignment, composer)
                    composerImpl.l0(-1323940314)
                    val sinceKeyHash = composer.compoundKeyHash
                    val sinceLocalMap = composerImpl.p()
                    val sinceSkippable = androidx.compose.ui.layout.a_2.o(modifier)
                    if (!validApplier) {
                        e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(columnConstructor)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composer, sincePolicy, setColumnPolicy)
                    jg.a_2.k2(composer, sinceLocalMap, setColumnLocalMap)
                    if (composerImpl.M || composerImpl.L() != sinceKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(sinceKeyHash, composerImpl, sinceKeyHash, setColumnKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, sinceSkippable, composer, 0)
                    composerImpl.l0(2058660585)
                    jg.a_2.x0(
                        null, null, 0, 0, "MEMBER SINCE", theme.header?.titles, null,
                        null, null, null, false, 0, null, false, null, composer, 286720, 0, 32719
                    )
                    // Unparseable creation dates show as empty
                    val memberSince = if (customer != null) {
                        try {
                            customer.createdAt?.let {
                                // createdAt is parsed as a ZonedDateTime and shown as an
                                // abbreviated month and two-digit year, using month text from the
                                // default locale. A null createdAt also gives null, which is shown
                                // as an empty string.
                                ZonedDateTime.parse(it).format(DateTimeFormatter.ofPattern("MMM yy"))
                            }
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    jg.a_2.x0(
                        null, null, 0, 0, memberSince ?: "", theme.header?.values, null, null, null,
                        null, false, 4, null, false, null, composer, 262144, 48, 30671
                    )
                    // The first endGroups closes the since column and the second closes the outer
                    // info column.
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                }
                // This closes the outer box opened at the start of index 6.
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            }
            7 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Index 7 builds a row of two half-width buttons, reset password and save,
                // separated by a 12dp spacer.
                val theme = captured1 as AccountDetailsTheme?
                val detailsState = captured2 as zo.d_2
                val model = captured3 as AccountDetailsViewModel
                val view = captured4 as PhoneNumberView
                val composerImpl = composer as y0.z_2
                composerImpl.l0(693286680)
                val rowPolicy = MeasurePolicies.row(Arrangement.Start, verticalAlignment, composerImpl)
                composerImpl.l0(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val skippable = androidx.compose.ui.layout.a_2.o(modifier)
                val validApplier = composerImpl.a is y0.d_2
                if (!validApplier) {
                    e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.z0()
                }
                val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                jg.a_2.k2(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                jg.a_2.k2(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, skippable, composerImpl, 0, 2058660585)
                // The reset-password text is weighted 0.5 with fill, so it takes half of the row
                // width left after the spacer. Its click goes through ap.e_2 with the view model
                // and 0.
                jg.a_2.x0(
                    rowScope.a(modifier, 0.5f, true), null, 0, 0, y.b.b1(R.string.reset_password, composerImpl),
                    theme?.resetPassword, null, null, ap.e_2(model, 0), null,
                    false, 0, null, false, null, composerImpl, 262144, 0, 32462
                )
                androidx.compose.foundation.layout.a_2.d(modifier.width(12f.dp), composerImpl, 6)
                // Loading indicator while saving, otherwise the save button
                if (detailsState.f) {
                    composerImpl.l0(-565376400)
                    val weighted = rowScope.a(modifier, 0.5f, true)
                    val loadingPolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, Arrangement.Center, verticalAlignment, composerImpl, -1323940314)
                    val loadingKeyHash = composerImpl.compoundKeyHash
                    val loadingLocalMap = composerImpl.p()
                    val loadingSkippable = androidx.compose.ui.layout.a_2.o(weighted)
                    if (!validApplier) {
                        e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.z0()
                    }
                    d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, loadingPolicy, setMeasurePolicy, composerImpl, loadingLocalMap, setLocalMap)
                    if (composerImpl.M || composerImpl.L() != loadingKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(loadingKeyHash, composerImpl, loadingKeyHash, setCompositeKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, loadingSkippable, composerImpl, 0, 2058660585)
                    // This content receives the ThemeConfig read from the composition local
                    // wq.e_2.a.
                    d0.y1_2.x(composerImpl.m(wq.e_2.a) as ThemeConfig, null, composerImpl, 0, 1, false, true, false, false)
                    composerImpl.v(false)
                } else {
                    composerImpl.l0(-565376141)
                    // The save button's handler ap.f_2 holds both the phone number view and the
                    // view model.
                    jg.a_2.x0(
                        rowScope.a(modifier, 0.5f, true), null, 0, 0, y.b.b1(R.string.save, composerImpl),
                        theme?.save, null, null, ap.f_2(view, model, 0), null,
                        false, 0, null, false, null, composerImpl, 262144, 0, 32462
                    )
                    composerImpl.v(false)
                }
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            }
            else -> {
                // This is the index 8 body, the only index invoke sends here besides 6 and 7. It
                // is a white, full-size column with 24dp side padding.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as y0.z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val background = jg.a_2.Q0(modifier.fillMaxSize(), "#FFFFFF")
                val horizontal = 24f
                val padded = background.padding(start = horizontal.dp, end = horizontal.dp)
                val localeProvider = captured1 as rn.e0_2
                val theme = captured2 as AccountDetailsTheme?
                val detailsState = captured3 as zo.d_2
                val model = captured4 as AccountDetailsViewModel
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-483455358)
                val columnPolicy = MeasurePolicies.column(Arrangement.Top, horizontalAlignment, composerImpl)
                composerImpl.l0(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val skippable = androidx.compose.ui.layout.a_2.o(padded)
                val validApplier = composerImpl.a is y0.d_2
                if (!validApplier) {
                    e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.z0()
                }
                val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                jg.a_2.k2(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                jg.a_2.k2(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, skippable, composerImpl, 0, 2058660585)
                androidx.compose.foundation.layout.a_2.d(modifier.height(horizontal.dp), composerImpl, 6)
                // The email section title is uppercased with the locale from localeProvider.e(),
                // so the casing follows that locale rather than the device default.
                val emailTitle = y.b.b1(R.string.email, composerImpl).uppercase(localeProvider.e())
                jg.a_2.x0(
                    null, null, 0, 0, emailTitle, theme?.sectionTitle, null, null, null,
                    null, false, 0, null, false, null, composerImpl, 262144, 0, 32719
                )
                // The description style doubles as the source of the text. A null theme or
                // description text shows an empty line.
                val description = theme?.emailDescription?.text ?: ""
                jg.a_2.x0(
                    null, null, 0, 0, description, theme?.emailDescription, null, null,
                    null, null, false, 0, null, false, null, composerImpl, 262144, 0, 32719
                )
                androidx.compose.foundation.layout.a_2.d(modifier.height(horizontal.dp), composerImpl, 6)
                val secondEmailTitle = y.b.b1(R.string.email, composerImpl).uppercase(localeProvider.e())
                jg.a_2.x0(
                    null, null, 0, 0, secondEmailTitle, theme?.sectionTitle, null, null, null,
                    null, false, 0, null, false, null, composerImpl, 262144, 0, 32719
                )
                // The second email section shows detailsState.a as its value, using the
                // description style.
                jg.a_2.x0(
                    null, null, 0, 0, detailsState.a, theme?.emailDescription, null, null,
                    null, null, false, 0, null, false, null, composerImpl, 262144, 0, 32719
                )
                val gap = 30f
                // 30dp spacers frame the reset-password row, which is drawn here without a save
                // button.
                androidx.compose.foundation.layout.a_2.d(modifier.height(gap.dp), composerImpl, 6)
                composerImpl.l0(693286680)
                val rowPolicy = MeasurePolicies.row(Arrangement.Start, verticalAlignment, composerImpl)
                composerImpl.l0(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.p()
                val rowSkippable = androidx.compose.ui.layout.a_2.o(modifier)
                if (!validApplier) {
                    e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.z0()
                }
                d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, rowPolicy, setMeasurePolicy, composerImpl, rowLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.L() != rowKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, rowSkippable, composerImpl, 0, 2058660585)
                // This reset-password button passes 1 to ap.e_2, whereas index 7 passes 0.
                jg.a_2.x0(
                    rowScope.a(modifier, 0.5f, true), null, 0, 0, y.b.b1(R.string.reset_password, composerImpl),
                    theme?.resetPassword, null, null, ap.e_2(model, 1), null,
                    false, 0, null, false, null, composerImpl, 262144, 0, 32462
                )
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                androidx.compose.foundation.layout.a_2.d(modifier.height(gap.dp), composerImpl, 6)
                // These four v calls close the outer column opened at the start of index 8, in the
                // same order as other box and column closes in this file.
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                composerImpl.v(false)
            }
        }
    }

    /**
     * Dispatches on index and casts the three arguments per case. Indices 3, 4, 9 and 11 and the
     * else branch go to paddingContent, indices 5 and 12 to columnContent, and indices 6, 7 and 8
     * to itemContent. Each of these returns Unit, and only index 0 returns a Modifier.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val empty = Composer.Empty
        return when (index) {
            // Index 0 extends the receiver Modifier. captured1 is the brush, captured2 the b2_2
            // state, captured3 a q2.d0_2 value with a text and range, and captured4 the q2.o_2
            // mapping.
            0 -> {
                val receiver = arg1 as Modifier
                val composer = arg2 as y0.j_2
                // Modifier is the default result, so any failed condition below returns a plain
                // Modifier, not the receiver.
                var result: Modifier = Modifier
                val composerImpl = composer as y0.z_2
                composerImpl.l0(1634330012)
                composerImpl.l0(-492369756)
                var remembered = composerImpl.L()
                if (remembered === empty) {
                    // The animatable is created at 1.0f once, when L() yields the Composer.Empty marker.
                    // Later passes reuse what L() returns.
                    remembered = kotlinx.coroutines.e0_2.d(1.0f)
                    composerImpl.x0(remembered)
                }
                composerImpl.v(false)
                val animatable = remembered as d0.e_2<*, *>
                val brush = captured1 as p1.m_2
                var visible = true
                // Only a p1.m0_2 whose a equals Color.Transparent hides the drawing. Every other brush
                // counts as visible.
                if (brush is p1.m0_2 && brush.a == Color.Transparent.value.toLong()) {
                    visible = false
                }
                val state = captured2 as b2_2
                // Draw only for a non-collapsed range with a visible brush
                if (state.b()) {
                    val value = captured3 as q2.d0_2
                    // Drawing needs state.b(), a range that k2.z_2.b accepts, and a visible brush.
                    // Otherwise the result is Modifier rather than receiver.
                    if (k2.z_2.b(value.b) && visible) {
                        val range = value.b
                        // mt.l_2.t gets the value's a, the range wrapped in k2.z_2, and an i1_2
                        // holding the shared animatable. The draw step below reads the same
                        // animatable.
                        mt.l_2.t(value.a, k2.z_2(range), i1_2(animatable, null), composerImpl)
                        val offsetMapping = captured4 as q2.o_2
                        // The drawing modifier is layered over the receiver. Its j1_2 holds the
                        // animatable, mapping, value, state and brush, so every capture is needed
                        // here.
                        result = androidx.compose.ui.draw.a_2.f(receiver, j1_2(animatable, offsetMapping, value, state, brush, 0))
                    }
                }
                composerImpl.v(false)
                result
            }
            // Index 1 wraps the content function in a box that fades and scales it in. captured3
            // must be a List, and captured4 a t0.a2_2.
            1 -> {
                val content = arg1 as Function2<Any?, Any?, Any?>
                val composer = arg2 as y0.j_2
                val changedFlags = (arg3 as Number).toInt()
                // The low 0xe bits are filled from i(content): 4 if it reports true, 2 otherwise.
                // For example, changedFlags 0x10 with i false gives 0x12 (18), which allows the
                // skip below.
                val changed = if ((changedFlags and 0xe) == 0) {
                    changedFlags or (if ((composer as y0.z_2).i(content)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changed and 0x5b) == 18 && (composer as y0.z_2).I()) {
                    (composer as y0.z_2).e0()
                } else {
                    // captured1 and captured2 must be non-null; each !! throws
                    // NullPointerException before any group is opened.
                    captured1!!
                    captured2!!
                    val visible = null == null
                    // visible is always true here, so the duration is 150 and the animatables
                    // start from the hidden values.
                    val duration = if (visible) 150 else 75
                    // The delay is 0 when the list that ow.j0_2.A returns for captured3 has
                    // exactly one element, and 75 otherwise. For example, a two-element result
                    // gives 150 ms with a 75 ms delay.
                    val delay = if (visible && ow.j0_2.A(captured3 as List<*>).size != 1) 75 else 0
                    val alphaSpec = kotlinx.coroutines.e0_2.r3(duration, delay, d0.b0_2.c)
                    captured1!!
                    val tooltipState = captured4 as t0.a2_2
                    val onFinished = t0.r_2(4, null, tooltipState)
                    val composerImpl = composer as y0.z_2
                    var alphaRemembered = d0.LayoutGroupSteps.rememberedInGroups(composerImpl, 1016418159, -492369756)
                    if (alphaRemembered === empty) {
                        // With visible true, alpha starts at 0.0f and the effect below animates it
                        // using the alpha spec.
                        alphaRemembered = kotlinx.coroutines.e0_2.d(if (!visible) 1.0f else 0.0f)
                        composerImpl.x0(alphaRemembered)
                    }
                    composerImpl.v(false)
                    val alphaAnimatable = alphaRemembered as d0.e_2<*, *>
                    // The alpha effect is keyed on visible, so it restarts only if that key
                    // changes. onFinished, the t0.r_2 built with the tooltip state, is passed only
                    // to this alpha effect.
                    mt.EffectCalls.launchedEffect(visible, y4_2(alphaAnimatable, visible, alphaSpec, onFinished, null), composerImpl)
                    val alphaState = alphaAnimatable.c
                    composerImpl.v(false)
                    val scaleSpec = kotlinx.coroutines.e0_2.r3(duration, delay, d0.b0_2.a)
                    composerImpl.l0(2003504988)
                    composerImpl.l0(-492369756)
                    var scaleRemembered = composerImpl.L()
                    if (scaleRemembered === empty) {
                        // Scale starts at 0.8f and is animated by its own effect with the same
                        // duration and delay.
                        scaleRemembered = kotlinx.coroutines.e0_2.d(if (!visible) 1.0f else 0.8f)
                        composerImpl.x0(scaleRemembered)
                    }
                    composerImpl.v(false)
                    val scaleAnimatable = scaleRemembered as d0.e_2<*, *>
                    mt.EffectCalls.launchedEffect(visible, z4_2(scaleAnimatable, visible, scaleSpec, null), composerImpl)
                    val scaleState = scaleAnimatable.c
                    composerImpl.v(false)
                    // Both scale axes use the animated scale, and alpha comes from the alpha
                    // animatable. The values are read as state here, so each animation frame
                    // updates the graphics layer.
                    val graphicsModifier = androidx.compose.ui.graphics.a_2.l(
                        Modifier, (scaleState.value as Number).toFloat(),
                        (scaleState.value as Number).toFloat(), (alphaState.value as Number).toFloat(), 0.0f,
                        null, false, 131064
                    )
                    captured1!!
                    // Semantics from w4_2(0) are added on top of the graphics layer before the box
                    // is built.
                    val semanticsModifier = i2.l_2.a(graphicsModifier, false, w4_2(0))
                    composerImpl.l0(733328855)
                    val measurePolicy = MeasurePolicies.box(rm.b.i, false, composer)
                    composerImpl.l0(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composerImpl.p()
                    val constructor = e2.ComposeUiNodeCompanion.Constructor
                    val skippable = androidx.compose.ui.layout.a_2.o(semanticsModifier)
                    if (composerImpl.a !is y0.d_2) {
                        e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composer, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    jg.a_2.k2(composer, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, skippable, composer, 0)
                    composerImpl.l0(2058660585)
                    // Only the 0xe bits of changed are passed to the content. For example, changed
                    // 0x14 passes 4.
                    content.invoke(composer, changed and 0xe)
                    composerImpl.v(false)
                    composerImpl.v(true)
                    composerImpl.v(false)
                    composerImpl.v(false)
                }
                Unit
            }
            2 -> {
                val slots = arg2 as z2_2
                // When captured1 is null, the state is looked up through captured2's b.h with
                // captured3. A null result calls a0_2.c with the message and throws
                // NullPointerException.
                var movableState = captured1 as y0.h1_2?
                if (movableState == null) {
                    movableState = (captured2 as y0.z_2).b.h(captured3 as y0.i1_2)
                    if (movableState == null) {
                        y0.a0_2.c("Could not resolve state for movable content")
                        throw NullPointerException()
                    }
                }
                y0.a0_2.f(slots.m <= 0 && slots.o(slots.r + 1) == 1)
                val currentGroup = slots.r
                val currentSlot = slots.h
                val currentSlotEnd = slots.i
                slots.a(1)
                slots.J()
                slots.e()
                throw NullPointerException()
            }
            // These indices use the padding-slot body. The first argument must be an i0.j1_2, or
            // the cast throws.
            3, 4, 9, 11 -> {
                paddingContent(arg1 as i0.j1_2, arg2 as y0.j_2, (arg3 as Number).toInt())
                Unit
            }
            5, 12 -> {
                columnContent(arg1 as i0.c0_2, arg2 as y0.j_2, (arg3 as Number).toInt())
                Unit
            }
            6, 7, 8 -> {
                itemContent(arg1 as j0.d_2, arg2 as y0.j_2, (arg3 as Number).toInt())
                Unit
            }
            // Index 10 draws the store detail only when the store state's c location is non-null.
            // Otherwise it emits nothing.
            10 -> {
                val composer = arg2 as y0.j_2
                val storeState = captured1 as ep.e_2
                val location: StoreLocationResponse? = storeState.c
                if (location != null) {
                    uk.b.G(
                        null, 0, captured2 as StoreLocationsTheme, location, captured3 as ns.u_2,
                        captured4 as StoreLocatorViewModel, storeState, composer, 2396672, 3
                    )
                }
                Unit
            }
            // Index 13 builds a clipped, tinted, clickable column. The skip test is the same 0x51
            // against 16 check used elsewhere.
            13 -> {
                val composer = arg2 as y0.j_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as y0.z_2).I()) {
                    (composer as y0.z_2).e0()
                } else {
                    val modifier = Modifier
                    val cornerRadius = (captured1 as BorderStyle).cornerRadius
                    // The clip shape is built from the border style's cornerRadius through
                    // qc.a_2.E and p0.i_2.a.
                    val clipped = modifier.clip(p0.i_2.a(qc.a_2.E(cornerRadius)))
                    val deleteTintColor: ColorConfig? = (captured2 as ir.r_2 as rn.p0_2).d().deleteTintColor
                    // The delete tint comes from the theme config in captured2, and the fixed hex
                    // string is used when no tint color is configured.
                    val color = deleteTintColor?.color ?: "#FF0000"
                    val sized = jg.a_2.Q0(clipped, color).wrapContentSize().fillMaxHeight()
                    val horizontal = 24f
                    val padded = sized.padding(start = horizontal.dp, end = horizontal.dp)
                    val productModel = captured3 as pt.m_2
                    val state = captured4 as ProductState
                    // The outer click handler is ss.c_2 with 0, and the inner i2_2.a below uses
                    // ss.c_2 with 1. Both hold the same product state and model.
                    val clickable = g9.b.Y0(padded, ss.c_2(0, state, productModel))
                    val arrangement = Arrangement.Center
                    val alignment = rm.b.S
                    val composerImpl = composer as y0.z_2
                    val measurePolicy = d0.LayoutGroupSteps.columnMeasurePolicy(composerImpl, -483455358, arrangement, alignment, composerImpl, -1323940314)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.p()
                    val constructor = e2.ComposeUiNodeCompanion.Constructor
                    val skippable = androidx.compose.ui.layout.a_2.o(clickable)
                    if (composerImpl.a !is y0.d_2) {
                        e1_2.n1()
                        throw NullPointerException()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(constructor)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    // Here the skippable modifier is invoked directly with a u2_2 wrapper, then
                    // the content group is opened with l0. Other cases do this through the
                    // LayoutGroupSteps helpers.
                    skippable.invoke(u2_2(composerImpl), composerImpl, 0)
                    composerImpl.l0(2058660585)
                    // The inner i2_2.a gets a modifier built from a_2.m and i0.w0.Max, plus
                    // ss.y_2.a as content.
                    i2_2.a(
                        ss.c_2(1, state, productModel), androidx.compose.foundation.layout.a_2.m(modifier, i0.w0.Max), false,
                        null, ss.y_2.a, composerImpl, 24624, 12
                    )
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                }
                Unit
            }
            // Index 14 renders one order action button. The flag derivation adds 4 or 2 from
            // g(action) when the low 0xe bits are clear.
            14 -> {
                val action = arg1 as kt.m_2
                val composer = arg2 as y0.j_2
                val changedFlags = (arg3 as Number).toInt()
                val changed = if ((changedFlags and 0xe) == 0) {
                    changedFlags or (if ((composer as y0.z_2).g(action)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changed and 0x5b) == 18 && (composer as y0.z_2).I()) {
                    (composer as y0.z_2).e0()
                } else if (action != kt.m_2.Null) {
                    val buttonLinker = captured2 as ir.d_2
                    val order = captured3 as bs.d_2
                    val model = captured4 as OrdersViewModel
                    // The click handler d0.o0_2 holds the action, button linker, order and view
                    // model. The vertical Padding of 16 is applied through p_2.o2 before
                    // fillMaxWidth.
                    val buttonModifier = kotlin.jvm.internal.p_2.o2(
                        Modifier.clickable(onClick = d0.o0_2(action, buttonLinker, order, model, 11) as () -> Unit),
                        Padding(0, 16, 0, 16)
                    ).fillMaxWidth()
                    // Return uses the label theme text, or the fixed fallback when that text is
                    // null. Cancel uses the cancel_order resource, and any other non-Null action
                    // shows the fixed return text.
                    val text = if (action == kt.m_2.Return) {
                        (captured1 as LabelTheme).text ?: "Return this order"
                    } else if (action == kt.m_2.Cancel) {
                        y.b.b1(R.string.cancel_order, composer)
                    } else {
                        "Return this order"
                    }
                    val theme = captured1 as LabelTheme
                    val currentPadding = theme.padding
                    // The first and third padding values are replaced with 10 and the others are
                    // kept. For example, a padding of (4, 6, 4, 6) becomes (10, 6, 10, 6).
                    val padding = currentPadding.copy(10, currentPadding.component2(), 10, currentPadding.component4())
                    jg.a_2.x0(
                        buttonModifier, null, 0, 0, text, theme.copy(padding = padding), null, null, null, null, false, 0, null,
                        false, null, composer, 262144, 6, 31694
                    )
                }
                Unit
            }
            else -> {
                paddingContent(arg1 as i0.j1_2, arg2 as y0.j_2, (arg3 as Number).toInt())
                Unit
            }
        }
    }
}
