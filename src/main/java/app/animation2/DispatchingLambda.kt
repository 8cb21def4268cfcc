/*
 * Dispatches one untyped argument to one of many behaviours chosen by the integer caseId. Each
 * behaviour reads up to four captured values by position and casts them to the types it needs.
 * invoke is the single entry point: some cases run inline, and others go to helpers
 * (createDisposableEffect, onVariationSelected, runAnimation, buildLazyContent) that switch on
 * caseId again, so each helper's branches must line up with the cases invoke sends it. The cases
 * cover store selection, filter and sort sheets, carousels, sign-up results, product cells,
 * animation frames and gesture tracking. State passes back to callers through captured holders
 * such as Ref objects, mutable states and maps, which callers read after each call.
 */
package app.animation2

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.CheckBoxStatus
import com.dorravex.model.theme.plp.BottomSheetStyle
import com.dorravex.model.theme.plp.ImageSwipeConfig
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellConfig
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.theme.subscription.SubscriptionManagementTheme
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import com.dorravex.ui.product.card.legacy.ProductCellView
import com.google.maps.android.compose.CameraPositionState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import p1.h0_2
import app.compose.q2_2
import app.compose.q3_2
import app.compose.t3_2
import app.account.AddressItemsLambda
import app.account.AddressListActions
import app.account.AddressListFooter
import app.account.AddressListHeader
import app.account.AddressListState
import app.account.LabelThemeContent
import app.account.ViewState
import app.analytics.AnalyticsEvent
import app.bookmark.ProductBookmark
import app.compose.ItemContent
import app.di.InfoConfigRepository2
import app.filters.state.FilterGroupState
import app.filters.state.FilterGroupValueState
import app.lazy.ContentTypes
import app.lazy.ItemContentType
import app.lazy.ItemKey
import app.login.AccountErrorsSuspendLambda
import app.login.SignUpFailedCoroutine
import app.login.SignUpRequestFailedCoroutine
import app.login.SignUpSubmitCoroutine
import app.login.UserInputData
import app.navigation.AnalyticsTracker
import app.navigation.DimensionUtils
import app.pdp.PdpState
import app.plp.ProductStateMapper
import app.prefs.CustomerPrefs
import app.prefs.ScreenOrigin
import app.prefs.SharedPreferencesUtils
import app.productlist.BasketProductActions
import app.story.StoryKey
import app.story.StoryListState
import app.story.StoryViewerState
import app.subscription.SubscriptionActions
import app.subscription.SubscriptionsLoaded
import app.ui.product.CellWidth
import app.product.cell3.ProductCellFactory
import app.ui.product.ProductCellHost
import app.util.IdUtils
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Single-argument lambda that dispatches on [caseId] to one of several captured behaviours.
 */
