/*
 * Implements a family of suspending three-argument callbacks in one class. invoke treats the
 * receiving instance as a template: it builds a fresh instance with the same captured value and a
 * case index, stores the first two arguments in pendingValue and secondValue, and runs
 * invokeSuspend(Unit). Cases 0, 1, 3, 4 and 5 finish in one pass. Cases 2 and 6 to 12 may return
 * COROUTINE_SUSPENDED; the same instance is then resumed through invokeSuspend, where label tells
 * it where to continue. Because each invocation gets its own instance, no two invocations share a
 * label.
 */
package app.ui.layout

import com.dorravex.model.api.Category
import com.dorravex.model.api.product.Product
import com.dorravex.orders.OrdersViewModel
import com.dorravex.presentation.orders.products.DorneNiaViewModel
import com.dorravex.presentation.plp.ProductsListViewModel
import app.functional.PentaFunction
import app.functional.QuadFunction
import kotlin.jvm.functions.Function3 as TriFunction
import app.coroutines.ArityContinuation
import app.continuation.ContinuationHandle
import app.coroutine.flows.CombinedFlowCollector
import app.result.ErrorResult
import app.result.GeneralError
import app.result.Outcome
import app.result.SkippedResult
import app.resume.ResultChecks
import datacenter.CornerTagComposables
import app.util.collections.CollectionErrors
import app.util.collections.CollectionSizes
import app.util.collections.EmptyLists
import app.orders.OrdersFlowCollector
import app.plp.ProductStateMapper
import app.bookmark.ProductBookmark
import app.filter.paging.FilterOptionPages
import app.filter.paging.ProductPage
import app.filter3.ProductFilterOptions
import app.hashing.HashUtils
import app.paging.BlogResponse
import app.paging.PageLoadType
import app.paging.PageRequest
import app.paging.PageState
import app.data.Kind
import app.concurrency.CancellableHandle
import app.concurrency.CompletionSink
import app.concurrency.DefaultCompletionSink
import app.suspension.SuspendMarker
import java.util.ArrayList

