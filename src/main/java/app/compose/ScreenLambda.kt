/*
 * Renders many unrelated screen bodies from one three-argument lambda class: blog, bookings,
 * address form, store locator, transactions, start screen, wishlist, settings rows, account links,
 * basket products, top-bar items and text-field decorations. Kind 0 draws nothing and instead
 * replays recorded slot-table changes. invoke casts its receiver, composer and flags by kind and
 * routes to one of six render methods, and each of those switches on kind again. The untyped
 * fields first, second and third carry the objects each body casts back, so every kind must be
 * built with exactly those types. Every layout follows one fixed sequence: open the Box, Column or
 * Row key, build the measure policy, open the Layout key, capture the key hash and locals, take
 * the M-dependent o or z0 step, set policy, locals and key hash, materialize the modifier, and
 * then close.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose
import kotlin.jvm.internal.Lambda
import y0.*

import account.screen.LinkClickAction
import address.edit.AddOrEditAddressFragment
import addressform.AddressFieldChangeListener
import addressform.AddressFormAction
import addressform.AddressFormState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import basketui.BasketComponents
import blog.BlogFragment
import blog.BlogLambdas
import blog.BlogState
import com.dorravex.android.ui.BookingActivity
import com.dorravex.android.ui.account.storelocator.ScreenAction
import com.dorravex.android.ui.account.storelocator.StoreLocationState
import com.dorravex.android.ui.account.storelocator.StoreLocatorFragment
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.Appointment
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.Customer
import com.dorravex.model.config.Store
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.DropdownTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.booking.AppointmentTheme
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.theme.settings.SettingsThemeItem
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.startscreen.StartScreenTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import com.dorravex.ui.basket.BasketViewModel
import components.FormComponents
import app.product2.ButtonLinker
import configrepo.VennConfigRepository
import app.navigation.Router
import navigation.TopBarStyle
import pickers.PickerContent
import screens.BookingAction
import screens.BookingState
import screens.FragmentAction
import settings.SettingsFragment
import settings.SettingsLambdas
import settings.SettingsOption
import settings.SettingsOptionsState
import app.startscreen.StartFragment
import start.StartFragmentAction
import start.StartScreenCallbacks
import storelist.StoreLocationComponents
import topbar.LinkAction
import transactions.TransactionsFragment
import transactions.TransactionsState
import app.wishlist.WishlistFragment
import wishlist.WishlistItemAction
import wishlist.WishlistState
import app.compose.c_2
import app.compose.d_2
import app.compose.e0_2
import app.compose.j_2
import app.compose.m1_2
import app.compose.q3_2
import app.compose.w2_2
import app.compose.z2_2
import app.compose.z_2
import androidx.compose.runtime.internal.composableLambda
import d0.MeasurePolicies

/**
 * Composable lambda bodies shared by several screens; [kind] selects which body runs.
 * The numeric group keys are those of the inlined Box (733328855), Column (-483455358),
 * Row (693286680) and Layout (-1323940314) calls.
 */
class ScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda(3), Function3 {

    /**
     * Start-screen constructor. The arguments are stored out of order: style goes to first,
     * fragment to second and list to third. That is the layout renderStartScreen casts back, as
     * first to ThemeStyle, second to StartFragment and third to List. Passing them in declaration
     * order through the primary constructor instead would make those casts fail at composition
     * time.
     */
    constructor(style: ThemeStyle?, list: List<*>?, fragment: StartFragment?) : this(style, fragment, list, KIND_START_SCREEN)

    /**
     * Picker constructor for kind 9. firstState and secondState land in first and second, and the
     * list lands in third. This matches the PickerContent(third, first, second, 1) call in the
     * else branch of renderVisibleContent, which reads them back in that order.
     */
    constructor(list: List<*>?, firstState: m1_2?, secondState: m1_2?) : this(firstState, secondState, list, KIND_VISIBLE_CONTENT)

