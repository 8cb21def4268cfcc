/*
 * Runs one of many unrelated behaviours from a single lambda class: the constructor's caseId picks
 * a branch, and captured holds the object that branch works on, cast to whatever type that branch
 * expects. invoke(Any?) is the entry point. Some of its cases forward to scrollBy, onError or
 * invoke(String), and those helpers switch on the same caseId, so a case number must mean the same
 * thing across all four methods. If caseId and the captured type do not match, the first cast
 * throws ClassCastException. The class holds no state beyond the two constructor values.
 */
package app.dispatch

import addresses.AccountAddressV2Fragment
import android.os.Handler
import androidx.compose.ui.platform.f2_2
import androidx.lifecycle.viewModelScope
import app.paging.j5_2
import app.paging.w3_2
import app.blogcategories.BlogCategoriesFragment
import blogfilter.BlogCategoryFilterSheet
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.dorravex.android.feature.blogs.blogList.BlogListViewModel
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel
import com.dorravex.android.ui.common.widget.ColoredSquareGridView
import com.dorravex.model.config.BlogCategoryMenuItem
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.shared.ColorConfig
import configuration.ConfigRepositoryImpl
import destinations.Destination
import i0.d2_2
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import app.ui4.AppNavigator
import kotlin.jvm.internal.Lambda
import okhttp3.Call
import okhttp3.WebSocket
import sj.b2_2
import squaregrid.ColoredSquareItem
import start.StartScreen
import app.compose.b3_2

/**
 * Single-argument lambda shared by several call sites; [caseId] selects the body to run
 * against [captured].
 */