/** Suspend lambda shared by several flow operators; [caseIndex] selects which body runs. */
class CoroutineLambda(
    @JvmField val captured: Any?,
    continuation: ContinuationHandle?,
    @JvmField val caseIndex: Int,
) : ArityContinuation(3, continuation), TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * Resume point, 0 on a fresh instance. Multi-step cases set it to 1 or 2 just before a call
     * that may suspend, so the next invokeSuspend skips work already done. Single-step cases never
     * change it and only check that it is still 0.
     */
    @JvmField var label: Int = 0
    /**
     * Holds invoke's first argument, or the cause in case 4. Multi-step cases also park the
     * collector here across their first suspension and set it to null before the second, after
     * which nothing reads it.
     */
    @JvmField var pendingValue: Any? = null
    /**
     * Holds invoke's second argument, except in case 4, where the secondary constructor puts the
     * channel handle here.
     */
    @JvmField var secondValue: Any? = null

    /**
     * Same as the primary constructor with the first two parameters swapped.
     */
    constructor(continuation: ContinuationHandle?, captured: Any?, caseIndex: Int) :
        this(captured, continuation, caseIndex)

    /**
     * Builds a case 4 instance with the completion sink as captured and the channel in
     * secondValue. invoke's case 4 branch reads that channel back from the template for each new
     * instance.
     */
    constructor(channel: CancellableHandle, job: CompletionSink, continuation: ContinuationHandle?) :
        this(job, continuation, 4) {
        secondValue = channel
    }

    /**
     * Returns the selected body's result, or COROUTINE_SUSPENDED when a nested call suspends. On
     * resume, result carries the nested call's value and label picks the continuation point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (caseIndex) {
            // Looks up captured in the map from secondValue and applies the value only if it is a
            // non-null Float. A missing key or a null entry leaves the listener untouched.
            0 -> {
                check(label == 0) { "call to 'resume' before 'invoke' with coroutine" }
                ResultChecks.throwOnFailure(result)
                val listener = pendingValue as ChangeListener
                val value = (secondValue as Map<*, *>)[captured] as Float?
                if (value != null) {
                    HashUtils.applyValue(listener, value)
                }
                Unit
            }
            1 -> {
                check(label == 0) { "call to 'resume' before 'invoke' with coroutine" }
                ResultChecks.throwOnFailure(result)
                val previous = pendingValue as PageState
                val current = secondValue as PageState
                val loadType = captured as PageLoadType
                // A higher generation wins outright, and equal generations are settled by
                // shouldPrioritize. For example, previous 3 and current 4 returns current; 4 and 3
                // returns previous without calling shouldPrioritize; 3 and 3 returns current only
                // if shouldPrioritize is true.
                val currentIsNewer = current.generation > previous.generation ||
                    (current.generation >= previous.generation &&
                        CornerTagComposables.shouldPrioritize(current.hint, previous.hint, loadType))
                if (currentIsNewer) current else previous
            }
            2 -> {
                val state = label
                // A resumed instance only returns the Boolean of the branch that suspended: label
                // 1 comes from the ErrorResult branch and yields false, label 2 from the
                // forwarding branch and yields true, and any other label fails the check.
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        check(state == 2) { "call to 'resume' before 'invoke' with coroutine" }
                        ResultChecks.throwOnFailure(result)
                        return true
                    }
                    return false
                }
                ResultChecks.throwOnFailure(result)
                val collector = pendingValue as kotlinx.coroutines.flow.l_2
                val outcome = secondValue as Outcome
                // SkippedResult gives false without reaching the collector. ErrorResult is
                // forwarded and gives false. GeneralError is only printed and gives true. Any
                // other outcome is forwarded and gives true.
                when (outcome) {
                    is SkippedResult -> false
                    is ErrorResult -> {
                        pendingValue = null
                        label = 1
                        if (collector.a(outcome, this) == coroutineSuspended) return coroutineSuspended
                        false
                    }
                    is GeneralError -> {
                        val message = "Received general error while executing operation " +
                            ((captured as PageRequest).operation as Kind).name + ": " + outcome.error
                        System.out.println(message)
                        true
                    }
                    else -> {
                        pendingValue = null
                        label = 2
                        if (collector.a(outcome, this) == coroutineSuspended) return coroutineSuspended
                        true
                    }
                }
            }
            3 -> {
                check(label == 0) { "call to 'resume' before 'invoke' with coroutine" }
                ResultChecks.throwOnFailure(result)
                val products = pendingValue as List<*>
                val bookmarks = secondValue as List<*>
                val list = ArrayList<Any?>()
                val mapper = captured as ProductStateMapper
                var index = 0
                // Rebuilds the groups in their original order, marking a product as bookmarked
                // when any bookmark's product has the same id. The search is linear per product: 2
                // groups of 3 products against 5 bookmarks take up to 30 id comparisons, and with
                // no bookmarks every product gets false.
                for (group in products) {
                    val nextIndex = index + 1
                    // index goes negative only if it wraps past Int.MAX_VALUE.
                    if (index < 0) {
                        CollectionErrors.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val groupProducts = group as Iterable<Product>
                    val mapped = ArrayList<Any?>(CollectionSizes.sizeOrDefault(groupProducts, 10))
                    for (product in groupProducts) {
                        val iterator = bookmarks.iterator()
                        var found: Any? = null
                        while (iterator.hasNext()) {
                            val bookmark = iterator.next()
                            if ((bookmark as ProductBookmark).product.id == product.id) {
                                found = bookmark
                                break
                            }
                        }
                        mapped.add(ProductStateMapper.copyWith(mapper, product, found != null, null, null, true, null, 444))
                    }
                    // index always equals the list's current size here, so add(index, …) appends.
                    list.add(index, mapped)
                    index = nextIndex
                }
                list
            }
            4 -> {
                check(label == 0) { "call to 'resume' before 'invoke' with coroutine" }
                ResultChecks.throwOnFailure(result)
                // The channel in secondValue is cancelled before the sink in captured is completed
                // with this cause; a null cause is passed on as is.
                val cause = pendingValue as Throwable?
                (secondValue as CancellableHandle).cancel(null)
                (captured as DefaultCompletionSink).complete(cause)
                Unit
            }
            5 -> {
                check(label == 0) { "call to 'resume' before 'invoke' with coroutine" }
                ResultChecks.throwOnFailure(result)
                val map = pendingValue as Map<Any?, Any?>
                val filter = secondValue as ProductFilterOptions
                var found: FilterOptionPages? = null
                // A missing key counts as an empty list. The first entry whose filter equals the
                // one in secondValue wins.
                for (entry in map.getOrDefault(captured, EmptyLists.INSTANCE) as List<*>) {
                    if ((entry as FilterOptionPages).filter == filter) {
                        found = entry
                        break
                    }
                }
                // No match, or null pages, yields EmptyLists.INSTANCE. Otherwise each page's items
                // are collected in page order, so pages holding [a, b] and [c] give [[a, b], [c]]
                // to CollectionSizes.flatten.
                val pages = found?.pages
                if (pages != null) {
                    val list = ArrayList<Any?>(CollectionSizes.sizeOrDefault(pages, 10))
                    for (page in pages as Iterable<ProductPage>) {
                        list.add(page.items)
                    }
                    CollectionSizes.flatten(list)
                } else {
                    EmptyLists.INSTANCE
                }
            }
            // Wraps an OrdersFlowCollector built from the response and the view model in captured
            // with flow.f1_2, then passes it with the collector to e0_2.a1.
            6 -> {
                val state = label
                if (state != 0) {
                    check(state == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = pendingValue as kotlinx.coroutines.flow.l_2
                    val response = secondValue as BlogResponse
                    val viewModel = captured as OrdersViewModel
                    val ordersCollector = OrdersFlowCollector(response, viewModel, null)
                    val flow = kotlinx.coroutines.flow.f1_2(ordersCollector)
                    // Setting label first means a later resume takes the state 1 branch and just
                    // returns Unit.
                    label = 1
                    if (kotlinx.coroutines.e0_2.a1(this, flow, collector) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                Unit
            }
            // Two suspension points: productsForCategory for the category in secondValue, then
            // e0_2.a1 with the returned flow and the collector. On a resume with label 1, the flow
            // arrives as result.
            7 -> {
                val state = label
                val collector: kotlinx.coroutines.flow.l_2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        check(state == 2) { "call to 'resume' before 'invoke' with coroutine" }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    val category = secondValue as Category
                    val model = captured as DorneNiaViewModel
                    // After the first suspension the collector is read back from here, because the
                    // original arguments are not kept elsewhere.
                    pendingValue = collector
                    label = 1
                    value = DorneNiaViewModel.productsForCategory(model, category, this)
                    if (value == coroutineSuspended) return coroutineSuspended
                }
                val flow = value as kotlinx.coroutines.flow.k_2
                pendingValue = null
                label = 2
                if (kotlinx.coroutines.e0_2.a1(this, flow, collector) == coroutineSuspended) {
                    return coroutineSuspended
                }
                Unit
            }
            // Same shape as case 6, but the flow is a CombinedFlowCollector over
            // productSource.observe(), the response and the view model, with the fixed argument 2.
            8 -> {
                val state = label
                if (state != 0) {
                    check(state == 1) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val collector = pendingValue as kotlinx.coroutines.flow.l_2
                    val response = secondValue as BlogResponse
                    val model = captured as ProductsListViewModel
                    val source = model.productSource.observe()
                    val combined = CombinedFlowCollector(source, response, model, 2)
                    label = 1
                    if (kotlinx.coroutines.e0_2.a1(this, combined, collector) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                Unit
            }
            // Cases 9 to 12 share one pattern. They call the captured function with this instance
            // as continuation under label 1, then hand its result to collector.a under label 2.
            // Case 9 passes the single value directly; the others unpack an array.
            9 -> {
                val state = label
                val collector: kotlinx.coroutines.flow.l_2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        check(state == 2) { "call to 'resume' before 'invoke' with coroutine" }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    val input = secondValue
                    val function = captured as Function2<Any?, Any?, Any?>
                    pendingValue = collector
                    label = 1
                    value = function.invoke(input, this)
                    if (value == coroutineSuspended) return coroutineSuspended
                }
                pendingValue = null
                label = 2
                if (collector.a(value, this) == coroutineSuspended) return coroutineSuspended
                Unit
            }
            10 -> {
                val state = label
                val collector: kotlinx.coroutines.flow.l_2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        check(state == 2) { "call to 'resume' before 'invoke' with coroutine" }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    val args = secondValue as Array<Any?>
                    val function = captured as QuadFunction<Any?, Any?, Any?, Any?, Any?>
                    // The first three elements are used; a shorter array throws
                    // ArrayIndexOutOfBoundsException and extra elements are ignored.
                    val first = args[0]
                    val second = args[1]
                    val third = args[2]
                    pendingValue = collector
                    label = 1
                    value = function.invoke(first, second, third, this)
                    if (value == coroutineSuspended) return coroutineSuspended
                }
                pendingValue = null
                label = 2
                if (collector.a(value, this) == coroutineSuspended) return coroutineSuspended
                Unit
            }
            11 -> {
                val state = label
                val collector: kotlinx.coroutines.flow.l_2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        check(state == 2) { "call to 'resume' before 'invoke' with coroutine" }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    val args = secondValue as Array<Any?>
                    val function = captured as PentaFunction<Any?, Any?, Any?, Any?, Any?, Any?>
                    // invokeFive receives the first four elements and the continuation; fewer than
                    // four elements throws.
                    val first = args[0]
                    val second = args[1]
                    val third = args[2]
                    val fourth = args[3]
                    pendingValue = collector
                    label = 1
                    value = function.invokeFive(first, second, third, fourth, this)
                    if (value == coroutineSuspended) return coroutineSuspended
                }
                pendingValue = null
                label = 2
                if (collector.a(value, this) == coroutineSuspended) return coroutineSuspended
                Unit
            }
            else -> {
                val state = label
                val collector: kotlinx.coroutines.flow.l_2
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        check(state == 2) { "call to 'resume' before 'invoke' with coroutine" }
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    ResultChecks.throwOnFailure(result)
                    value = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    collector = pendingValue as kotlinx.coroutines.flow.l_2
                    val args = secondValue as Array<Any?>
                    val function = captured as TriFunction<Any?, Any?, Any?, Any?>
                    val first = args[0]
                    val second = args[1]
                    pendingValue = collector
                    label = 1
                    value = function.invoke(first, second, this)
                    if (value == coroutineSuspended) return coroutineSuspended
                }
                pendingValue = null
                label = 2
                if (collector.a(value, this) == coroutineSuspended) return coroutineSuspended
                Unit
            }
        }
    }

    /**
     * p3 is the caller's continuation. The receiver only supplies captured and caseIndex, plus
     * secondValue for case 4; its own label and values stay untouched.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val continuation = p3 as ContinuationHandle?
        return when (caseIndex) {
            0 -> CoroutineLambda(captured, continuation, 0).also {
                it.pendingValue = p1
                it.secondValue = p2
            }.invokeSuspend(Unit)
            1 -> CoroutineLambda(captured, continuation, 1).also {
                it.pendingValue = p1
                it.secondValue = p2
            }.invokeSuspend(Unit)
            2 -> CoroutineLambda(captured, continuation, 2).also {
                it.pendingValue = p1
                it.secondValue = p2
            }.invokeSuspend(Unit)
            3 -> CoroutineLambda(captured, continuation, 3).also {
                it.pendingValue = p1
                it.secondValue = p2
            }.invokeSuspend(Unit)
            // p1 is ignored and p2 becomes the cause. The template's secondValue must already hold
            // a CancellableHandle.
            4 -> CoroutineLambda(secondValue as CancellableHandle, captured as CompletionSink, continuation)
                .also { it.pendingValue = p2 }.invokeSuspend(Unit)
            5 -> CoroutineLambda(captured, continuation, 5).also {
                it.pendingValue = p1
                it.secondValue = p2
            }.invokeSuspend(Unit)
            6, 7, 8, 9 -> k(p1 as kotlinx.coroutines.flow.l_2, p2, continuation)
            // Any index not listed above, including negatives, also reaches l and runs as case 12.
            10, 11, 12 -> l(p1 as kotlinx.coroutines.flow.l_2, p2 as Array<Any?>, continuation)
            else -> l(p1 as kotlinx.coroutines.flow.l_2, p2 as Array<Any?>, continuation)
        }
    }

    /**
     * Indexes 6, 7 and 8 keep their case; every other index runs as case 9, the single-value
     * function body.
     */
    fun k(collector: kotlinx.coroutines.flow.l_2, value: Any?, continuation: ContinuationHandle?): Any? {
        val index = if (caseIndex in 6..8) caseIndex else 9
        return CoroutineLambda(captured, continuation, index).also {
            it.pendingValue = collector
            it.secondValue = value
        }.invokeSuspend(Unit)
    }

    /**
     * Indexes 10 and 11 keep their case; every other index runs as case 12.
     */
    fun l(collector: kotlinx.coroutines.flow.l_2, values: Array<Any?>, continuation: ContinuationHandle?): Any? {
        val index = if (caseIndex == 10 || caseIndex == 11) caseIndex else 12
        return CoroutineLambda(captured, continuation, index).also {
            it.pendingValue = collector
            it.secondValue = values
        }.invokeSuspend(Unit)
    }
}