    /**
     * Casts the three untyped arguments according to kind and hands them to the render method that
     * owns that kind; that method then switches on kind again to choose the body. The flags
     * argument is read as a Number and narrowed to Int before it is passed on as the changed
     * value. A kind paired with arguments or fields of the wrong type throws at the first cast,
     * before anything is drawn. Every branch yields Unit, so callers get no result back.
     */
    override fun invoke(
        receiver: Any?,
        composerValue: Any?,
        flags: Any?,
    ): Any =
        when (kind) {
            // Kind 0 draws nothing. The arguments are read as d_2, z2_2 and e0_2, and the fields
            // as a w2_2 table in first, a c_2 anchor in second and a list of Function3 changes in
            // third.
            KIND_INSERT_SLOTS -> {
                val applier = receiver as d_2
                val slots = composerValue as z2_2
                val rememberManager = flags as e0_2
                val slotTable = first as w2_2
                val changes = third as List<*>
                // Apply the recorded changes to the new slot table, then insert it at the anchor.
                val writer = slotTable.h()
                // The finally block makes writer.f() run even when one of the changes throws. The
                // exception still propagates in that case, so the e, u and j calls on slots below
                // are never reached.
                try {
                    val size = changes.size
                    // Changes run strictly in list order, each with the same applier, writer and
                    // rememberManager, and each element must be a Function3 or the cast throws. An
                    // empty list still opens and closes the writer and still performs the
                    // insertion below.
                    for (index in 0 until size) {
                        (changes[index] as Function3).invoke(applier, writer, rememberManager)
                    }
                } finally {
                    writer.f()
                }
                // slots.e() and slots.j() bracket the single u call, which takes the table
                // together with slotTable.d(anchor). The anchor is resolved against the new table,
                // not against slots, and the three calls must stay in this order.
                slots.e()
                val anchor = second as c_2
                slots.u(slotTable, slotTable.d(anchor))
                slots.j()
                Unit
            }
            // Kinds 1 and 2, the blog and booking bodies, have no named constant. They reach
            // renderScreenBody by their literal value, just as the named kinds 4, 5 and 10 do.
            1 -> {
                renderScreenBody(receiver as i0.j1_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            // Kind 2 reads the same i0.j1_2 receiver as kind 1. Only the kind switch inside
            // renderScreenBody tells the two bodies apart.
            2 -> {
                renderScreenBody(receiver as i0.j1_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            // Kind 3 and kind 11 share renderListItem, and both read the receiver as j0.d_2.
            KIND_LIST_ITEM_3 -> {
                renderListItem(receiver as j0.d_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            // The address form goes through renderScreenBody, which hands it on to
            // renderAddressForm.
            KIND_ADDRESS_FORM -> {
                renderScreenBody(receiver as i0.j1_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            KIND_VISIBLE_CONTENT_5 -> {
                renderScreenBody(receiver as i0.j1_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            // Kinds 6, 8 and 9 all read the receiver as c0.n_2 and share renderVisibleContent,
            // which takes only the scope and the composer.
            KIND_HOSTED_CONTENT -> {
                val scope = receiver as c0.n_2
                val composer = composerValue as j_2
                (flags as Number).toInt()
                renderVisibleContent(scope, composer)
                Unit
            }
            // Kind 7, the transactions body, has no named constant either and is routed through
            // renderScreenBody.
            7 -> {
                renderScreenBody(receiver as i0.j1_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            // Kind 8 draws one settings row through renderVisibleContent.
            8 -> {
                val scope = receiver as c0.n_2
                val composer = composerValue as j_2
                (flags as Number).toInt()
                renderVisibleContent(scope, composer)
                Unit
            }
            KIND_VISIBLE_CONTENT -> {
                val scope = receiver as c0.n_2
                val composer = composerValue as j_2
                (flags as Number).toInt()
                renderVisibleContent(scope, composer)
                Unit
            }
            // The start screen uses the fields as laid out by the ThemeStyle constructor.
            KIND_START_SCREEN -> {
                renderScreenBody(receiver as i0.j1_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            KIND_LIST_ITEM -> {
                renderListItem(receiver as j0.d_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            // Kinds 12 and 15 share renderTopBarContent, with an i0.r1_2 receiver.
            KIND_TOP_BAR_2 -> {
                renderTopBarContent(receiver as i0.r1_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            // Kinds 13 and 14 pass the receiver on as a Function2. This is the inner text field
            // that renderTextFieldDecoration places after the placeholder.
            KIND_DECOR_2 -> {
                renderTextFieldDecoration(receiver as Function2<*, *, *>, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            KIND_TEXT_FIELD -> {
                renderTextFieldDecoration(receiver as Function2<*, *, *>, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            KIND_TOP_BAR -> {
                renderTopBarContent(receiver as i0.r1_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
            else -> {
                // Any kind without its own branch lands in renderScreenBody, whose else branch
                // draws the wishlist. An unknown kind therefore renders the wishlist body instead
                // of failing, provided the fields hold wishlist types.
                renderScreenBody(receiver as i0.j1_2, composerValue as j_2, (flags as Number).toInt())
                Unit
            }
        }

    /**
     * Draws the full-screen body for kinds 1, 2, 4, 5, 7 and 10, and through its else branch for
     * any unmatched kind. paddingValues is the i0.j1_2 value the host passes in. Kinds 4 and 10
     * and the else case delegate to private methods; the rest are drawn inline. center and start
     * are read once here and reused by several branches as alignment arguments to the Box and
     * Column policies.
     */
    fun renderScreenBody(
        paddingValues: i0.j1_2,
        composer: j_2,
        changed: Int,
    ) {
        val center = rm.b.t
        val baseModifier = Modifier
        val start = rm.b.P
        when (kind) {
            1 -> {
                // When bits 0xe of changed are clear, the composer is asked about paddingValues
                // through g, and 4 or 2 is merged in. The body is skipped only when the masked
                // result equals 18 and I() holds. With changed 16: g false gives 18, so a skip is
                // possible; g true gives 20, which masks to 16, so the body runs.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as z_2).g(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // padding comes after verticalScroll in the chain, so the host padding lies inside
                // the scrolled content rather than around the viewport. Q0 receives the theme's
                // backgroundColor, which is null when no theme is set.
                val scrollModifier = baseModifier.verticalScroll(androidx.compose.foundation.a_2.m(composer))
                val theme = first as BlogTheme?
                val columnModifier = jg.a_2.Q0(scrollModifier, theme?.backgroundColor).padding(paddingValues)
                // second is the q3_2 holder, not the state itself. The BlogState is read from its
                // value inside the branch so that loading changes reach this body. fragment may be
                // null.
                val blogState = second as q3_2
                val fragment = third as BlogFragment?
                val composerImpl = composer as z_2
                // Outer Column. It opens the Column key, builds the Column policy, opens the
                // Layout key and captures the key hash and locals. Then o receives the Constructor
                // factory when M is set, or z0 is called otherwise. Every Box, Column and Row in
                // this class repeats this same sequence.
                composerImpl.l0(-483455358)
                val verticalArrangement = Arrangement.Top
                val measurePolicy = MeasurePolicies.column(verticalArrangement, start, composerImpl)
                composerImpl.l0(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val content = androidx.compose.ui.layout.a_2.o(columnModifier)
                // hasApplier is computed once and reused for every nested layout in this branch.
                // When the composer's a is not a d_2, e1_2.n1() is called before the node step.
                val hasApplier = composerImpl.a is d_2
                if (!hasApplier) {
                    app.ui.compose3.e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                jg.a_2.k2(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                jg.a_2.k2(composerImpl, localMap, setLocalMap)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                // The key hash setter runs when M is set or when L() differs from the
                // compoundKeyHash captured above. An unchanged hash on reuse skips the update.
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                // When the theme has no blogList, or there is no theme, the whole recent-posts
                // section including its title is left out. The categories column below is drawn in
                // every case.
                val blogList = theme?.blogList
                composerImpl.l0(383724596)
                if (blogList != null) {
                    val text = blogList.title?.text
                    composerImpl.l0(383724706)
                    // The theme title text wins. The most_recent string resource is used only when
                    // the title or its text is null, and it is read inside its own 383724706
                    // group.
                    val title = text ?: y.b.b1(R.string.most_recent, composerImpl)
                    composerImpl.v(false)
                    jg.a_2.K(null, null, 0, 0, title, blogList.title, null, null, null, false, 0, null, false, composerImpl,
                        262144, 0, 8143)
                    // Loading shows a full-width Box holding a single F0 call, aligned with
                    // center. Otherwise the posts are drawn by q0.e1_2.P with a c0.s_2 item lambda
                    // built from the state holder, theme and fragment. Each path opens its own key
                    // before drawing.
                    if ((blogState.value as BlogState).isLoading) {
                        composerImpl.l0(119007392)
                        val loadingModifier = baseModifier.fillMaxWidth(1.0f)
                        composerImpl.l0(733328855)
                        val loadingPolicy = MeasurePolicies.box(rm.b.i, false, composerImpl)
                        composerImpl.l0(-1323940314)
                        val loadingKeyHash = composerImpl.compoundKeyHash
                        val loadingLocalMap = composerImpl.p()
                        val loadingContent = androidx.compose.ui.layout.a_2.o(loadingModifier)
                        if (!hasApplier) {
                            app.ui.compose3.e1_2.n1()
                        }
                        composerImpl.o0()
                        if (composerImpl.M) {
                            composerImpl.o(nodeFactory)
                        } else {
                            composerImpl.z0()
                        }
                        // setMeasurePolicyAndLocals performs both setter calls that the outer
                        // column makes one at a time, with the same setters.
                        d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, loadingPolicy, setMeasurePolicy, composerImpl,
                            loadingLocalMap, setLocalMap)
                        if (composerImpl.M || composerImpl.L() != loadingKeyHash) {
                            x7.LayoutNodeSteps.updateCompositeKeyHash(loadingKeyHash, composerImpl, loadingKeyHash, setKeyHash)
                        }
                        d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, loadingContent, composerImpl, 0, 2058660585)
                        kotlin.jvm.internal.p_2.F0(androidx.compose.foundation.layout.b.a.a(baseModifier, center), null,
                            composerImpl, 0, 2)
                        // This run of v calls mirrors the l0, o0 and node steps made since the
                        // 119007392 key. Every loading Box in this class ends with the same
                        // five-call tail. Adding or removing a layout in this branch means
                        // changing the tail as well.
                        composerImpl.v(false)
                        composerImpl.v(true)
                        composerImpl.v(false)
                        composerImpl.v(false)
                        composerImpl.v(false)
                    } else {
                        composerImpl.l0(119007865)
                        // The list padding takes the theme's top, right and bottom values, with
                        // 0.0f in the first slot; the final 1 is passed to a_2.c as is. c0.s_2 is
                        // given the holder, so items see the current state when they draw.
                        val paddingEnd = blogList.padding.right
                        q0.e1_2.P(null, null,
                            androidx.compose.foundation.layout.a_2.c(0.0f, blogList.padding.top, paddingEnd,
                                blogList.padding.bottom, 1), false, null, null, null, false,
                            c0.s_2(blogState, theme, fragment, 17), composerImpl, 0, 251)
                        composerImpl.v(false)
                    }
                }
                composerImpl.v(false)
                // The categories column is drawn whether or not blogList exists. It opens the
                // Column key again, nested inside the outer column.
                val categoriesModifier = baseModifier.fillMaxWidth(1.0f)
                composerImpl.l0(-483455358)
                val categoriesPolicy = MeasurePolicies.column(verticalArrangement, start, composerImpl)
                composerImpl.l0(-1323940314)
                val categoriesKeyHash = composerImpl.compoundKeyHash
                val categoriesLocalMap = composerImpl.p()
                val categoriesContent = androidx.compose.ui.layout.a_2.o(categoriesModifier)
                if (!hasApplier) {
                    app.ui.compose3.e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, categoriesPolicy, setMeasurePolicy, composerImpl,
                    categoriesLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.L() != categoriesKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(categoriesKeyHash, composerImpl, categoriesKeyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, categoriesContent, composerImpl, 0, 2058660585)
                val headerText = theme?.headers?.text
                composerImpl.l0(119009410)
                // The header text falls back to the categories string resource when the theme or
                // its headers text is null. The headers style is still passed and may be null.
                val header = headerText ?: y.b.b1(R.string.categories, composerImpl)
                composerImpl.v(false)
                jg.a_2.K(null, null, 0, 0, header, theme?.headers, null, null, null, false, 0, null, false, composerImpl,
                    262144, 0, 8143)
                val listModifier = baseModifier.fillMaxWidth(1.0f)
                // Category items come from BlogLambdas.categoryItem with an e2.a_2(fragment, 26)
                // action. fragment may be null here, since it was cast to BlogFragment?.
                gc.b.c(BlogLambdas.categoryItem, listModifier, e2.a_2(fragment, 26), composerImpl, 54, 0)
                // The two endGroups runs close the categories column first and then the outer
                // column, in reverse order of opening.
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                return
            }

            // Booking body. first is the AppointmentTheme, second the BookingState and third a
            // non-null BookingActivity, which is used for store lookups and click actions.
            2 -> {
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as z_2).g(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // The booking body fills the screen, applies the host padding and then a fixed hex
                // background parsed by p_2.i1. Its direct children are spaced 12dp apart.
                val screenModifier = baseModifier.fillMaxSize().padding(paddingValues)
                    .background(Color(kotlin.jvm.internal.p_2.i1("#F3F3F3")))
                val screenArrangement = Arrangement.spacedBy(12f.dp)
                val theme = first as AppointmentTheme?
                val bookingState = second as BookingState?
                val activity = third as BookingActivity
                val composerImpl = composer as z_2
                composerImpl.l0(-483455358)
                val measurePolicy = MeasurePolicies.column(screenArrangement, start, composerImpl)
                composerImpl.l0(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val content = androidx.compose.ui.layout.a_2.o(screenModifier)
                val hasApplier = composerImpl.a is d_2
                if (!hasApplier) {
                    app.ui.compose3.e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                jg.a_2.k2(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                jg.a_2.k2(composerImpl, localMap, setLocalMap)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                // The first child of the column is a full-width a_2.d element, drawn before the
                // upcoming section.
                androidx.compose.foundation.layout.a_2.d(baseModifier.fillMaxWidth(1.0f),
                    composerImpl, 6)
                // The upcoming and previous sections share a white full-width background, 16dp
                // horizontal padding and 8dp spacing. horizontalPadding and itemSpacing are later
                // reused as element sizes.
                val sectionModifier = baseModifier.fillMaxWidth(1.0f).background(Color.White)
                val horizontalPadding = 16f
                val upcomingModifier = sectionModifier.padding(horizontal = horizontalPadding.dp)
                val itemSpacing = 8f
                val upcomingArrangement = Arrangement.spacedBy(itemSpacing.dp)
                composerImpl.l0(-483455358)
                val upcomingPolicy = MeasurePolicies.column(upcomingArrangement, start, composerImpl)
                composerImpl.l0(-1323940314)
                val upcomingKeyHash = composerImpl.compoundKeyHash
                val upcomingLocalMap = composerImpl.p()
                val upcomingContent = androidx.compose.ui.layout.a_2.o(upcomingModifier)
                if (!hasApplier) {
                    app.ui.compose3.e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, upcomingPolicy, setMeasurePolicy, composerImpl,
                    upcomingLocalMap, setLocalMap)
                if (composerImpl.M || composerImpl.L() != upcomingKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(upcomingKeyHash, composerImpl, upcomingKeyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, upcomingContent, composerImpl, 0, 2058660585)
                val upcomingLabel = theme?.label
                composerImpl.l0(-1983521030)
                // The "UPCOMING" header is drawn only when the theme has a label style. The rows
                // below are drawn regardless of that.
                if (upcomingLabel != null) {
                    jg.a_2.x0(null, null, 0, 0, "UPCOMING", upcomingLabel, null, null, null, null, false, 0, null, false,
                        null, composerImpl, 286720, 0, 32719)
                }
                composerImpl.v(false)
                val upcoming = bookingState?.upcoming
                composerImpl.l0(-1319531321)
                // A null upcoming list, or a null bookingState, draws no rows. The -1319531321 key
                // is still opened and closed.
                if (upcoming != null) {
                    upcoming.forEachIndexed { index, item ->
                        val appointment = item as Appointment
                        androidx.compose.foundation.layout.a_2.d(
                            baseModifier.size(itemSpacing.dp), composerImpl, 6)
                        jg.a_2.x0(null, null, 0, 0,
                            appointment.locationName + " \n" + appointment.date + " \u30fb " +
                                appointment.time + " \u30fb " + appointment.duration + " MIN",
                            theme?.text, null, null, null, null, false, 0, null,
                            false, null, composerImpl, 262144, 0, 32719)
                        // Matches the appointment's locationId against every store in appConfig
                        // and takes the first match. With no match, links is null and no link rows
                        // are drawn. The lookup is repeated for every appointment on every
                        // composition, and vennConfig must be a VennConfigRepository or the cast
                        // throws.
                        val store = ((activity.vennConfig as VennConfigRepository).appConfig().stores as Iterable<*>)
                            .firstOrNull { (it as Store).id == appointment.locationId } as Store?
                        val links: List<LinkConfig>? = store?.links
                        composerImpl.l0(-1983519600)
                        if (links != null) {
                            for (config in links) {
                                // Each link title gets a fixed prefix and the theme's linkTheme.
                                // Its click modifier wraps vm.c_2(10, activity, config), built
                                // separately for each link.
                                val linkTitle = "\u25b6  " + config.title
                                val linkTheme = theme?.linkTheme
                                jg.a_2.x0(g9.b.Y0(baseModifier, vm.c_2(10, activity, config)), null, 0, 0, linkTitle,
                                    linkTheme, null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 0,
                                    32718)
                            }
                        }
                        composerImpl.v(false)
                        androidx.compose.foundation.layout.a_2.d(
                            baseModifier.size(itemSpacing.dp), composerImpl, 6)
                        // The e0_2.k call with full width and black is made for every row except
                        // the one whose index equals ow.a0_2.g(upcoming). Each row is also framed
                        // by two 8dp a_2.d elements.
                        if (index != ow.a0_2.g(upcoming)) {
                            kotlinx.coroutines.e0_2.k(baseModifier.fillMaxWidth(1.0f),
                                Color.Black.value.toLong(), 0.0f, 0.0f, composerImpl, 54, 12)
                        }
                    }
                }
                // This closes the upcoming column. The previous section then opens a new, sibling
                // column under the same outer column.
                x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
                composerImpl.v(false)
                val previousModifier = baseModifier.fillMaxWidth(1.0f).background(Color.White)
                    .padding(horizontal = horizontalPadding.dp)
                val previousArrangement = Arrangement.spacedBy(itemSpacing.dp)
                composerImpl.l0(-483455358)
                val previousPolicy = MeasurePolicies.column(previousArrangement, start, composerImpl)
                composerImpl.l0(-1323940314)
                val previousKeyHash = composerImpl.compoundKeyHash
                val previousLocalMap = composerImpl.p()
                val previousNodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val previousContent = androidx.compose.ui.layout.a_2.o(previousModifier)
                if (!hasApplier) {
                    app.ui.compose3.e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(previousNodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, previousPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, previousLocalMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val previousSetKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != previousKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(previousKeyHash, composerImpl, previousKeyHash, previousSetKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, previousContent, composerImpl, 0, 2058660585)
                // ColumnScopeHolder.instance supplies the a call used later to build the modifier
                // of the element placed before the button.
                val columnScope = i0.ColumnScopeHolder.instance
                val previousLabel = theme?.label
                // The "PREVIOUS" header follows the same rule as "UPCOMING": it is drawn only when
                // the theme's label style is non-null.
                composerImpl.l0(-1983517648)
                if (previousLabel != null) {
                    jg.a_2.x0(null, null, 0, 0, "PREVIOUS", previousLabel, null, null, null, null, false, 0, null, false,
                        null, composerImpl, 286720, 0, 32719)
                }
                composerImpl.v(false)
                val previous = bookingState?.previous
                composerImpl.l0(-1983517413)
                // Previous appointments reuse the upcoming row text and separators but do no store
                // lookup, so they never get link rows.
                if (previous != null) {
                    previous.forEachIndexed { index, item ->
                        val appointment = item as Appointment
                        androidx.compose.foundation.layout.a_2.d(
                            baseModifier.size(itemSpacing.dp), composerImpl, 6)
                        jg.a_2.x0(null, null, 0, 0,
                            appointment.locationName + " \n" + appointment.date + " \u30fb " +
                                appointment.time + " \u30fb " + appointment.duration + " MIN",
                            theme?.text, null, null, null, null, false, 0, null,
                            false, null, composerImpl, 262144, 0, 32719)
                        androidx.compose.foundation.layout.a_2.d(
                            baseModifier.size(itemSpacing.dp), composerImpl, 6)
                        if (index != ow.a0_2.g(previous)) {
                            kotlinx.coroutines.e0_2.k(baseModifier.fillMaxWidth(1.0f),
                                Color.Black.value.toLong(), 0.0f, 0.0f, composerImpl, 54, 12)
                        }
                    }
                }
                composerImpl.v(false)
                // This a_2.d element sits between the previous list and the button. Its modifier
                // is columnScope.a(baseModifier, 1.0f, true).
                androidx.compose.foundation.layout.a_2.d(columnScope.a(baseModifier, 1.0f, true), composerImpl, 0)
                val buttonTheme = theme?.button
                composerImpl.l0(-1983515889)
                // "BOOK NEW APPOINTMENT" appears, clickable through BookingAction(activity, 2),
                // only when the theme defines a button style. A 16dp a_2.d element follows it in
                // either case.
                if (buttonTheme != null) {
                    jg.a_2.x0(g9.b.Y0(baseModifier, BookingAction(activity, 2)), null, 0, 0, "BOOK NEW APPOINTMENT",
                        buttonTheme, null, null, null, null, false, 0, null, false, null, composerImpl, 286720, 0, 32718)
                }
                composerImpl.v(false)
                androidx.compose.foundation.layout.a_2.d(
                    baseModifier.size(horizontalPadding.dp), composerImpl, 6)
                // The closing run ends the previous column and then the outer column. Its shape
                // must match the groups opened at the start of this branch.
                composerImpl.v(false)
                composerImpl.v(true)
                composerImpl.v(false)
                x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
                composerImpl.v(false)
                return
            }

            KIND_ADDRESS_FORM -> {
                renderAddressForm(paddingValues, composer, changed)
                return
            }

            KIND_VISIBLE_CONTENT_5 -> {
                // Kinds 5 and 7, and the wishlist, use a different skip test: (changed and 0x51)
                // == 16. With changed 16 the test holds and I() decides. With 17 or 80 it fails
                // and the body runs.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // first holds the q3_2 holder. Its value is read once and compared by equality for
                // Loading and Failure and by type for Success. The Success branch reads it again
                // from the holder.
                val locationState = first as q3_2
                val value = locationState.value as StoreLocationState?
                if (value == StoreLocationState.Loading) {
                    val composerImpl = composer as z_2
                    composerImpl.l0(-394554017)
                    val boxModifier = baseModifier.fillMaxSize()
                    val fragment = second as StoreLocatorFragment
                    // boxMeasurePolicy takes both the Box key and the Layout key, so this path
                    // opens both groups in one call. The Failure path makes the two l0 calls
                    // itself.
                    val boxPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, center, false, composerImpl, -1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.p()
                    val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                    val content = androidx.compose.ui.layout.a_2.o(boxModifier)
                    if (composerImpl.a !is d_2) {
                        app.ui.compose3.e1_2.n1()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                    // The loading colour comes from the fragment's vennConfig theme. vennConfig
                    // must be a VennConfigRepository or the cast throws.
                    val vennConfig = fragment.vennConfig
                    kotlin.jvm.internal.p_2.F0(null,
                        (vennConfig as VennConfigRepository).theme().loadingIndicatorColor.color, composerImpl, 0, 1)
                    composerImpl.v(false)
                    composerImpl.v(true)
                    composerImpl.v(false)
                    composerImpl.v(false)
                    composerImpl.v(false)
                } else if (value == StoreLocationState.Failure) {
                    // The Failure branch builds the same full-size centred Box as Loading but
                    // opens its keys by hand, and shows text instead of F0.
                    val composerImpl = composer as z_2
                    composerImpl.l0(-394553684)
                    val boxModifier = baseModifier.fillMaxSize()
                    composerImpl.l0(733328855)
                    val boxPolicy = MeasurePolicies.box(center, false, composerImpl)
                    composerImpl.l0(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.p()
                    val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                    val content = androidx.compose.ui.layout.a_2.o(boxModifier)
                    if (composerImpl.a !is d_2) {
                        app.ui.compose3.e1_2.n1()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                    // The failure message is a fixed English string, not a string resource.
                    app.ui.layout.MaterialTextCalls.text("Something went wrong. Please try again later.", null, 0L, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 131070)
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    composerImpl.v(false)
                } else if (value is StoreLocationState.Success) {
                    val composerImpl = composer as z_2
                    composerImpl.l0(-394553376)
                    val fragment = second as StoreLocatorFragment
                    // onStoresDisplayed runs on every composition of the Success branch,
                    // recompositions included. It runs before the theme check, so it is called
                    // even when no theme is set.
                    fragment.viewModel.onStoresDisplayed()
                    val theme = third as StoreLocationsTheme?
                    if (theme != null) {
                        val success = locationState.value as StoreLocationState.Success
                        val model = fragment.viewModel
                        val router = fragment.router
                        val resourceProvider = fragment.resourceProvider
                        // StoreLocations receives the Success value, the theme, and the view
                        // model, router and resource provider taken from the fragment.
                        StoreLocationComponents.StoreLocations(theme, success, model, router, resourceProvider,
                            composerImpl, 37448)
                    }
                    composerImpl.v(false)
                } else {
                    // Any other value, including null, draws nothing. Only the -394552783 key and
                    // its matching v(false) are emitted.
                    val composerImpl = composer as z_2
                    composerImpl.l0(-394552783)
                    composerImpl.v(false)
                }
                return
            }

            7 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Unlike kind 5, first is the TransactionsState itself, not a holder. Since first
                // is a val, a new state needs a new lambda instance. third is the fragment and
                // second the theme.
                val transactionsState = first as TransactionsState?
                if (transactionsState == TransactionsState.Loading) {
                    val composerImpl = composer as z_2
                    composerImpl.l0(1459969757)
                    val boxModifier = baseModifier.fillMaxSize()
                    // The fragment is needed only here, for the loading colour, and it must be a
                    // TransactionsFragment.
                    val fragment = third as TransactionsFragment
                    val boxPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, center, false, composerImpl, -1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.p()
                    val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                    val content = androidx.compose.ui.layout.a_2.o(boxModifier)
                    if (composerImpl.a !is d_2) {
                        app.ui.compose3.e1_2.n1()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                    // The loading colour is taken the same way as in the store locator, from the
                    // fragment's VennConfigRepository theme.
                    kotlin.jvm.internal.p_2.F0(null,
                        (fragment.vennConfig as VennConfigRepository).theme().loadingIndicatorColor.color,
                        composerImpl, 0, 1)
                    composerImpl.v(false)
                    composerImpl.v(true)
                    composerImpl.v(false)
                    composerImpl.v(false)
                    composerImpl.v(false)
                } else if (transactionsState == TransactionsState.Error) {
                    val composerImpl = composer as z_2
                    composerImpl.l0(1459970177)
                    val boxModifier = baseModifier.fillMaxSize()
                    composerImpl.l0(733328855)
                    val boxPolicy = MeasurePolicies.box(center, false, composerImpl)
                    composerImpl.l0(-1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.p()
                    val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                    val content = androidx.compose.ui.layout.a_2.o(boxModifier)
                    if (composerImpl.a !is d_2) {
                        app.ui.compose3.e1_2.n1()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                    // The error text here is fixed and differs from the store-locator message.
                    app.ui.layout.MaterialTextCalls.text("Something went wrong", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composerImpl, 6, 0, 131070)
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    composerImpl.v(false)
                } else if (transactionsState is TransactionsState.Success) {
                    val composerImpl = composer as z_2
                    composerImpl.l0(1459970554)
                    val theme = second as TransactionsTheme?
                    if (theme != null) {
                        // With a null theme, the Success branch draws nothing but still opens and
                        // closes its key.
                        FormComponents.TransactionsList(transactionsState, theme, composerImpl, 72)
                    }
                    composerImpl.v(false)
                } else {
                    // States other than Loading, Error and Success, null included, emit only the
                    // 1459970762 key.
                    val composerImpl = composer as z_2
                    composerImpl.l0(1459970762)
                    composerImpl.v(false)
                }
                return
            }

            KIND_START_SCREEN -> {
                renderStartScreen(paddingValues, composer, changed)
                return
            }

            else -> {
                // Reached for kinds that have no branch in invoke, and so also for kinds with no
                // branch here.
                renderWishlistContent(paddingValues, composer, changed)
                return
            }
        }
    }

    /**
     * Draws the add-or-edit address screen: a themed Box holding a scrolling Column of text
     * fields, a default-address checkbox row, and save and discard buttons. Field values come from
     * the AddressFormState in the q3_2 holder in second. Edits go back to the fragment's viewModel
     * through AddressFieldChangeListener, and the buttons act on the fragment through
     * AddressFormAction and vm.c_2.
     */
    private fun renderAddressForm(
        paddingValues: i0.j1_2,
        composer: j_2,
        changed: Int,
    ) {
        // The skip test is the same as for the blog and booking bodies: g on paddingValues fills
        // bits 0xe when they are clear, then the result is masked with 0x5b and compared with 18.
        if (((if ((changed and 0xe) == 0) changed or (if ((composer as z_2).g(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
            val composerImpl = composer as z_2
            if (composerImpl.I()) {
                composerImpl.e0()
                return
            }
        }
        val baseModifier = Modifier
        val fillModifier = baseModifier.fillMaxSize()
        val addressesTheme = first as AddressesTheme?
        val backgroundColor = addressesTheme?.backgroundColor?.color
        // The background colour and host padding are applied first, and p_2.o2 then receives the
        // theme margin, which may be null. A null addressesTheme leaves the colour null too.
        val boxModifier = kotlin.jvm.internal.p_2.o2(
            jg.a_2.Q0(fillModifier, backgroundColor).padding(paddingValues),
            addressesTheme?.margin
        )
        val formState = second as q3_2
        val fragment = third as AddOrEditAddressFragment
        val composerImpl = composer as z_2
        composerImpl.l0(733328855)
        val boxPolicy = MeasurePolicies.box(rm.b.i, false, composerImpl)
        composerImpl.l0(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.p()
        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
        val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
        val hasApplier = composerImpl.a is d_2
        if (!hasApplier) {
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
        val setLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
        jg.a_2.k2(composerImpl, localMap, setLocalMap)
        val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
        if (composerImpl.M || composerImpl.L() != keyHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        // The node content and its 2058660585 key are written out step by step here rather than
        // through applyMaterializerThenGroup. The order must stay: materialize, then open the key.
        boxContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
        composerImpl.l0(2058660585)
        // The inner column scrolls inside the fixed Box, so the margin and background set on the
        // Box stay in place while the fields move.
        val columnModifier = baseModifier.verticalScroll(androidx.compose.foundation.a_2.m(composerImpl))
        composerImpl.l0(-483455358)
        val columnPolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, composerImpl)
        composerImpl.l0(-1323940314)
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocalMap = composerImpl.p()
        val columnContent = androidx.compose.ui.layout.a_2.o(columnModifier)
        if (!hasApplier) {
            app.ui.compose3.e1_2.n1()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        d0.LayoutGroupSteps.setMeasurePolicyAndLocals(composerImpl, "composer", composerImpl, columnPolicy, setMeasurePolicy, composerImpl, columnLocalMap,
            setLocalMap)
        if (composerImpl.M || composerImpl.L() != columnKeyHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        // materializeThenGroups also opens the 1039551773 key that wraps the field loop. That key
        // is closed by the v(false) right after the loop.
        d0.LayoutGroupSteps.materializeThenGroups(0, columnContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585, 1039551773)
        // Fields are drawn in the order the state lists them. The label and the listener index
        // depend on the field type's enum ordinal, so reordering that enum relabels the fields. A
        // type with an ordinal above 7 draws nothing, and a duplicated type is drawn twice.
        for (field in (formState.value as AddressFormState).fields) {
            when (field.type.ordinal) {
                0 -> {
                    composerImpl.l0(491618627)
                    val textFieldTheme = addressesTheme?.textField
                    val label = y.b.b1(R.string.first_name, composerImpl)
                    val placeholderTheme = addressesTheme?.placeholder
                    val model = fragment.viewModel
                    // The listener index equals the ordinal, so the view model is told which field
                    // changed by that number alone. The values 520 and 32 are passed through
                    // unchanged.
                    FormComponents.ThemedTextField(textFieldTheme, label, placeholderTheme, field,
                        AddressFieldChangeListener(model, 0), null, composerImpl, 520, 32)
                    composerImpl.v(false)
                }
                1 -> {
                    composerImpl.l0(491619145)
                    val textFieldTheme = addressesTheme?.textField
                    val label = y.b.b1(R.string.last_name, composerImpl)
                    val placeholderTheme = addressesTheme?.placeholder
                    val model = fragment.viewModel
                    FormComponents.ThemedTextField(textFieldTheme, label, placeholderTheme, field,
                        AddressFieldChangeListener(model, 1), null, composerImpl, 520, 32)
                    composerImpl.v(false)
                }
                2 -> {
                    composerImpl.l0(491619663)
                    val textFieldTheme = addressesTheme?.textField
                    val label = y.b.b1(R.string.address_1, composerImpl)
                    val placeholderTheme = addressesTheme?.placeholder
                    val model = fragment.viewModel
                    FormComponents.ThemedTextField(textFieldTheme, label, placeholderTheme, field,
                        AddressFieldChangeListener(model, 2), null, composerImpl, 520, 32)
                    composerImpl.v(false)
                }
                3 -> {
                    composerImpl.l0(491620181)
                    val textFieldTheme = addressesTheme?.textField
                    val label = y.b.b1(R.string.address_2, composerImpl)
                    val placeholderTheme = addressesTheme?.placeholder
                    val model = fragment.viewModel
                    FormComponents.ThemedTextField(textFieldTheme, label, placeholderTheme, field,
                        AddressFieldChangeListener(model, 3), null, composerImpl, 520, 32)
                    composerImpl.v(false)
                }
                4 -> {
                    composerImpl.l0(491620693)
                    val textFieldTheme = addressesTheme?.textField
                    val label = y.b.b1(R.string.city, composerImpl)
                    val placeholderTheme = addressesTheme?.placeholder
                    val model = fragment.viewModel
                    FormComponents.ThemedTextField(textFieldTheme, label, placeholderTheme, field,
                        AddressFieldChangeListener(model, 4), null, composerImpl, 520, 32)
                    composerImpl.v(false)
                }
                5 -> {
                    composerImpl.l0(491621202)
                    val textFieldTheme = addressesTheme?.textField
                    val label = y.b.b1(R.string.state_province, composerImpl)
                    val placeholderTheme = addressesTheme?.placeholder
                    val model = fragment.viewModel
                    FormComponents.ThemedTextField(textFieldTheme, label, placeholderTheme, field,
                        AddressFieldChangeListener(model, 5), null, composerImpl, 520, 32)
                    composerImpl.v(false)
                }
                6 -> {
                    composerImpl.l0(491621719)
                    val textFieldTheme = addressesTheme?.textField
                    val label = y.b.b1(R.string.postal_zip_code, composerImpl)
                    val placeholderTheme = addressesTheme?.placeholder
                    val model = fragment.viewModel
                    FormComponents.ThemedTextField(textFieldTheme, label, placeholderTheme, field,
                        AddressFieldChangeListener(model, 6), null, composerImpl, 520, 32)
                    composerImpl.v(false)
                }
                7 -> {
                    composerImpl.l0(491622241)
                    val textFieldTheme = addressesTheme?.textField
                    val label = y.b.b1(R.string.country, composerImpl)
                    val placeholderTheme = addressesTheme?.placeholder
                    val model = fragment.viewModel
                    FormComponents.ThemedTextField(textFieldTheme, label, placeholderTheme, field,
                        AddressFieldChangeListener(model, 7), q0.v0(0, 0, 7, 7), composerImpl, 520, 0)
                    composerImpl.v(false)
                }
                else -> {
                    // An unmatched ordinal still opens and closes its own key, so the loop emits
                    // one key for every field.
                    composerImpl.l0(491622924)
                    composerImpl.v(false)
                }
            }
        }
        composerImpl.v(false)
        // The whole row is clickable through AddressFormAction(fragment, 1), so a tap on the image
        // or on the message does the same thing. The checkbox theme's padding is chained after the
        // click modifier.
        val clickableRow = g9.b.Y0(baseModifier.fillMaxWidth(1.0f), AddressFormAction(fragment, 1))
        val checkboxPadding = addressesTheme?.defaultCheckbox?.padding
        val rowModifier = kotlin.jvm.internal.p_2.o2(clickableRow, checkboxPadding)
        val verticalAlignment = rm.b.L
        composerImpl.l0(693286680)
        val rowPolicy = MeasurePolicies.row(Arrangement.Start, verticalAlignment, composerImpl)
        composerImpl.l0(-1323940314)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocalMap = composerImpl.p()
        val rowNodeFactory = e2.ComposeUiNodeCompanion.Constructor
        val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
        if (!hasApplier) {
            app.ui.compose3.e1_2.n1()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(rowNodeFactory)
        } else {
            composerImpl.z0()
        }
        jg.a_2.k2(composerImpl, rowPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
        jg.a_2.k2(composerImpl, rowLocalMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
        val rowSetKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
        if (composerImpl.M || composerImpl.L() != rowKeyHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
        }
        rowContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
        composerImpl.l0(2058660585)
        // The image follows isDefault: the selected image when true, the unselected one otherwise.
        // A missing theme or image yields an empty url and a null image passed to y.c_2.I.
        val checkboxImage = if ((formState.value as AddressFormState).isDefault) {
            addressesTheme?.defaultCheckbox?.selected
        } else {
            addressesTheme?.defaultCheckbox?.unselected
        }
        val url = checkboxImage?.url ?: ""
        y.c_2.I(baseModifier, url, checkboxImage, false, null, false, null, null, composerImpl, 518, 248)
        // The message text falls back to an empty string, and its style object is passed on even
        // when null.
        val message = addressesTheme?.defaultCheckbox?.message?.text ?: ""
        val messageTheme = addressesTheme?.defaultCheckbox?.message
        jg.a_2.x0(baseModifier.fillMaxWidth(1.0f), null, 0, 0, message, messageTheme, null,
            null, null, null, false, 0, null, false, null, composerImpl, 262150, 0, 32718)
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        val saveModifier = baseModifier.fillMaxWidth(1.0f)
        val saveText = addressesTheme?.saveButton?.text ?: ""
        val saveTheme = addressesTheme?.saveButton
        // isLoading from the same state is passed to the save button. Its click handler vm.c_2(18,
        // fragment, formState) receives the holder, not a snapshot of the state.
        val isLoading = (formState.value as AddressFormState).isLoading
        jg.a_2.K(saveModifier, null, 0, 0, saveText, saveTheme, null, null, vm.c_2(18, fragment, formState), false, 0,
            null, isLoading, composerImpl, 262150, 0, 3790)
        val discardModifier = baseModifier.fillMaxWidth(1.0f)
        val discardText = addressesTheme?.discardButton?.text ?: ""
        // Discard uses AddressFormAction(fragment, 2) and always passes false where save passes
        // isLoading.
        jg.a_2.K(discardModifier, null, 0, 0, discardText, addressesTheme?.discardButton, null, null,
            AddressFormAction(fragment, 2), false, 0, null, false, composerImpl, 262150, 0, 7886)
        // The first endGroups closes the scrolling column and the second closes the outer Box.
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
    }

    /**
     * Draws the start screen column. It relies on the field layout set by the ThemeStyle, List and
     * StartFragment constructor.
     */
    private fun renderStartScreen(
        paddingValues: i0.j1_2,
        composer: j_2,
        changed: Int,
    ) {
        if (((if ((changed and 0xe) == 0) changed or (if ((composer as z_2).g(paddingValues)) 4 else 2) else changed) and 0x5b) == 18) {
            val composerImpl = composer as z_2
            if (composerImpl.I()) {
                composerImpl.e0()
                return
            }
        }
        val fillModifier = Modifier.fillMaxSize()
        val layoutDirection = x2.m_2.Ltr
        // Start and end padding come from paddingValues resolved with a fixed Ltr direction, and
        // the bottom comes from paddingValues.d. No top padding is applied here.
        val columnModifier = fillModifier.padding(
            start = androidx.compose.foundation.layout.a_2.h(paddingValues, layoutDirection).dp,
            end = androidx.compose.foundation.layout.a_2.g(paddingValues, layoutDirection).dp, bottom = paddingValues.d.dp
        )
        // first must be a non-null ThemeStyle and second a non-null StartFragment; only the item
        // list in third may be null.
        val themeStyle = first as ThemeStyle
        val items = third as List<*>?
        val fragment = second as StartFragment
        val composerImpl = composer as z_2
        composerImpl.l0(-483455358)
        val columnPolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, composerImpl)
        composerImpl.l0(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.p()
        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
        val content = androidx.compose.ui.layout.a_2.o(columnModifier)
        if (composerImpl.a !is d_2) {
            app.ui.compose3.e1_2.n1()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        jg.a_2.k2(composerImpl, columnPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
        jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
        val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
        if (composerImpl.M || composerImpl.L() != keyHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        // content is invoked before the 2058660585 key is opened, the same order used in
        // renderAddressForm.
        content.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
        composerImpl.l0(2058660585)
        val style = themeStyle.style
        val theme = themeStyle.theme as StartScreenTheme?
        val viewModel = fragment.mainViewModel
        val media3Cache = fragment.media3Cache
        // All content comes from jg.a_2.h0. It receives the style and theme from the ThemeStyle,
        // the item list, the fragment's mainViewModel and media3Cache, StartScreenCallbacks on
        // startViewModel, and StartFragmentAction 0 and 1.
        jg.a_2.h0(style, theme, items, viewModel, media3Cache, StartScreenCallbacks(fragment.startViewModel),
            StartFragmentAction(fragment, 0), StartFragmentAction(fragment, 1), composerImpl, 37440)
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
    }

    /**
     * Draws the wishlist: a full-screen loader while isLoading is set, otherwise one of two bodies
     * depending on whether the item list is empty. first must be a ThemeStyle, second a
     * WishlistFragment and third the q3_2 holder.
     */
    private fun renderWishlistContent(
        paddingValues: i0.j1_2,
        composer: j_2,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as z_2
            if (composerImpl.I()) {
                composerImpl.e0()
                return
            }
        }
        val wishlistState = third as q3_2
        // isLoading takes priority over the item list, so a loading state that already has items
        // still shows only the loader.
        val isLoading = (wishlistState.value as WishlistState).isLoading
        val fragment = second
        if (isLoading) {
            val composerImpl = composer as z_2
            composerImpl.l0(218271446)
            val boxModifier = Modifier.fillMaxSize()
            val center = rm.b.t
            val wishlistFragment = fragment as WishlistFragment
            val boxPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, center, false, composerImpl, -1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.p()
            val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
            val content = androidx.compose.ui.layout.a_2.o(boxModifier)
            if (composerImpl.a !is d_2) {
                app.ui.compose3.e1_2.n1()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            jg.a_2.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
            jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.M || composerImpl.L() != keyHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // materialize opens the 2058660585 key after the modifier content, the same pairing
            // applyMaterializerThenGroup performs in the other loading Boxes.
            x7.LayoutNodeSteps.materialize(0, content, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val vennConfig = wishlistFragment.vennConfig
            kotlin.jvm.internal.p_2.F0(null, (vennConfig as VennConfigRepository).theme().loadingIndicatorColor.color,
                composerImpl, 0, 1)
            composerImpl.v(false)
            composerImpl.v(true)
            composerImpl.v(false)
            composerImpl.v(false)
            composerImpl.v(false)
        } else {
            val composerImpl = composer as z_2
            composerImpl.l0(218271823)
            // For an empty list, x2.g_2.z receives the productCardProvider, buttonLinker and
            // FragmentAction(fragment, 27). For a non-empty list, y.b.w receives vennConfig,
            // typefaces, analytics, ScreenAction 19 and a WishlistItemAction on the view model.
            val isEmpty = (wishlistState.value as WishlistState).items.isEmpty()
            if (isEmpty) {
                composerImpl.l0(218271880)
                val themeStyle = first as ThemeStyle
                val style = themeStyle.style
                val wishlistFragment = fragment as WishlistFragment
                val productCardProvider = wishlistFragment.productCardProvider
                val theme = themeStyle.theme as WishlistTheme?
                val state = wishlistState.value as WishlistState
                val interactionListener = wishlistFragment.interactionListener
                val buttonLinker = wishlistFragment.buttonLinker
                x2.g_2.z(style, productCardProvider, theme, state, interactionListener, buttonLinker,
                    FragmentAction(wishlistFragment, 27), composerImpl, 299584)
                composerImpl.v(false)
            } else {
                composerImpl.l0(218272589)
                val themeStyle = first as ThemeStyle
                val style = themeStyle.style
                val wishlistFragment = fragment as WishlistFragment
                val vennConfig = wishlistFragment.vennConfig
                val theme = themeStyle.theme as WishlistTheme?
                val state = wishlistState.value as WishlistState
                val interactionListener = wishlistFragment.interactionListener
                val typefaces = wishlistFragment.typefaces
                val analytics = wishlistFragment.analytics
                y.b.w(style, vennConfig, theme, state, interactionListener, typefaces, analytics,
                    ScreenAction(wishlistFragment, 19), WishlistItemAction(wishlistFragment.viewModel), composerImpl,
                    2396736)
                composerImpl.v(false)
            }
            // Closes the 218271823 key opened for the not-loading path, after the inner empty or
            // non-empty key has been closed.
            composerImpl.v(false)
        }
    }

    /**
     * Draws kinds 6, 8 and 9 with the c0.n_2 scope passed in. It takes no changed value, so none
     * of these bodies has an early-return test.
     */
    fun renderVisibleContent(
        scope: c0.n_2,
        composer: j_2,
    ) {
        val baseModifier = Modifier
        when (kind) {
            KIND_HOSTED_CONTENT -> {
                val model = first as StoreLocatorViewModel
                // The state is read through p_2.f1 on the view model's state on every composition.
                // Only Success draws anything, and its visibility argument is whether a store is
                // selected.
                val value = kotlin.jvm.internal.p_2.f1(model.state, composer).value as StoreLocationState?
                if (value is StoreLocationState.Success) {
                    // The composable lambda is keyed 101912710 and wraps q0.k1_2 with the Success
                    // value, the theme, the router and the view model. Both the theme and the
                    // router may be null.
                    jg.a_2.i(value.selectedStore != null, null, null, null, null,
                        composableLambda(composer, 101912710,
                            true,
                            q0.k1_2(value, second as StoreLocationsTheme?, third as Router?, model, 10)),
                        composer, 196608, 30)
                }
                return
            }

            8 -> {
                val modifier = baseModifier.fillMaxWidth(1.0f)
                val item = first as SettingsThemeItem
                val text = item.label.text ?: ""
                val optionsState = second as SettingsOptionsState
                val selected = optionsState.selected
                // Options match the selection on both key and category. For example, a selection
                // with key k and category c keeps an option (k, c) and drops (k, d). Each match
                // contributes its own values list, and the resulting list of lists goes to
                // ow.b0_2.o.
                val matching = (optionsState.options as Iterable<*>).filter {
                    val option = it as SettingsOption
                    selected.key == option.key && selected.category == option.category
                }
                val values = matching.map { (it as SettingsOption).values }
                // selected.values goes through ow.j0_2.C and is cast to String?. The label text
                // falls back to an empty string, and the click action is ScreenAction on a
                // possibly null SettingsFragment.
                kotlin.jvm.internal.p_2.F(modifier, item, text, ow.b0_2.o(values), ow.j0_2.C(selected.values) as String?,
                    SettingsLambdas.emptyHandler, ScreenAction(third as SettingsFragment?, 8), composer, 200774, 0)
                return
            }

            else -> {
                // The picker width is capped at 120dp before fillMaxWidth, so it fills the
                // available width only up to that cap.
                q0.e1_2.P(baseModifier.widthIn(max = 120f.dp).fillMaxWidth(), null, null, false, null, null, null, false,
                    PickerContent(third as List<*>?, first as m1_2?, second as m1_2?, 1), composer, 6, 254)
                return
            }
        }
    }

    /**
     * Top-bar content for kinds 12 and 15, drawn in an i0.r1_2 scope. Both kinds apply the 0x51
     * skip test first.
     */
    fun renderTopBarContent(
        scope: i0.r1_2,
        composer: j_2,
        changed: Int,
    ) {
        var textColor: String? = null
        when (kind) {
            KIND_TOP_BAR_2 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // first must be a Function1 taking String?. The shown label is whatever it returns
                // for second, cast to String?. third must be a DropdownTheme; a null cell passes a
                // null label style.
                val label = (first as Function1<String?, Any?>).invoke(second as String?) as String?
                val cell = (third as DropdownTheme).list.cell
                jg.a_2.x0(null, null, 0, 0, label, cell?.label, null, null, null, null,
                    false, 0, null, false, null, composer, 262144, 6, 31695)
                return
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Only BackButtonLowercaseTitle draws the back icon. Any other style, or null,
                // draws nothing.
                if ((first as TopBarStyle?) == TopBarStyle.BackButtonLowercaseTitle) {
                    // The icon is clickable through LinkAction(buttonLinker, 3), and the
                    // buttonLinker in third may be null.
                    val modifier = g9.b.Y0(Modifier, LinkAction(third as ButtonLinker?, 3))
                    val painter = kotlin.jvm.internal.p_2.p2(R.drawable.ic_back, composer)
                    // The tint comes from the shop theme's back-button text colour, which is
                    // parsed by p_2.i1 and passed with 5 to vm.h_2.y. Any missing link in that
                    // chain leaves textColor null.
                    val shopTheme = (second as ThemeStyle).theme as ShopTheme?
                    textColor = shopTheme?.navigationBarTheme?.backButton?.textStyle?.textColor
                    androidx.compose.foundation.a_2.b(painter, null, modifier, null, null, 0.0f,
                        vm.h_2.y(5, Color(kotlin.jvm.internal.p_2.i1(textColor)).value.toLong()), composer,
                        56, 56)
                }
                return
            }
        }
    }

    /**
     * Row-scope content for kinds 3 and 11. Both apply the 0x51 skip test before drawing.
     */
    fun renderListItem(
        scope: j0.d_2,
        composer: j_2,
        changed: Int,
    ) {
        val baseModifier = Modifier
        when (kind) {
            KIND_LIST_ITEM_3 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // first must be an AccountTheme. A null linkHeader draws nothing and returns
                // without opening any group.
                val linkHeader = (first as AccountTheme).linkHeader
                if (linkHeader != null) {
                    val customer = second as Customer?
                    val buttonLinker = third as ButtonLinker?
                    val fullWidth = baseModifier.fillMaxWidth(1.0f)
                    val horizontalPadding = 8f
                    val verticalPadding = 16f
                    // The row gets full width, 8dp horizontal and 16dp vertical padding, and then
                    // the header background through Q0.
                    val rowModifier = jg.a_2.Q0(
                        fullWidth
                            .padding(horizontalPadding.dp, verticalPadding.dp, horizontalPadding.dp, verticalPadding.dp),
                        linkHeader.backgroundColor
                    )
                    val rowArrangement = i0.m_2.h
                    val verticalAlignment = rm.b.L
                    val composerImpl = composer as z_2
                    val rowPolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composerImpl, 693286680, rowArrangement, verticalAlignment, composerImpl,
                        -1323940314)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.p()
                    val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                    val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
                    val hasApplier = composerImpl.a is d_2
                    if (!hasApplier) {
                        app.ui.compose3.e1_2.n1()
                    }
                    composerImpl.o0()
                    if (composerImpl.M) {
                        composerImpl.o(nodeFactory)
                    } else {
                        composerImpl.z0()
                    }
                    jg.a_2.k2(composerImpl, rowPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                    jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                    val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.M || composerImpl.L() != keyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    rowContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                    composerImpl.l0(2058660585)
                    // Each link in linkHeader.links must be a LinkConfig. Skipped links emit no
                    // groups at all, so the count of item columns equals the count of links shown.
                    for (link in linkHeader.links as Iterable<*>) {
                        val config = link as LinkConfig
                        val requiredTag = config.requiredTag
                        // Links with a required tag are only shown to customers carrying that tag.
                        if (!requiredTag.isNullOrEmpty()) {
                            // For requiredTag "x", a customer whose tags contain "x" sees the
                            // link. A customer with null tags, or a null customer, does not. A
                            // null or empty requiredTag shows the link to everyone.
                            val tags: List<String>? = customer?.tags
                            if (tags == null || !(tags as Iterable<*>).contains(config.requiredTag)) {
                                continue
                            }
                        }
                        val horizontalAlignment = rm.b.S
                        val columnArrangement = Arrangement.spacedBy(verticalPadding.dp)
                        // Each link is its own clickable column using
                        // LinkClickAction(buttonLinker, config, 0). horizontalPadding (8dp) is
                        // reused here as top padding, and verticalPadding (16dp) as the spacing
                        // between image and title.
                        val itemModifier = g9.b.Y0(baseModifier, LinkClickAction(buttonLinker, config, 0))
                            .padding(top = horizontalPadding.dp)
                        composerImpl.l0(-483455358)
                        val columnPolicy = MeasurePolicies.column(columnArrangement, horizontalAlignment, composerImpl)
                        composerImpl.l0(-1323940314)
                        val itemKeyHash = composerImpl.compoundKeyHash
                        val itemLocalMap = composerImpl.p()
                        val itemNodeFactory = e2.ComposeUiNodeCompanion.Constructor
                        val itemContent = androidx.compose.ui.layout.a_2.o(itemModifier)
                        if (!hasApplier) {
                            app.ui.compose3.e1_2.n1()
                        }
                        composerImpl.o0()
                        if (composerImpl.M) {
                            composerImpl.o(itemNodeFactory)
                        } else {
                            composerImpl.z0()
                        }
                        jg.a_2.k2(composerImpl, columnPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                        jg.a_2.k2(composerImpl, itemLocalMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                        val itemSetKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                        if (composerImpl.M || composerImpl.L() != itemKeyHash) {
                            x7.LayoutNodeSteps.updateCompositeKeyHash(itemKeyHash, composerImpl, itemKeyHash, itemSetKeyHash)
                        }
                        itemContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.l0(2058660585)
                        val imageUrl = config.imageUrl
                        // A missing image url or title becomes an empty string, so a link with
                        // neither still takes a slot and a click target.
                        y.c_2.J(null, imageUrl ?: "", false, null, null, composerImpl, 24576, 13)
                        val title = config.title
                        jg.a_2.x0(null, null, 0, 0, title ?: "", linkHeader.titles, null, null,
                            null, null, false, 0, null, false, null, composerImpl, 262144, 6, 31695)
                        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    }
                    // Closes the row after all item columns. Each item column was closed inside
                    // the loop by its own endGroups.
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    return
                }
                return
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                // Basket branch. first must be a BasketTheme, while the product state and the view
                // model may be null.
                BasketComponents.RecommendedProducts(baseModifier, (first as BasketTheme).basketRecommendedProduct,
                    second as ProductState?, third as BasketViewModel?, composer, 4678)
                return
            }
        }
    }

    /**
     * Builds the decoration box of a text field: a full-width Box with a placeholder label and
     * then the inner field. Kind 13 reads the value as q2.d0_2, kind 14 as a plain String. dirty
     * is kept in a variable because its 0xe bits are forwarded to r3.p0_2.w.
     */
    fun renderTextFieldDecoration(
        innerTextField: Function2<*, *, *>,
        composer: j_2,
        changed: Int,
    ) {
        var dirty = changed
        val topStart = rm.b.i
        val baseModifier = Modifier
        when (kind) {
            KIND_DECOR_2 -> {
                // The low bits are filled from g(innerTextField) only when the caller left them
                // clear. For example, changed 0 with g true gives dirty 4, and r3.p0_2.w later
                // receives 4 as dirty and 0xe.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if ((composer as z_2).g(innerTextField)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val boxModifier = baseModifier.fillMaxWidth(1.0f)
                // first is the field value, second the placeholder text and third its style; the
                // latter two may be null.
                val fieldValue = first as q2.d0_2
                val placeholder = second as String?
                val placeholderTheme = third as LabelTheme?
                val composerImpl = composer as z_2
                val boxPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val content = androidx.compose.ui.layout.a_2.o(boxModifier)
                if (composerImpl.a !is d_2) {
                    app.ui.compose3.e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                composerImpl.l0(-233668143)
                // The placeholder is shown only while the field is empty.
                if (fieldValue.a.a.length == 0) {
                    // A null placeholder draws an empty label rather than skipping the call.
                    jg.a_2.x0(null, null, 0, 0, placeholder ?: "", placeholderTheme, null, null, null, null, false, 0,
                        null, false, null, composerImpl, 262144, 0, 32719)
                }
                composerImpl.v(false)
                // The inner field is emitted after the placeholder, so within the Box it comes
                // second and is placed over the label.
                r3.p0_2.w(dirty and 0xe, innerTextField, composerImpl, false, true, false)
                composerImpl.v(false)
                return
            }

            else -> {
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if ((composer as z_2).g(innerTextField)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val boxModifier = baseModifier.fillMaxWidth(1.0f)
                // Kind 14 takes the current text in first as a non-null String; a null there
                // throws at the cast.
                val text = first as String
                val placeholder = second as String?
                val placeholderTheme = third as LabelTheme?
                val composerImpl = composer as z_2
                val boxPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, topStart, false, composerImpl, -1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val content = androidx.compose.ui.layout.a_2.o(boxModifier)
                if (composerImpl.a !is d_2) {
                    app.ui.compose3.e1_2.n1()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
                composerImpl.l0(-955937032)
                // Same empty check as kind 13, but on the String in first. An empty text shows the
                // placeholder, or an empty string when the placeholder is null.
                if (text.length == 0) {
                    jg.a_2.x0(null, null, 0, 0, placeholder ?: "", placeholderTheme, null, null, null, null, false, 0,
                        null, false, null, composerImpl, 262144, 0, 32719)
                }
                composerImpl.v(false)
                r3.p0_2.w(dirty and 0xe, innerTextField, composerImpl, false, true, false)
                composerImpl.v(false)
                return
            }
        }
    }

    /**
     * Kind numbers routed by invoke. Kinds 1, 2, 7 and 8 have no constant here and are matched by
     * literal value.
     */
    companion object {

        /**
         * The else branch of renderTopBarContent: the back icon for the BackButtonLowercaseTitle
         * style.
         */
        const val KIND_TOP_BAR = 15

        /**
         * The else branch of renderListItem: basket recommended products.
         */
        const val KIND_LIST_ITEM = 11

        /**
         * The else branch of renderVisibleContent: the picker capped at 120dp, set up by the List
         * and m1_2 constructor.
         */
        const val KIND_VISIBLE_CONTENT = 9

        /**
         * The else branch of renderTextFieldDecoration, where first is a String.
         */
        const val KIND_TEXT_FIELD = 14

        /**
         * Replays recorded changes into a new slot table; the only kind that draws nothing.
         */
        const val KIND_INSERT_SLOTS = 0

        /**
         * The store locator body in renderScreenBody, reading a q3_2 holder from first.
         */
        const val KIND_VISIBLE_CONTENT_5 = 5

        /**
         * The address form, handed on to renderAddressForm.
         */
        const val KIND_ADDRESS_FORM = 4

        /**
         * The start screen, set by the ThemeStyle, List and StartFragment constructor.
         */
        const val KIND_START_SCREEN = 10

        /**
         * Store detail content in renderVisibleContent, drawn only for a Success state.
         */
        const val KIND_HOSTED_CONTENT = 6

        /**
         * Dropdown cell label, where first maps second to the shown text.
         */
        const val KIND_TOP_BAR_2 = 12

        /**
         * Account link header row with tag-filtered links.
         */
        const val KIND_LIST_ITEM_3 = 3

        /**
         * Decoration box whose first is a q2.d0_2 field value.
         */
        const val KIND_DECOR_2 = 13
    }
}
