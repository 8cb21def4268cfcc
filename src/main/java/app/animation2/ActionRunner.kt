/*
 * Runs one deferred action chosen by an integer kind, with up to four untyped captured values that
 * each branch casts back to its own types. The same class covers animation retargeting, a nested
 * composition pass, sheet updates, product and variant callbacks, link opening, login mode
 * switching, a quantity dialog, a subscription choice and order actions. Callers must put values
 * in the slot order that the matching branch reads. Calling the instance as a function runs
 * perform. A value in the wrong slot shows up only as a ClassCastException when that branch runs.
 */
package app.animation2

import android.content.Context
import app.collections.firstItemOf
import app.focus.FocusHandle
import app.geometry.LayoutDirection
import app.homepage.HomeFragment
import app.input.dismissInput
import app.links.openLink
import app.login.AuthMode
import app.login.CountryPickerSetup
import app.login.LoginRegisterState
import app.navigation.QuantityPickerDialog
import app.orders.OrderState
import app.orders.ui.OrderAction
import app.popup.SheetHolder
import app.popup.SheetLayout
import app.router.LinkHandler
import app.runtime.ComposableHolderState
import app.runtime.ComposableRoot
import app.runtime.ComposerImpl
import app.compose.MutableState
import app.scope.scopeOf
import app.ui.binding.SearchScreenBinding
import app.ui.components.PurchaseType
import app.util.findActivity
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.VCustomImageGrid
import com.dorravex.model.vlayout.VCustomImageGridItem
import com.dorravex.model.vlayout.VExpandingLinkList
import com.dorravex.orders.OrdersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several captured actions; [kind] selects which one and [f0]..[f3] hold its captured values.
 */