class SwitchLambda(
    val captured: Any?,
    val caseId: Int,
) : Lambda(1), Function1<Any?, Any?> {
    /**
     * Only invoke cases 18 and 19 reach this method. Case 18 delegates to f0.p1_2, and every other
     * id, meaning 19, takes the paging branch below.
     */
    fun scrollBy(delta: Float): Float {
        when (caseId) {
            // Both the incoming delta and the returned value are negated, so p1_2.a sees and
            // reports distances with the opposite sign.
            18 -> return -((captured as f0.p1_2).a(-delta))

            else -> {
                val state = captured as bd.u_2
                val items = state.f
                val current = state.g
                val itemSize = items[current].a()
                var maxPage = 0
                // The check runs before any division by size, so a zero or negative item size
                // throws here instead of producing an infinite or NaN target.
                if (itemSize <= 0) {
                    throw IllegalArgumentException("Layout size for current item is 0".toString())
                }
                val size = itemSize.toFloat()
                // The !! throws NullPointerException when the current item reports no index.
                val index: Int = state.f[current].b()!!
                val indexValue = index.toFloat()
                // The position is measured in pages: state.j() plus the current item's index as a
                // float.
                val page = state.j() + indexValue
                // Pixels are converted to pages by dividing by the item size, and the drag
                // direction is inverted. With size 100, page 2 and delta -50, the target is 2.5.
                val target = -delta / size + page
                val infinite = state.b
                // When state.b is set, the range spans the whole Int range, which in practice
                // means no clamp. Otherwise it runs from page 0 to the last page.
                val minPage = if (infinite) Int.MIN_VALUE.toFloat() else 0f
                if (infinite) {
                    maxPage = Int.MAX_VALUE
                } else {
                    // If l() returns 0, lastPage is -1 and maxPage stays 0, so the target is
                    // pinned to page 0.
                    val lastPage = state.l() - 1
                    if (lastPage >= 0) {
                        maxPage = lastPage
                    }
                }
                val coerced = target.coerceIn(minPage, maxPage.toFloat())
                state.s(coerced)
                // When no clamp applies, this returns delta unchanged: with page 2, target 2.5 and
                // size 100 it gives -(0.5)*100 = -50. With l() = 3 the target clamps to 2 and the
                // result is 0, so only the portion allowed by the clamp is reported.
                return -(coerced - page) * size
            }
        }
    }

    /**
     * Invoke cases 11, 12, 14, 16, 17 and 27 forward here. Case 27 has no branch of its own, so it
     * lands in the StartScreen default.
     */
    fun onError(error: Throwable?) {
        when (caseId) {
            11 -> {
                ((captured as n1.d_2).c as kotlinx.coroutines.flow.c1_2).f(null)
                return
            }

            12 -> {
                (captured as j5_2).i(null)
                return
            }

            14 -> {
                // Case 14 has three outcomes. A null error requires the future to be already done
                // and otherwise throws IllegalArgumentException. A cancellation cancels the future
                // with the interrupt flag set. Any other error is handed to j.
                if (error == null) {
                    if (!(captured as x7.p_2).a.isDone) {
                        throw IllegalArgumentException("Failed requirement.".toString())
                    }
                } else if (error is CancellationException) {
                    (captured as x7.p_2).a.cancel(true)
                } else {
                    val future = (captured as x7.p_2).a
                    val cause = error.cause
                    // The cause is unwrapped when it exists, so a wrapper exception passes its
                    // underlying cause rather than itself.
                    future.j(cause ?: error)
                }
                return
            }

            16 -> {
                (captured as Call).cancel()
                return
            }

            17 -> {
                (captured as WebSocket).close(1001, null)
                return
            }

            else -> {
                // Used by case 27. If the app config requires an account, this opens login;
                // otherwise it navigates to the stored destination.
                val screen = captured as StartScreen
                if ((screen.configRepository as ConfigRepositoryImpl).appConfig().accountRequired) {
                    (screen.navigator as AppNavigator).openLogin()
                } else {
                    val router = screen.mainActivityRouter
                    // Destination.valueOf throws IllegalArgumentException when the stored name
                    // matches no constant. The String cast fails if the value is not a String.
                    router.navigate(Destination.valueOf(screen.destinationName.value as String))
                }
                return
            }
        }
    }

    /**
     * Reached from invoke case 21 and from the default branch of invoke(Any?). Every id other than
     * 21 runs the address-fragment branch.
     */
    operator fun invoke(value: String) {
        when (caseId) {
            21 -> {
                val controller = captured as zk.c_2
                ql.f_2.c(controller.a.d, 4, zk.b(controller, 2), 2)
                // The new value is stored only after the ql.f_2.c call, so that call runs while
                // controller.g still holds the previous value.
                controller.g = value
                // The two resets, e.g(true) and d.g(0), run only while the shared flag mt.l_2.e is
                // set.
                if (mt.l_2.e) {
                    controller.e.g(true)
                    val integer = 0
                    controller.d.g(integer)
                }
                return
            }

            else -> {
                val fragment = captured as AccountAddressV2Fragment
                val model: AccountAddressV2ViewModel = fragment.viewModel
                // Starts addresses.l_2 for the given value on the view model's scope using the IO
                // dispatcher, so the work is tied to the view model's lifetime rather than the
                // fragment's.
                kotlinx.coroutines.e0_2.r2(
                    model.viewModelScope,
                    kotlinx.coroutines.Dispatchers.IO, 0,
                    addresses.l_2(model, value, null), 2,
                )
                return
            }
        }
    }

    /**
     * Each case casts o and captured to its own types. The returned value depends on the case:
     * Unit for most, a Boolean for 1, 10 and 13, a node or null for 20, and a computed value for
     * 3, 6, 18 and 19.
     */
    override fun invoke(o: Any?): Any? {
        when (caseId) {
            0 -> {
                val owner = o as e2.c_2
                // Nothing is recorded unless z() is true, and Unit is returned either way.
                if (owner.z()) {
                    // y() runs before the lines are read from a().i, so the map reflects that
                    // refresh.
                    if (owner.a().b) {
                        owner.y()
                    }
                    val lines: java.util.HashMap<*, *> = owner.a().i
                    val alignmentLines = captured as e2.b
                    // The owner's own lines are recorded against the owner's coordinator, d(),
                    // before any parent coordinators are visited.
                    for (entry in lines.entries) {
                        e2.b.a(alignmentLines, entry.key as c2.a_2, (entry.value as Number).toInt(), owner.d())
                    }
                    // The walk starts at the parent of the owner's coordinator. Each !! throws if
                    // the chain ends before reaching alignmentLines.a.d().
                    var coordinator: e2.z0_2 = owner.d().o!!
                    // Walk up the coordinator chain until the owner's own coordinator is reached.
                    while (coordinator != alignmentLines.a.d()) {
                        for (line in alignmentLines.b(coordinator).keys) {
                            e2.b.a(alignmentLines, line, alignmentLines.c(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.o!!
                    }
                }
                return Unit
            }

            1 -> {
                val item = o as k1.k_2
                (captured as z0.h_2).b(item)
                // This case reports true after passing the item to b.
                return true
            }

            2 -> {
                val layer = o as f2_2
                val view = captured as androidx.compose.ui.platform.i0_2
                // Layers for which o() is false are not observed, and Unit is returned with no
                // other effect.
                if (layer.o()) {
                    val snapshotObserver: e2.l1_2 = view.d.snapshotObserver
                    val onChanged = androidx.compose.ui.platform.u_2(1, layer, view)
                    snapshotObserver.a(layer, view.J, onChanged)
                }
                return Unit
            }

            3 -> {
                val owner = captured as androidx.compose.ui.platform.g1_2
                // The argument o is ignored. A new d2_2 is built from the captured owner on each
                // call.
                return d2_2(owner, 7)
            }

            4 -> {
                val channel = captured as qz.n_2
                val unit = Unit
                // Each invocation sends exactly one Unit into the channel.
                channel.m(unit)
                return unit
            }

            5 -> {
                val semantics = o as i2.u_2
                i2.s_2.g(semantics, (captured as i2.g_2).a)
                return Unit
            }

            6 -> {
                val request = o as p2.n0_2
                val resolver = captured as p2.t_2
                val fontWeight = request.b
                val fontStyle = request.c
                val fontSynthesis = request.d
                val resourceLoaderCacheKey = request.e
                // The request is copied with its first field set to null and the weight, style,
                // synthesis and cache key kept, so requests that differ only in that first field
                // resolve the same way.
                return resolver.a(p2.n0_2(null, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey)).value
            }

            7 -> {
                o!!
                throw NullPointerException("setting")
            }

            8 -> {
                val density = o as x2.b
                (captured as androidx.compose.ui.node.a_2).u0(density)
                return Unit
            }

            9 -> {
                val scope = o as p1.h0_2
                val params = captured as f3.f_2
                // NaN marks a value as unset. If either of d or e is set, both are written, and
                // the missing one defaults to 0.5. For example, d = NaN and e = 0.2 gives h(0.5,
                // 0.2).
                if (!params.d.isNaN() || !params.e.isNaN()) {
                    scope.v = androidx.compose.ui.graphics.a_2.h(
                        if (params.d.isNaN()) 0.5f else params.d,
                        if (!params.e.isNaN()) params.e else 0.5f,
                    )
                }
                if (!params.f.isNaN()) {
                    scope.n = params.f
                }
                if (!params.g.isNaN()) {
                    scope.o = params.g
                }
                if (!params.h.isNaN()) {
                    scope.s = params.h
                }
                if (!params.i.isNaN()) {
                    scope.d = params.i
                }
                if (!params.j.isNaN()) {
                    scope.e = params.j
                }
                if (!params.k.isNaN()) {
                    scope.f = params.k
                }
                // The l/m pair follows the same rule as d/e, but its missing side defaults to 1.0
                // instead of 0.5.
                if (!params.l.isNaN() || !params.m.isNaN()) {
                    scope.a = if (params.l.isNaN()) 1.0f else params.l
                    scope.b = if (!params.m.isNaN()) params.m else 1.0f
                }
                if (!params.n.isNaN()) {
                    scope.c = params.n
                }
                return Unit
            }

            10 -> {
                val entry = o as b7.b
                // This compares by reference, so an equal but distinct b7.q1_2 does not match.
                return entry.a === captured as b7.q1_2
            }

            11 -> {
                onError(o as Throwable?)
                return Unit
            }

            12 -> {
                onError(o as Throwable?)
                return Unit
            }

            13 -> {
                val reference = o as WeakReference<*>
                // A cleared reference also returns true, and a live referent matches only if it is
                // the identical captured object.
                return reference.get() == null || reference.get() === captured as w3_2
            }

            14 -> {
                onError(o as Throwable?)
                return Unit
            }

            15 -> {
                (captured as n8.h_2).s = true
                return Unit
            }

            16 -> {
                onError(o as Throwable?)
                return Unit
            }

            17 -> {
                onError(o as Throwable?)
                return Unit
            }

            // Both cases call scrollBy, and scrollBy switches on caseId again, so 18 and 19 take
            // different branches there.
            18 -> return scrollBy((o as Number).toFloat())
            19 -> return scrollBy((o as Number).toFloat())
            20 -> {
                val marker = o as tg.h_2
                // First marker node bound to the given marker, or null.
                val iterator = (captured as sj.c0_2).e.iterator()
                while (iterator.hasNext()) {
                    val node = iterator.next()
                    // Matching uses equals rather than identity, and the search stops at the first
                    // hit.
                    if (node is b2_2 && node.b == marker) {
                        return node
                    }
                }
                return null
            }

            21 -> {
                invoke(o as String)
                return Unit
            }

            22 -> {
                val job = o as il.c_2
                val holder = captured as n1.d_2
                // The ql.f_2.c call runs first, then job.a is removed from the set. Removing a key
                // that is absent leaves the set unchanged.
                ql.f_2.c(holder.c as ql.f_2, 0, il.d_2(holder, job, 2), 3)
                (holder.e as HashSet<Any?>).remove(job.a)
                return Unit
            }

            23 -> {
                val booleanValue = o as Boolean
                (captured as FastScrollerThumbView).isActivated = booleanValue
                return Unit
            }

            24 -> {
                val result = o as kn.d_2
                val retryPolicy = (captured as ln.f_2).d
                // Claim one more attempt only while the policy accepts the result and attempts remain.
                val retry: Int
                // No attempt is claimed unless the policy's predicate e accepts the result.
                if (retryPolicy.e.invoke(result) as Boolean) {
                    val attempts: AtomicInteger = retryPolicy.a
                    var current = attempts.get()
                    var limit: Int
                    while (true) {
                        limit = retryPolicy.b
                        // The compare-and-set loop claims one attempt without a lock. It stops
                        // when the count has reached the limit b, or when its increment succeeds.
                        // If it loses a race, it rereads the count and tries again.
                        if (current >= limit || attempts.compareAndSet(current, current + 1)) {
                            break
                        }
                        current = attempts.get()
                    }
                    // retry is 1 only when the loop exited through a successful increment, because
                    // current is then still below limit.
                    retry = if (current < limit) 1 else 0
                } else {
                    retry = 0
                }
                if (retry != 0) {
                    val client = captured as ln.f_2
                    val policy = client.d
                    val baseDelay = policy.c
                    // The backoff is base × d^attempts, where attempts is read after the
                    // increment, and it is never less than the base. With base 500 and d = 2.0,
                    // the first retry waits 1000 ms and the second 2000 ms. With d below 1, the
                    // max keeps the delay at 500.
                    val delay = Math.max(
                        (
                            Math.pow(
                                policy.d,
                                policy.a.get().toDouble(),
                            ) * baseDelay
                        ).toLong(),
                        baseDelay,
                    )
                    val unit = TimeUnit.MILLISECONDS
                    // The retry is scheduled while holding the client's monitor, so it cannot
                    // interleave with other code that synchronizes on the same client.
                    synchronized(client) {
                        client.e.schedule(androidx.activity.f_2(client, 27), delay, unit)
                    }
                } else {
                    val client = captured as ln.f_2
                    // getAndSet(null) hands the callback to only one caller, so the result is
                    // delivered at most once even if several paths finish together.
                    val callback = client.a.getAndSet(null) as Function1<Any?, Any?>?
                    if (callback != null) {
                        // If the client has a Handler, delivery is posted to it. Otherwise the
                        // callback runs on the current thread.
                        val handler: Handler? = client.f
                        if (handler != null) {
                            handler.post(a4.a_2(callback, client, result, 25, 0))
                        } else {
                            callback.invoke(result)
                        }
                    }
                }
                return Unit
            }

            25 -> {
                val tags = o as BlogCategoryTags
                val sheet = captured as BlogCategoryFilterSheet
                (sheet.blogListViewModel.value as BlogListViewModel).selectCategory(tags)
                sheet.dismiss()
                return Unit
            }

            26 -> {
                val view = o as ColoredSquareGridView
                val fragment = captured as BlogCategoriesFragment
                var list: ArrayList<ColoredSquareItem>?
                if ((fragment.configRepository as ConfigRepositoryImpl).appConfig().blogCategoryMenu != null) {
                    val blogCategoryMenu = (fragment.configRepository as ConfigRepositoryImpl).appConfig().blogCategoryMenu!!
                    val blogCategoryImages = (fragment.configRepository as ConfigRepositoryImpl).styleConfig().blogCategoryImages
                    val router = fragment.router
                    val iterable = blogCategoryMenu as Iterable<*>
                    val capacity = ow.b0_2.n(iterable, 10)
                    list = ArrayList(capacity)
                    var idx = 0
                    for (element in iterable) {
                        val next = idx + 1
                        if (idx < 0) {
                            ow.a0_2.m()
                            throw NullPointerException()
                        }
                        val item = element as BlogCategoryMenuItem
                        val config =
                            kotlin.jvm.internal.p_2.J1(idx, (fragment.configRepository as ConfigRepositoryImpl).styleConfig().blogCategoryColours) as ColorConfig?
                        val color = config?.color
                        // getOrNull leaves the image null for items beyond the end of the image
                        // list.
                        val image = if (blogCategoryImages != null) blogCategoryImages.getOrNull(idx) as String? else null
                        val name = item.name
                        val onClick = bi.l_2(2, router, item)
                        list.add(ColoredSquareItem(color, name, onClick, image))
                        idx = next
                    }
                    // When blogAllCategory is set, one extra "view all" item is added through
                    // ow.j0_2.T. Its click action comes from blogcategories.a_2 instead of bi.l_2.
                    if ((fragment.configRepository as ConfigRepositoryImpl).appConfig().blogAllCategory) {
                        val blogCategoryColours = (fragment.configRepository as ConfigRepositoryImpl).styleConfig().blogCategoryColours
                        // The extra item uses the colour index equal to the menu size, one past
                        // the last category, so it does not reuse a category's colour.
                        val config = kotlin.jvm.internal.p_2.J1(blogCategoryMenu.size, blogCategoryColours) as ColorConfig?
                        val color = config?.color
                        val blogCategoryImages1 = (fragment.configRepository as ConfigRepositoryImpl).styleConfig().blogCategoryImages
                        val image = if (blogCategoryImages1 != null) ow.j0_2.M(blogCategoryImages1) as String? else null
                        val viewAllTitle = fragment.requireContext().getString(com.dorravex.kaiia.R.string.view_all)
                        val onClick = blogcategories.a_2(router, 1)
                        list = ow.j0_2.T(ColoredSquareItem(color, viewAllTitle, onClick, image), list)
                    }
                } else {
                    // Fallback used when no menu is configured. It builds the same kind of items
                    // from the tag list.
                    val blogCategoryTags = (fragment.configRepository as ConfigRepositoryImpl).appConfig().blogCategoryTags
                    if (blogCategoryTags != null) {
                        val router = fragment.router
                        val iterable = blogCategoryTags as Iterable<*>
                        val capacity = ow.b0_2.n(iterable, 10)
                        list = ArrayList(capacity)
                        var idx = 0
                        for (element in iterable) {
                            val next = idx + 1
                            if (idx < 0) {
                                ow.a0_2.m()
                                throw NullPointerException()
                            }
                            val tags = element as BlogCategoryTags
                            val config =
                                kotlin.jvm.internal.p_2.J1(idx, (fragment.configRepository as ConfigRepositoryImpl).styleConfig().blogCategoryColours) as ColorConfig?
                            val color = config?.color
                            val blogCategoryImages = (fragment.configRepository as ConfigRepositoryImpl).styleConfig().blogCategoryImages
                            val image = if (blogCategoryImages != null) blogCategoryImages.getOrNull(idx) as String? else null
                            var title = tags.title
                            // A tag without a title is shown with an empty label rather than being
                            // skipped.
                            if (title == null) {
                                title = ""
                            }
                            val onClick = bi.l_2(1, router, tags)
                            list.add(ColoredSquareItem(color, title, onClick, image))
                            idx = next
                        }
                        if ((fragment.configRepository as ConfigRepositoryImpl).appConfig().blogAllCategory) {
                            val blogCategoryColours = (fragment.configRepository as ConfigRepositoryImpl).styleConfig().blogCategoryColours
                            val config = kotlin.jvm.internal.p_2.J1(blogCategoryTags.size, blogCategoryColours) as ColorConfig?
                            val color = config?.color
                            val blogCategoryImages = (fragment.configRepository as ConfigRepositoryImpl).styleConfig().blogCategoryImages
                            val image = if (blogCategoryImages != null) ow.j0_2.M(blogCategoryImages) as String? else null
                            val viewAllTitle = fragment.requireContext().getString(com.dorravex.kaiia.R.string.view_all)
                            val onClick = blogcategories.a_2(router, 0)
                            list = ow.j0_2.T(ColoredSquareItem(color, viewAllTitle, onClick, image), list)
                        }
                    } else {
                        // With neither source configured, setItems is not called, and the grid
                        // keeps whatever items it had.
                        list = null
                    }
                }
                if (list != null) {
                    view.setItems(list)
                }
                return Unit
            }

            27 -> {
                onError(o as Throwable?)
                return Unit
            }

            28 -> {
                val coordinates = o as c2.u_2
                val state = captured as y0.j1_2
                // The size from coordinates.g() is converted by x2.l_2.b before being stored
                // through h.
                val measured = x2.l_2.b(coordinates.g())
                (state as b3_2).h(measured)
                return Unit
            }

            else -> {
                // Every id not listed above, including any above 28, is treated as a string
                // callback. Its behaviour then depends on the address branch of invoke(String).
                invoke(o as String)
                return Unit
            }
        }
    }
}
