/*
 * Handles each collected value in one of twelve numbered cases plus a default, with the case fixed
 * by caseIndex at construction. The untyped arg and source are cast separately in each case, so
 * the caller must pass the types that case expects or the cast throws ClassCastException. Many
 * cases filter, transform or record a value and then pass it on to a downstream collector held in
 * arg. State that must last across emissions lives in Ref holders supplied by the caller: a
 * counter for the indexing case and a flag for the default case.
 */
package app.collect

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.DefaultTweenSpec
import androidx.compose.material.ripple.RippleIndicationInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

import app.paging.c2_2
import app.paging.e1_2
import app.paging.i4_2
import app.paging.j4_2
import app.paging.m3_2
import app.paging.q1_2
import app.paging.u0

import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.login.EmailLoginResponse
import com.dorravex.model.api.login.MultipassResponse
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import com.dorravex.model.api.product.Product
import com.dorravex.presentation.orders.products.DorneNiaViewModel
import com.dorravex.ui.basket.BasketViewModel

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import loginactions.LoginActions
import loginflow.EmailLoginFlow
import loginflow.MultipassLoginRequest
import orderitems.OrderedProduct
import orderitems.ProductsFromOrdersState
import registration.EmailAuthFlow

import timber.log.Timber

/** Flow collector whose handling of each value is chosen by [caseIndex]. */
class MultiStepCollector(val caseIndex: Int, val arg: Any?, val source: Any?) : FlowCollector<Any?> {