class ActionRunner(
    val f0: Any?,
    val f1: Any?,
    val f2: Any?,
    val f3: Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * Builds a kind 0 runner with its arguments reordered so that f0 = to, f1 = from, f2 = the
     * holder and f3 = the spec, which is the layout branch 0 reads.
     */
    constructor(
        to: Number,
        animatedValue: AnimatedValueHolder,
        from: Number,
        animationSpec: AnimationSpecHolder,
    ) : this(to, from, animatedValue, animationSpec, 0)

    override fun invoke() = perform()

    fun perform() {
        when (kind) {
            0 -> {
                val animatedValue = f2 as AnimatedValueHolder
                val to = f0
                val from = f1
                // Retargets only when the pair has changed. If to already equals initialValue and
                // from already equals targetValue, the current animation is left untouched, so
                // repeated calls with the same values do not rebuild it.
                if (to != animatedValue.initialValue || from != animatedValue.targetValue) {
                    val animationSpec = f3 as AnimationSpecHolder
                    animatedValue.initialValue = to
                    animatedValue.targetValue = from
                    // A fresh AnimationStep is built from the spec and the holder's converter. The
                    // owner's refreshNeeded flag is then raised, and the holder is marked
                    // unfinished with a pending start.
                    animatedValue.animation = AnimationStep(animationSpec, animatedValue.typeConverter, to, from)
                    animatedValue.owner.refreshNeeded.value = true
                    animatedValue.isFinished = false
                    animatedValue.startPending = true
                }
            }
            1 -> {
                // Runs doCompose with the composer's contentItems, root and indexStack temporarily
                // replaced by the captured values, with indexStack cleared to null. The nested
                // finally blocks put back all three, even if composition throws.
                val composer = f0 as ComposerImpl
                val content = f1 as List<*>
                val resolved = f2 as ComposableRoot
                val reference = f3 as ComposableHolderState
                val oldComposable = composer.contentItems
                try {
                    composer.contentItems = content
                    val oldResolved = composer.root
                    val oldReference = composer.indexStack
                    composer.indexStack = null
                    try {
                        composer.root = resolved
                        ComposerImpl.doCompose(composer, null, null)
                    } finally {
                        composer.root = oldResolved
                        composer.indexStack = oldReference
                    }
                } finally {
                    composer.contentItems = oldComposable
                }
            }
            2 -> {
                (f0 as SheetHolder).update(f1 as () -> Unit, f2 as SheetLayout, f3 as LayoutDirection)
            }
            3 -> {
                // A null variation returns at once and calls neither callback. An out-of-stock
                // variation calls onOutOfStock, which needs a non-null product or the !! throws.
                // An in-stock variation goes to onIsReady.
                val variation = f0 as ProductVariationState? ?: return
                val onOutOfStock = f1 as (ProductState) -> Unit
                val product = f2 as ProductState?
                val onIsReady = f3 as (ProductVariationState) -> Unit
                if (!variation.isInStock) {
                    onOutOfStock(product!!)
                } else onIsReady(variation)
            }
            4 -> {
                val binding = f0 as SearchScreenBinding
                // Visibility 0 and 8 are View.VISIBLE and View.GONE. Only while the overlay is
                // showing does this pass 1f to the tab bar, hide the overlay and backdrop, and
                // reload the button icon from the f2 string. The f3 link is opened in every case.
                if (binding.overlay.visibility == 0) {
                    val homeFragment = f1 as HomeFragment
                    (homeFragment.requireActivity() as? MainActivity)?.updateTabBarVisibility(1f)
                    binding.overlay.visibility = 8
                    binding.backdrop.visibility = 8
                    homeFragment.loadButtonIcon(binding.floatingActionButton, f2 as String)
                }
                openLink((f1 as HomeFragment).linkHandler(), f3 as LinkConfig)
            }
            5 -> {
                val scope = f0 as CoroutineScope
                val context = f1 as Context
                val onResult = f2 as (Any?, Any?) -> Unit
                val state = f3 as MutableState<Boolean>
                // CountryPickerSetup runs inside a coroutine launched on the captured scope, so
                // perform returns before it runs.
                scope.launch {
                    CountryPickerSetup(
                        context,
                        onResult,
                        state,
                    )
                }
            }
            6 -> {
                // In signup mode the f1 callback runs; otherwise f2 is asked to switch to
                // AuthMode.Signup. Input is dismissed through the focus handle afterwards in both
                // cases.
                if ((f0 as LoginRegisterState).preferences == AuthMode.Signup) {
                    (f1 as () -> Unit).invoke()
                } else {
                    (f2 as (AuthMode) -> Unit).invoke(AuthMode.Signup)
                }
                dismissInput(f3 as FocusHandle)
            }
            7 -> {
                val carousel = f0 as VCustomImageGrid
                // Grids without an instagramService pass the item's link to f1. Grids with one
                // pass the item's imageUrl to f3 instead.
                if (carousel.instagramService == null) {
                    (f1 as (Any?) -> Unit)(
                        (f2 as VCustomImageGridItem).link
                    )
                } else {
                    (f3 as (String?) -> Unit)(
                        (f2 as VCustomImageGridItem).imageUrl
                    )
                }

            }
            8 -> {
                // Checked in order: a link goes to f1. Failing that, a webUrl goes to f2 together
                // with the title and false for both flags. With neither, the f3 boolean state is
                // flipped.
                if ((f0 as VExpandingLinkList).link != null) {
                    (f1 as (Any?) -> Unit)((f0 as VExpandingLinkList).link)
                } else if ((f0 as VExpandingLinkList).webUrl != null) {
                    (f2 as (String, Boolean, String?, Boolean) -> Unit)(
                        (f0 as VExpandingLinkList).webUrl ?: "",
                        false,
                        (f0 as VExpandingLinkList).title,
                        false
                    )
                } else {
                    (f3 as MutableState<Boolean>).value = !(f3 as MutableState<Boolean>).value
                }
            }
            9 -> {
                // Nothing happens when the context yields no activity or fragment manager. The
                // dialog callback reads quantity.value only when it fires, so it sees whatever the
                // state holds at that moment.
                findActivity(f0 as Context)?.supportFragmentManager?.let {
                    val product = f1 as ProductState
                    val quantity = f2 as MutableState<Int?>
                    val model = f3 as ModularProductViewModel
                    QuantityPickerDialog(
                        ({
                            val id = quantity.value
                            model.selectVariant(id)
                        }),
                        product
                    ).show(it, null)
                }
            }
            10 -> {
                (f0 as MutableState<PurchaseType>).value = PurchaseType.SUBSCRIPTION
                val model = f1 as ModularProductViewModel
                val selectedProduct = firstItemOf((f2 as ProductVariationState).sellingPlans) as SellingPlan?
                model.selectSellingPlan(selectedProduct)
                val selectedVariant = (f3 as MutableState<Int?>).value
                model.selectVariant(selectedVariant)
            }
            else -> {
                // Any kind not matched above is handled as an order action by its ordinal. Ordinal
                // 0 opens the order's url as a "url" LinkConfig, but only when a link handler is
                // present. Ordinal 1 launches buyAgain. Other ordinals do nothing.
                when ((f0 as OrderAction).ordinal) {
                    0 -> {
                        (f1 as LinkHandler?)?.let {
                            openLink(
                                it,
                                LinkConfig(
                                    "url",
                                    null,
                                    null,
                                    null,
                                    ((f2 as OrderState)).url,
                                ),
                            )
                        }
                    }
                    1 -> {
                        val model = f3 as OrdersViewModel
                        // The order id is read before launching, so the coroutine works with the
                        // id as it was when the action ran.
                        val orderId = (f2 as OrderState).orderId
                        scopeOf(model).launch {
                            model.buyAgain(orderId)
                        }
                    }
                }
            }
        }
    }
}