class DispatchingLambda(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val capturedFourth: Any?,
    val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds the case 15 instance with the arguments reordered: state becomes capturedSecond and
     * function becomes capturedThird. This matches the casts in onVariationSelected, so changing
     * either side alone breaks the out-of-stock branch.
     */
    constructor(
        config: AndroidAttributesConfig,
        function: (ProductState) -> Unit,
        state: ProductState?,
        function1: (ProductVariationState) -> Unit
    ) : this(config, state, function, function1, 15)

    // Takes the third and fourth captured values in swapped order.
    constructor(
        first: Any?,
        second: Any?,
        fourth: Any?,
        third: Any?,
        caseId: Int,
        variant: Int
    ) : this(first, second, third, fourth, caseId)

    /**
     * invoke sends cases 4, 5 and 7 here, and case 7 takes the else branch. The scope parameter is
     * not read; each branch returns the object that holds whatever it set up.
     */
    fun createDisposableEffect(scope: y0.t0_2): y0.s0_2 {
        when (caseId) {
            4 -> {
                // A null first capture skips all setup, but case 4 still returns the result on the
                // last line of its branch.
                val inputService = capturedFirst as q2.e0_2?
                if (inputService != null) {
                    val fieldState = capturedSecond as q0.b2_2
                    // fieldState.d is only replaced when fieldState.b() returns true; otherwise it
                    // keeps its previous value.
                    if (fieldState.b()) {
                        fieldState.d = io.sentry.hints.i_2.f(
                            inputService, capturedThird as q2.d0_2, fieldState.c,
                            capturedFourth as q2.l_2, fieldState.r, fieldState.s
                        )
                    }
                }
                // Returned on every path of case 4, whether or not the setup above ran.
                return q0.q_2(0)
            }
            5 -> {
                // Wraps the third and fourth captures together with the registry so the same
                // provider can be checked now and registered below.
                val registry = capturedFirst as h1.k_2
                // The provider is invoked once here only to check the current value before
                // registering.
                val valueProvider = h1.c_2(capturedThird as q3_2, capturedFourth as q3_2, registry)
                val value = valueProvider.invoke()
                // A null value is never rejected. Any non-null value that registry.a refuses leads
                // to the exception below.
                if (value != null && !registry.a(value)) {
                    // Picks the message text. For an i1.r_2 whose c() matches none of y0.n1_2.a,
                    // t3_2.a or q2_2.a, the custom-policy message is used. If c() matches any of
                    // them, the message names the contained value. Any other type gets the generic
                    // message.
                    val message = if (value is i1.r_2) {
                        if (value.c() != y0.n1_2.a && value.c() != t3_2.a && value.c() != q2_2.a)
                            "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver"
                        else
                            "MutableState containing " + value.value +
                                " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()."
                    } else {
                        "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
                    }
                    // Throwing here means nothing is registered for a rejected value, because
                    // registry.d is never reached.
                    throw IllegalArgumentException(message)
                }
                // The second capture must be the String key. The entry returned by the registry is
                // wrapped so the caller receives it as this effect's result.
                val entry = registry.d(capturedSecond as String, valueProvider)
                return i0.d2_2(entry, 4)
            }
            else -> {
                // Case 7. Builds the observer and the component callbacks from the same captured
                // map object before registering either one.
                val mapView = capturedFirst as rg.b
                val previousState = capturedSecond as y0.m1_2
                val lifecycleObserver = d4.o_2(2, previousState, mapView)
                val callbacks = sj.w_2(mapView)
                val lifecycle = capturedThird as androidx.lifecycle.t_2
                // The observer goes on the lifecycle before the callbacks go on the context. The
                // returned object receives the lifecycle, the context and both registered parts.
                lifecycle.a(lifecycleObserver)
                val context = capturedFourth as Context
                context.registerComponentCallbacks(callbacks)
                return sj.u_2(lifecycle, lifecycleObserver, context, callbacks)
            }
        }
    }

    /**
     * Reached from cases 15 and 17. Case 17 takes the else branch.
     */
    fun onVariationSelected(state: ProductVariationState) {
        when (caseId) {
            15 -> {
                // Example: isInStock false and allowSelectingOutOfStock false sends the captured
                // ProductState to the third callback. isInStock false with
                // allowSelectingOutOfStock true, or any in-stock variation, goes to the fourth
                // callback instead.
                if (!state.isInStock && !(capturedFirst as AndroidAttributesConfig).allowSelectingOutOfStock) {
                    // The captured state is asserted non-null, so a null capturedSecond throws at
                    // this point only on the out-of-stock path.
                    val function = capturedThird as (ProductState) -> Unit
                    val productState = capturedSecond as ProductState?
                    function.invoke(productState!!)
                } else {
                    (capturedFourth as (ProductVariationState) -> Unit).invoke(state)
                }
            }
            else -> {
                // The variation argument is ignored in this branch. The id comes from the captured
                // PdpState, and selectVariation receives null when no variation is selected.
                val model = capturedFirst as ModularProductViewModel
                val selected = (capturedSecond as PdpState).selectedVariation
                // The order is: select, track VARIATION_SELECTED, then run the fourth callback.
                // The callback therefore runs after the model has been updated.
                model.selectVariation(selected?.id)
                (capturedThird as AnalyticsTracker).track(AnalyticsEvent.VARIATION_SELECTED)
                (capturedFourth as () -> Unit).invoke()
            }
        }
    }

    /**
     * Reached from case 0, which takes the first branch, and case 2, which takes the else branch.
     */
    fun runAnimation(scope: d0.m_2) {
        when (caseId) {
            0 -> {
                // The first capture's c is passed with the scope to kotlinx.coroutines.e0_2.w3
                // before the value is checked.
                val animatable = capturedFirst as d0.e_2
                kotlinx.coroutines.e0_2.w3(scope, animatable.c)
                // animatable.d maps the scope's current value. A result equal to that value leaves
                // the states untouched.
                val clamped = animatable.d(scope.b())
                if (clamped != scope.b()) {
                    // When the mapped value differs, it is written into both captured states. The
                    // block runs, scope.a() is called, and the BooleanRef is set so the caller can
                    // see that this path was taken.
                    animatable.c.b.value = clamped
                    (capturedSecond as d0.o_2).b.value = clamped
                    val block = capturedThird as ((d0.e_2) -> Unit)?
                    block?.invoke(animatable)
                    scope.a()
                    (capturedFourth as Ref.BooleanRef).element = true
                } else {
                    // The optional block runs in both branches; on the changed branch it runs only
                    // after both states are updated.
                    val block = capturedThird as ((d0.e_2) -> Unit)?
                    block?.invoke(animatable)
                }
            }
            else -> {
                // Case 2. delta is the change since the value stored in the first FloatRef on the
                // previous call.
                val value = (scope.b() as Number).toFloat()
                val lastValue = capturedFirst as Ref.FloatRef
                val delta = value - lastValue.element
                // The second capture returns how much of delta it consumed.
                val consumed = (capturedSecond as f0.p1_2).a(delta)
                // The last value is updated before the check, so the next call measures from the
                // current value even when scope.a() is called.
                lastValue.element = (scope.b() as Number).toFloat()
                (capturedThird as Ref.FloatRef).element = (scope.c() as Number).toFloat()
                // Example: last 10, current 14, delta 4, consumed 3 leaves 1, which exceeds 0.5,
                // so scope.a() is called. Consumed 3.8 leaves 0.2, and the call continues.
                if (abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
            }
        }
    }

    /**
     * Reached from cases 8, 11, 13, 14, 16 and 18. Case 18 takes the else branch. Each case adds
     * items to the scope in a fixed order.
     */
    fun buildLazyContent(scope: j0.y_2) {
        when (caseId) {
            8 -> {
                // A null theme skips the title and subtitle. The header and footer are still
                // added, receiving the null theme.
                val theme = capturedFirst as AddressListTheme?
                if (theme != null) {
                    val title = theme.title
                    if (title != null) {
                        val content = composableLambdaInstance(-1525202737, true, LabelThemeContent(title, 0))
                        (scope as j0.k_2).p2(null, null, content)
                    }
                }
                if (theme != null) {
                    val subtitle = theme.subtitle
                    if (subtitle != null) {
                        val content = composableLambdaInstance(-1914704954, true, LabelThemeContent(subtitle, 1))
                        (scope as j0.k_2).p2(null, null, content)
                    }
                }
                // The resulting item order is title, subtitle, header, one item per address, then
                // footer.
                val header = composableLambdaInstance(7818699, true, AddressListHeader(theme, 1))
                val listScope = scope as j0.k_2
                listScope.p2(null, null, header)
                val state = capturedSecond as q3_2
                // The captured state's value is read once per build. A null customer or address
                // list leaves only the header and footer.
                val customer = (state.value as AddressListState).customer
                if (customer != null) {
                    val addresses = customer.addresses
                    if (addresses != null) {
                        val editing = capturedThird as y0.m1_2
                        val actions = capturedFourth as AddressListActions
                        // Adds addresses.size items through one content lambda that receives the
                        // whole list, the editing state, the list state and the actions.
                        h3.g_2.l(
                            scope, addresses.size, null,
                            composableLambdaInstance(-35088057, true, AddressItemsLambda(theme, addresses, editing, state, actions, 0)), 6
                        )
                    }
                }
                // The footer uses the same fourth capture as the address items, so both share one
                // AddressListActions.
                listScope.p2(null, null, composableLambdaInstance(-1854887486, true, AddressListFooter(theme, capturedFourth as AddressListActions, 1)))
            }
            11 -> {
                val groups = capturedFirst as List<FilterGroupState>
                // Keeps only groups keyed "venn_sort_order" and concatenates their values in list
                // order. No matching group gives an empty list, so no items are added.
                val sortOptions = groups
                    .filter { it.key == "venn_sort_order" }
                    .map { it.valueStates }
                    .flatten()
                val style = capturedSecond as BottomSheetStyle
                val model = capturedThird as FilterViewModel
                val onSelected = capturedFourth as Function2<*, *, *>
                val size = sortOptions.size
                val contentType = ItemContentType(ContentTypes.sortOption, sortOptions, 3)
                // The item content gets the full group list as well as the flattened options.
                val content = composableLambdaInstance(-632812321, true, AddressItemsLambda(sortOptions, style, groups, model, onSelected, 1))
                (scope as j0.k_2).q2(size, null, contentType, content)
            }
            13 -> {
                // One item per reward. The list is also handed to ItemContentType so each index
                // can be typed.
                val rewards = capturedFirst as List<*>
                val carousel = capturedSecond as VLoyaltyRewardsCarousel
                val onClick = capturedThird as Function4<*, *, *, *, *>
                val title = capturedFourth as String
                val size = rewards.size
                val contentType = ItemContentType(ContentTypes.loyaltyReward, rewards, 6)
                val content = composableLambdaInstance(-632812321, true, ItemContent(rewards, carousel, onClick, title, 1))
                (scope as j0.k_2).q2(size, null, contentType, content)
            }
            14 -> {
                val products = capturedFirst as List<*>
                val title = capturedSecond as String
                // The carousel is read from the fourth capture and the click handler from the
                // third, the reverse of case 13. The six-argument constructor exists to swap these
                // two positions.
                val carousel = capturedFourth as VRelatedProductsCarousel
                val onClick = capturedThird as Function1<*, *>
                val size = products.size
                val contentType = ItemContentType(ContentTypes.relatedProduct, products, 8)
                val content = composableLambdaInstance(-632812321, true, ItemContent(products, title, carousel, onClick, 2))
                (scope as j0.k_2).q2(size, null, contentType, content)
            }
            16 -> {
                // The only case here that passes a key factory. Story items are keyed through
                // StoryKey, while the other cases pass a null key.
                val stories = (capturedFirst as StoryListState).stories
                val keyFactory = StoryKey
                val viewerState = capturedSecond as StoryViewerState
                val theme = capturedThird as StoryTheme
                val coroutineScope = capturedFourth as CoroutineScope
                val size = stories.size
                val key = ItemKey(1, stories, keyFactory)
                val contentType = c0.e_2(stories, 14)
                val content = composableLambdaInstance(-1091073711, true, ItemContent(stories, viewerState, theme, coroutineScope, 3))
                (scope as j0.k_2).q2(size, key, contentType, content)
            }
            else -> {
                // Items are added only when the state currently holds SubscriptionsLoaded. Any
                // other state adds nothing.
                val value = (capturedFirst as q3_2).value
                val loaded = if (value is SubscriptionsLoaded) value else null
                if (loaded != null) {
                    val actions = capturedSecond as SubscriptionActions
                    val theme = capturedThird as SubscriptionManagementTheme
                    val expanded = capturedFourth as y0.m1_2
                    // Adds one item per loaded subscription, all built by one content lambda that
                    // receives the loaded state.
                    h3.g_2.l(
                        scope, loaded.subscriptions.size, null,
                        composableLambdaInstance(-981170768, true, ItemContent(loaded, actions, theme, expanded, 4)), 6
                    )
                }
            }
        }
    }

    /**
     * Returns Unit for most cases. Case 6 returns the map's previous value, cases 4, 5 and 7
     * return the effect result, case 21 returns a View, and case 22 returns null.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> { runAnimation(p1 as d0.m_2); return Unit }
            // Case 1 handles one frame. p1 is the frame time, but a q3_2 held in the first capture
            // supplies the time instead when present.
            1 -> {
                val longValue = (p1 as Number).toLong()
                val sharedAnimState = (capturedFirst as y0.m1_2).value as q3_2?
                val time = if (sharedAnimState != null) (sharedAnimState.value as Number).toLong() else longValue
                val frameParams = capturedSecond as d0.n0_2
                val speedRef = capturedThird as Ref.FloatRef
                val coroutineScope = capturedFourth as CoroutineScope
                val increment = frameParams.a as z0.h_2
                // Restarts timing when the start time is unset (Long.MIN_VALUE) or the speed read
                // from the coroutine context has changed. The frame becomes the new start, every
                // item is flagged to restart, and the new speed is stored.
                if (frameParams.c == Long.MIN_VALUE ||
                    speedRef.element != kotlinx.coroutines.e0_2.q1(coroutineScope.coroutineContext)) {
                    frameParams.c = longValue
                    var i = 0; val end = increment.c
                    if (end > 0) { val items = increment.a; do { val init = items[i] as d0.i0_2; init.h = true } while (++i < end) }
                    speedRef.element = kotlinx.coroutines.e0_2.q1(coroutineScope.coroutineContext)
                }
                val speed = speedRef.element
                // A zero speed skips timing: every item jumps straight to its e.d value and is
                // flagged to restart. frameParams.d is not updated on this path.
                if (speed == 0.0f) {
                    var i = 0; val end = increment.c
                    if (end > 0) { val items = increment.a; do { val init = items[i] as d0.i0_2; val d = init.e.d; init.d.value = d; init.h = true } while (++i < end) }
                } else {
                    // Elapsed time is divided by speed. Start 400, time 1000 and speed 2 give 300;
                    // speed 0.5 gives 1200.
                    val frameTime = ((time - frameParams.c) / speed).toLong()
                    var allDone = true; var i = 0; val end = increment.c
                    if (end > 0) {
                        val items = increment.a
                        do {
                            val init = items[i] as d0.i0_2
                            if (!init.f) {
                                init.n.b.value = false
                                // An item flagged to restart records this frame time, so its own
                                // elapsed time pt starts at 0.
                                if (init.h) { init.h = false; init.i = frameTime }
                                val pt = frameTime - init.i
                                val vc = init.e.f(pt)
                                init.d.value = vc
                                val dur: d0.i1_2 = init.e
                                // Finished items are skipped on later frames but still checked.
                                // Any unfinished item keeps allDone false.
                                val isDone = c0.a_2.b(dur, pt)
                                init.f = isDone
                            }
                            if (!init.f) allDone = false
                        } while (++i < end)
                    }
                    // frameParams.d stays true while at least one item is unfinished, and becomes
                    // false on the frame where all items are done.
                    frameParams.d.value = !allDone
                }
                return Unit
            }
            2 -> { runAnimation(p1 as d0.m_2); return Unit }
            // Case 3 calls llm.d for each item in the first capture's vector, passing the IntArray
            // entry at the same index. The array needs at least vec.c entries, or indexing throws.
            3 -> {
                val scope = p1 as c2.z0_2
                val vec = (capturedFirst as i0.p0_2).d as z0.h_2
                val llm = capturedSecond as i0.o1_2
                val intDelta = capturedThird as IntArray
                val layoutScope: c2.q_2 = capturedFourth as c2.o0_2
                val end = vec.c
                if (end > 0) { val items = vec.a; var i = 0; do { llm.d(scope, items[i] as i0.n1_2, intDelta[i], layoutScope.layoutDirection) } while (++i < end) }
                return Unit
            }
            4 -> return createDisposableEffect(p1 as y0.t0_2)
            5 -> return createDisposableEffect(p1 as y0.t0_2)
            6 -> {
                // Case 6 expects a list whose first two elements are numbers.
                val pair = p1 as List<*>
                val first = (pair[0] as Number).toInt(); val second = (pair[1] as Number).toInt()
                val obj = capturedFirst as Ref.ObjectRef<String>
                // Appends the function's result for the text and the two ints to the string ref.
                // Example: ref "ab", result "cde", second 7 gives "abcde" and stores 7 to 5 in the
                // map.
                obj.element += (capturedSecond as Function3<Any?, Int, Int, String>).invoke(
                    (capturedThird as AnnotatedString).a, first, second
                )
                // Returns the value previously stored for that key, or null if there was none.
                return (capturedFourth as MutableMap<Int, Int>).put(second, obj.element.length)
            }
            7 -> return createDisposableEffect(p1 as y0.t0_2)
            8 -> { buildLazyContent(p1 as j0.y_2); return Unit }
            9 -> {
                val locationResp = p1 as StoreLocationResponse
                val shouldRun = capturedThird as y0.m1_2
                // Runs only when uk.b.M(shouldRun) returns true. It then sets shouldRun to false,
                // so repeated taps do nothing until that state is set true again.
                if (uk.b.M(shouldRun)) {
                    shouldRun.value = false
                    // The order is: the k9.g_2.b call, then store selection, then a camera move
                    // only when the response carries a location.
                    k9.g_2.b(capturedFirst as n1.e_2)
                    (capturedSecond as StoreLocatorViewModel).onStoreSelected(locationResp)
                    val location = locationResp.location
                    if (location != null) {
                        val cameraState = capturedFourth as CameraPositionState
                        val latLng = LatLng(location.latitude, location.longitude)
                        cameraState.a(y.b.G0(latLng))
                    }
                }
                return Unit
            }
            10 -> {
                // Case 10 finds the first group containing a value whose key equals the argument's
                // key. With duplicate keys, the earlier group wins.
                val key = p1 as FilterGroupValueState
                val groups = capturedFirst as List<FilterGroupState>
                var match: FilterGroupState? = null
                for (g in groups) {
                    val vals = g.valueStates as Iterable<FilterGroupValueState>
                    if (vals.firstOrNull { it.key == key.key } != null) { match = g; break }
                }
                // The callback receives the matched group and the captured fourth value, not the
                // argument. No match throws NoSuchElementException.
                if (match != null) {
                    (capturedSecond as FilterViewModel).onGroupSelected(match)
                    (capturedThird as Function2<FilterGroupState, FilterGroupValueState, Unit>).invoke(match, capturedFourth as FilterGroupValueState)
                } else throw NoSuchElementException("Collection contains no element matching the predicate.")
                return Unit
            }
            11 -> { buildLazyContent(p1 as j0.y_2); return Unit }
            12 -> {
                // Only kn.c_2 and kn.b are handled. Any other origin returns Unit with no effect.
                val origin = p1 as kn.d_2
                if (origin is kn.c_2) {
                    val response = origin.a as z1.e_2
                    // The customer and the error list are both read from the "customerCreate"
                    // entry of the response's c field. Either is null when a step along that path
                    // is missing.
                    val customer = ((response.c as kn.g1_2?)?.a("customerCreate") as kn.k0_2?)
                        ?.a("customer") as kn.c0_2?
                    val allUserErrors = ((response.c as kn.g1_2?)?.a("customerCreate") as kn.k0_2?)
                        ?.a("customerUserErrors") as List<*>?
                    if (allUserErrors != null) {
                        // A non-empty error list launches AccountErrorsSuspendLambda and stops,
                        // even when a customer is also present. An empty list falls through to the
                        // customer check.
                        val errorCount = (((response.c as kn.g1_2?)?.a("customerCreate") as kn.k0_2?)
                            ?.a("customerUserErrors") as List<*>?)?.size
                        if (errorCount!! > 0) {
                            val model = capturedFirst as LoginViewModel
                            kotlinx.coroutines.e0_2.r2(
                                model.viewModelScope, null, 0,
                                AccountErrorsSuspendLambda(origin, model, null), 3
                            )
                            return Unit
                        }
                    }
                    // With a customer and no errors, the formatted id is stored under "customerId"
                    // and the email, possibly null, under "username". Only after both writes is
                    // the submit coroutine launched on Dispatchers.IO with both inputs and the
                    // checkbox status.
                    if (customer != null) {
                        val model = capturedFirst as LoginViewModel
                        val loggedInUserId = (customer.a("id") as nn.c_2).a
                        val id = IdUtils.formatId(loggedInUserId)
                        Timber.e("Saving new customer $id to the preferences and platform")
                        SharedPreferencesUtils.putString((model.customerPrefs as CustomerPrefs).preferences, "customerId", id)
                        val userEmail = customer.a("email") as String?
                        SharedPreferencesUtils.putString((model.customerPrefs as CustomerPrefs).preferences, "username", userEmail)
                        val scope = model.viewModelScope
                        kotlinx.coroutines.e0_2.r2(scope, kotlinx.coroutines.Dispatchers.IO, 0,
                            SignUpSubmitCoroutine(model, capturedSecond as UserInputData, capturedThird as UserInputData, capturedFourth as CheckBoxStatus, null), 2)
                    } else {
                        // Reached when the response has neither a customer nor any errors.
                        val model = capturedFirst as LoginViewModel
                        kotlinx.coroutines.e0_2.r2(
                            model.viewModelScope, null, 0,
                            SignUpFailedCoroutine(origin, model, null), 3
                        )
                    }
                } else if (origin is kn.b) {
                    // A kn.b origin never reaches the response parsing and only launches the
                    // request-failed coroutine.
                    val model = capturedFirst as LoginViewModel
                    kotlinx.coroutines.e0_2.r2(
                        model.viewModelScope, null, 0,
                        SignUpRequestFailedCoroutine(origin, model, null), 3
                    )
                }
                return Unit
            }
            13 -> { buildLazyContent(p1 as j0.y_2); return Unit }
            14 -> { buildLazyContent(p1 as j0.y_2); return Unit }
            15 -> { onVariationSelected(p1 as ProductVariationState); return Unit }
            16 -> { buildLazyContent(p1 as j0.y_2); return Unit }
            17 -> { onVariationSelected(p1 as ProductVariationState); return Unit }
            18 -> { buildLazyContent(p1 as j0.y_2); return Unit }
            19 -> {
                // Case 19 requires the View to also implement ProductCellHost, or the cast throws.
                val card = p1 as View
                val composeCallback = card as ProductCellHost
                val factory = capturedFirst as ProductStateMapper
                val pm = capturedSecond as Product
                val vs = capturedThird as ViewState
                var bookmark: ProductBookmark? = null
                // The product counts as bookmarked when any bookmark's product id equals its id.
                // The first match is enough.
                for (bm in vs.bookmarks) {
                    if (bm.product.id == pm.id) { bookmark = bm; break }
                }
                // Binds a copy from the mapper carrying the bookmark flag, with the captured
                // basket actions.
                composeCallback.bind(factory.copy(pm, bookmark != null), capturedFourth as BasketProductActions)
                return Unit
            }
            20 -> {
                // Case 20 sets container.d from the captured state only when all four hold: a
                // non-null config, useNudge, first product in the list, and PLP origin. Otherwise
                // the container is unchanged.
                val container = p1 as h0_2
                val cachedConfig = capturedFirst as ImageSwipeConfig?
                if (cachedConfig != null && cachedConfig.useNudge) {
                    if ((capturedSecond as ProductState).isFirstProductInList) {
                        val screenOrigin = capturedThird as ScreenOrigin
                        if (screenOrigin == ScreenOrigin.PLP) {
                            container.d = ((capturedFourth as q3_2).value as Number).toFloat()
                        }
                    }
                }
                return Unit
            }
            21 -> {
                val ctx = p1 as Context
                val config = capturedFirst as InfoConfigRepository2
                // Case 21 returns the View to use. The factory path builds a vertical cell with
                // the ProductGridCell style at width 180.
                return if (!config.useLegacyProductCell()) {
                    val cellFactory = capturedSecond as ProductCellFactory
                    val orientation = ProductCardOrientation.VERTICAL
                    val styleVal = VennStyles.getStyle(config.styles(), ScreenConfigurations.ProductGridCell)
                    val options = capturedThird as ProductCellOptions
                    cellFactory.create(ctx, orientation, styleVal, options, width = CellWidth(180)).view
                } else {
                    // The legacy path asserts the product is non-null, so a state without a
                    // product throws here.
                    val view = ProductCellView(ctx, false)
                    val theState = capturedFourth as ProductState
                    val product = theState.product
                    view.setProduct(product!!, ProductCellConfig())
                    // Sets a 180dp width and wrap-content height, with 4dp top and bottom margins
                    // and 2dp start and end margins.
                    val params = LinearLayout.LayoutParams(
                        DimensionUtils.dpToPx(180), LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.topMargin = DimensionUtils.dpToPx(4)
                    params.setMarginStart(DimensionUtils.dpToPx(2))
                    params.setMarginEnd(DimensionUtils.dpToPx(2))
                    params.bottomMargin = DimensionUtils.dpToPx(4)
                    view.layoutParams = params
                    view
                }
            }
            22 -> {
                // Case 22 returns null rather than Unit. A null descriptor skips the call.
                val descriptor = capturedFirst as ox.g_2?
                if (descriptor != null) {
                    uy.c_2.f(descriptor)
                }
                return null
            }
            else -> {
                // Every caseId not matched above lands here. The event's change list must be
                // non-empty, since its first element is read.
                val gestureFilter = capturedFirst as b00.a_2
                val event = p1 as z1.j_2
                val accepted = gestureFilter.a(event)
                val changes = event.a
                // Only accepted events are measured. A zoom other than 1 or a pan differing from
                // o1.c_2.c calls the callback with centroid, pan, zoom and the first change's
                // time.
                if (accepted) {
                    val zoom = ii.n_2.O(event)
                    val pan = ii.n_2.N(event)
                    if (zoom != 1.0f || !o1.c_2.c(pan, o1.c_2.c)) {
                        val centroid = ii.n_2.L(event, false)
                        val uptime = (changes[0] as z1.w_2).b
                        val onGesture = capturedSecond as Function4<o1.c_2, o1.c_2, Float, Long, Boolean>
                        // When the callback returns true, kotlinx.coroutines.e0_2.O is called with
                        // the event.
                        if (onGesture.invoke(o1.c_2(centroid), o1.c_2(pan), zoom, uptime)) {
                            kotlinx.coroutines.e0_2.O(event)
                        }
                    }
                    (capturedFourth as Ref.BooleanRef).element = false
                }
                // The flag is also cleared when more than one change is present, whether or not
                // the event was accepted. The third ref always keeps the latest first change.
                if (changes.size > 1) (capturedFourth as Ref.BooleanRef).element = false
                (capturedThird as Ref.ObjectRef<Any?>).element = changes[0]
                return Unit
            }
        }
    }
}