    /** Emits [SharingCommand.START] once, as soon as a positive count arrives. */
    suspend fun emitOnceAfterDelay(delayMs: Int) {
        if (delayMs <= 0) return
        val started = arg as Ref.BooleanRef
        // The flag lives in a caller-owned BooleanRef, so it holds across every emission. For
        // counts 0, 3, 5 only the 3 sends START.
        if (started.element) return
        // Set before emitting, so a later value is skipped even if this emit throws.
        started.element = true
        val collector = source as FlowCollector<SharingCommand>
        collector.emit(SharingCommand.START)
    }

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val targetValue = value as Offset
                val animatable = arg as Animatable<Offset, AnimationVector2D>
                // For current (10, 20), a target of (30, 20) keeps the same y and snaps, while
                // (10, 40) animates in a new coroutine. Any unspecified offset also snaps.
                if (animatable.value.isSpecified && targetValue.isSpecified && animatable.value.y != targetValue.y) {
                    (source as CoroutineScope).launch { DelayedRefresh(animatable, targetValue)(this) }
                } else {
                    // Snapping suspends the collector here, whereas the animated branch returns at
                    // once because it runs in a coroutine launched on source.
                    animatable.snapTo(targetValue)
                }
            }
            1 -> {
                val interaction = value as Interaction
                val instance = arg as RippleIndicationInstance
                val scope = source as CoroutineScope
                // Release and Cancel remove the ripple keyed by their originating press, so it
                // must be the same Press object that was added.
                when (interaction) {
                    is PressInteraction.Press -> instance.addRipple(interaction, scope)
                    is PressInteraction.Release -> instance.removeRipple(interaction.press)
                    is PressInteraction.Cancel -> instance.removeRipple(interaction.press)
                    else -> {
                        // Hover, focus and drag interactions drive the state layer
                        val stateLayer = instance.stateLayer
                        // The list acts as a stack of active interactions, and its last element
                        // decides the state layer's look.
                        val interactions = stateLayer.interactions
                        // Exit, Unfocus, Stop and Cancel remove the matching start event rather
                        // than themselves. An unrecognised interaction returns early and leaves
                        // the alpha unchanged.
                        when (interaction) {
                            is HoverInteraction.Enter -> interactions.add(interaction)
                            is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                            is FocusInteraction.Focus -> interactions.add(interaction)
                            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                            is DragInteraction.Start -> interactions.add(interaction)
                            is DragInteraction.Stop -> interactions.remove(interaction.start)
                            is DragInteraction.Cancel -> interactions.remove(interaction.start)
                            else -> return
                        }
                        val newInteraction = interactions.lastOrNull()
                        // The alpha only animates when the topmost interaction changes, so adding
                        // an interaction below the current top does nothing visible.
                        if (stateLayer.currentInteraction != newInteraction) {
                            if (newInteraction != null) {
                                // The target alpha comes from the event just received and is read
                                // from the current rippleAlpha values.
                                val targetAlpha = when (interaction) {
                                    is HoverInteraction.Enter -> stateLayer.rippleAlpha.value.hoveredAlpha
                                    is FocusInteraction.Focus -> stateLayer.rippleAlpha.value.focusedAlpha
                                    is DragInteraction.Start -> stateLayer.rippleAlpha.value.draggedAlpha
                                    else -> 0f
                                }
                                // The tween speed comes from the new top interaction. Focus and
                                // drag fade in over 45 ms linearly, and hover uses the default
                                // tween.
                                val incomingSpec = when (newInteraction) {
                                    is HoverInteraction.Enter -> DefaultTweenSpec
                                    is FocusInteraction.Focus -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                                    is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 45, easing = LinearEasing)
                                    else -> DefaultTweenSpec
                                }
                                scope.launch { stateLayer.animatedAlpha.animateTo(targetAlpha, incomingSpec) }
                            } else {
                                // With no interactions left, the fade-out speed depends on the
                                // interaction that is ending. Drag takes 150 ms linearly, and the
                                // others use the default tween.
                                val outgoingSpec = when (stateLayer.currentInteraction) {
                                    is HoverInteraction.Enter -> DefaultTweenSpec
                                    is FocusInteraction.Focus -> DefaultTweenSpec
                                    is DragInteraction.Start -> TweenSpec<Float>(durationMillis = 150, easing = LinearEasing)
                                    else -> DefaultTweenSpec
                                }
                                scope.launch { stateLayer.animatedAlpha.animateTo(0f, outgoingSpec) }
                            }
                            // Recorded after the animation is launched, so the next event compares
                            // against this top interaction.
                            stateLayer.currentInteraction = newInteraction
                        }
                    }
                }
            }
            2 -> {
                m3_2.b(arg as m3_2, source as q1_2, value as u0)
            }
            3 -> {
                val event = value as c2_2
                val logger = jg.a_2.c
                // Logs only when a logger is present and reports level 2 as enabled.
                if (logger != null && logger.j(2)) {
                    logger.k(2, "Collected $event")
                }
                val presenter = arg as c7.d_2
                // Suspends collection until the block built from the event finishes on the context
                // taken from arg, so the next value waits for it.
                withContext(
                    presenter.b_2,
                    j4_2(event, presenter, source as i4_2, null) as suspend CoroutineScope.() -> Unit
                )
            }
            4 -> {
                val collector = arg as FlowCollector<Any?>
                val message = value as la.c_2
                // A message passes when its id equals the UUID held by source, compared as a
                // string, or when it has no id. Any other id is dropped.
                if (message.id == ((source as e1_2).b as UUID).toString() || message.id == null) {
                    collector.emit(value)
                }
            }
            5 -> {
                val collector = arg as FlowCollector<Any?>
                // Values are forwarded only while the flag on source is false and are dropped
                // while it is true.
                if (!(source as ga.d_2).f) {
                    collector.emit(value)
                }
            }
            6 -> {
                val collector = arg as FlowCollector<Any?>
                val result = value as Result<EmailLoginResponse?>
                // A successful null response still calls saveLoginData, passing null data.
                result.onSuccess { response ->
                    (source as EmailLoginFlow).loginDataStore.saveLoginData(response?.data)
                }
                result.onFailure { Timber.e(it) }
                // The result is forwarded whether it succeeded or failed, after saving or logging.
                collector.emit(result)
            }
            7 -> {
                val response = value as MultipassResponse?
                if (response != null) {
                    val model = arg as LoginViewModel
                    val description = MultipassTokenDescription(
                        token = response.multipassToken,
                        provider = SSOTokenProvider.Capillary,
                        identifier = (source as MultipassLoginRequest).identifier,
                        email = response.email
                    )
                    val token = description.token!!
                    // Verification is started with a LoginActions of case 7 that holds the view
                    // model and the token description.
                    model.authRepository.verifyMultipassToken(token).b(LoginActions(7, model, description))
                }
            }
            8 -> {
                val collector = arg as FlowCollector<Any?>
                val result = value as Result<EmailLoginResponse?>
                result.onSuccess { response ->
                    (source as EmailAuthFlow).loginDataStore.saveLoginData(response?.data)
                }
                result.exceptionOrNull()
                // Like case 6, the result is always forwarded after any save, but failures are not
                // logged here.
                collector.emit(result)
            }
            9 -> {
                val collector = arg as FlowCollector<Any?>
                val pair = value as Pair<List<Product>, List<Product>>
                val mapper = (source as DorneNiaViewModel).dorneNiaMapper
                // The pair's second list is the ordered products and the first is the recommended
                // ones.
                val dorneNia = pair.second
                val recommendedProducts = pair.first
                val orderedProducts = dorneNia.map { product ->
                    val state = mapper.productStateMapper.toProductState(
                        product,
                        mapper.productStatusProvider.statusFor(product.id)
                    )
                    // The quantity is the sum over all variations. Quantities 2 and 3 give 5, and
                    // a product with no variations gives 0.
                    var quantity = 0
                    for (config in product.variations) {
                        quantity += config.quantity
                    }
                    OrderedProduct(quantity, state)
                }
                // Recommended products that are not already among the ordered ones
                val filtered = recommendedProducts.filter { product ->
                    dorneNia.none { it.id == product.id }
                }
                // Both lists get their state from the same mapper and status provider, looked up
                // by product id.
                val recommendedStates = filtered.map { product ->
                    mapper.productStateMapper.toProductState(
                        product,
                        mapper.productStatusProvider.statusFor(product.id)
                    )
                }
                collector.emit(ProductsFromOrdersState(orderedProducts, recommendedStates))
            }
            10 -> {
                val collector = arg as FlowCollector<Any?>
                val basketItems = value as List<BasketItem>
                val productRepository = (source as BasketViewModel).productRepository
                val productIds = basketItems.map { it.productId }
                // All product ids are fetched in one call, with 20 passed as the second argument.
                val products = productRepository.getProducts(productIds, 20)
                // Keeps basket order and drops items whose product was not returned. When several
                // products share an id, the first match is used.
                val result = basketItems.mapNotNull { item ->
                    val product = products.firstOrNull { it.id == item.productId }
                    if (product != null) Pair(product, item) else null
                }
                collector.emit(result)
            }
            11 -> {
                val collector = arg as FlowCollector<IndexedValue<Any?>>
                val indexRef = source as Ref.IntRef
                // Post-increment hands out the old value. Once element reaches Int.MAX_VALUE, it
                // returns that value and wraps to Int.MIN_VALUE, so the next value fails the check
                // below.
                val index = indexRef.element++
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                // Indices start at whatever the caller's IntRef holds, usually 0, and rise by one
                // per value.
                collector.emit(IndexedValue(index, value))
            }
            else -> emitOnceAfterDelay((value as Number).toInt())
        }
    }
}
