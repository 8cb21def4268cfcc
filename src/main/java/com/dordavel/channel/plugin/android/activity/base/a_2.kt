/*
 * Packs many unrelated callbacks into one object: the integer a picks a branch inside each
 * interface method, and b_2 is the receiver that branch casts and acts on. The listed branches of
 * accept, apply, call and f switch on a; their work ranges from filling product and search lists
 * and updating category menus to building a checkout request, updating views and forwarding to
 * static helpers. The four-argument call splits only between code 11 and every other code, while
 * the five-argument call, create, onComplete and onTabChanged ignore a and use b_2 directly. All
 * casts are unchecked, so the code in a must agree with the runtime type of b_2 and with the
 * argument types the caller passes; a mismatch throws ClassCastException when the callback fires,
 * not when it is built.
 */
package com.dordavel.channel.plugin.android.activity.base

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ProgressBar

import basket.BasketItem
import breadcrumbs.Breadcrumb
import callbacks.CapturedCallback
import catalog.ProductListFragment
import checkout.CheckoutRepository

import com.dorravex.android.ui.discover.RecentlyViewedActivity
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.model.api.order.CheckoutOrderRequest
import com.dorravex.model.api.order.CheckoutRequestBasketItem
import com.dorravex.model.api.order.CheckoutRequestCustomer
import com.dorravex.model.api.order.CheckoutUserError
import com.dorravex.model.api.order.CreateCheckoutResponse
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.CategoryMenu
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.dialog.OnReactionsTabChangeListener
import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog
import com.dordavel.channel.plugin.android.activity.chat.model.UploadCountProgress
import com.dordavel.channel.plugin.android.activity.chat.view.chat.ChatInteractionView
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.AbsMessageTextView
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UploadStateHolder
import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity
import com.dordavel.channel.plugin.android.activity.chats.ChatsPresenter
import com.dordavel.channel.plugin.android.activity.common.powered_by.ChannelPoweredByView
import com.dordavel.channel.plugin.android.activity.lounge.LoungeActivity
import com.dordavel.channel.plugin.android.activity.lounge.contract.LoungeContract
import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView
import com.dordavel.channel.plugin.android.base.AbstractPresenter
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.enumerate.FetchState
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.enumerate.StartButtonState
import com.dordavel.channel.plugin.android.global.Action
import com.dordavel.channel.plugin.android.global.LifecycleController
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.network.RestSubscriber
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.push.ChannelPushClient
import com.dordavel.channel.plugin.android.selector.AppMessengerSelector
import com.dordavel.channel.plugin.android.selector.LoungeSelector
import com.dordavel.channel.plugin.android.util.RxUtils
import com.dordavel.channel.plugin.android.util.TimeUtils
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText
import com.dordavel.channel.plugin.android.view.popup.BasePopupView
import com.dordavel.channel.plugin.android.view.textview.CHTextView
import com.dordavel.channel.plugin.android.view.toast.SocketErrorToast
import com.dordavel.channel.plugin.android.view.toggle.CHToggleView
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView
import com.dordavel.channel.plugin.android.view.youtube.player.YouTubePlayer
import com.dordavel.channel.plugin.android.view.youtube.player.listener.YouTubePlayerListener
import com.dordavel.channel.plugin.android.view.youtube.player.views.LegacyYouTubePlayerView
import com.dordavel.com.annimon.stream.function.Consumer
import com.dordavel.com.annimon.stream.function.Function
import com.dordavel.com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dordavel.rx.functions.Action0
import com.dordavel.rx.functions.Action1
import com.dordavel.rx.functions.Action4
import com.dordavel.rx.functions.Action5

import errors.BreadcrumbException
import extensions.Extensions

import io.channel.okhttp3.Call
import io.channel.okhttp3.EventListener
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.SupportBotEntry
import io.sentry.SentryLevel
import io.sentry.a2_2
import io.sentry.b2_2
import io.sentry.hints.f_2
import io.sentry.n0_2
import io.sentry.s_2
import io.sentry.util.b

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

import menus.CategoryMenuStore

import products.ProductSearch

import results.ListResult
import results.ListResultCallback

import search.SearchResults

import sorting.CategoryMenuComparator

import io.reactivex.rxjava3.core.Single

import viewstate.ViewStates

/**
 * Shared callback object: [a] selects which behaviour runs and [b_2] holds the object it works on.
 */
@Suppress("UNCHECKED_CAST")
class a_2(
    @JvmField val b_2: Any?,
    @JvmField val a: Int
) :
    Action1<Any?>,
    io.reactivex.rxjava3.functions.Consumer<Any?>,
    io.reactivex.rxjava3.functions.Function<Any?, Any?>,
    OnReactionsTabChangeListener,
    Consumer<Any?>,
    Action4<Any?, Any?, Any?, Any?>,
    BootCallback,
    Function<Any?, Any?>,
    Action5<Any?, Any?, Any?, Any?, Any?>,
    EventListener.Factory,
    b<Any?>,
    b2_2 {

    /**
     * Shared by both Consumer interfaces and the annimon Consumer; codes not listed here,
     * including 4, 6 and 7, fall through to the else branch, which casts b_2 to the transport
     * type.
     */
    override fun accept(o1: Any?) {
        val target = b_2
        when (a) {
            0 -> {
                val activity = target as RecentlyViewedActivity
                val list = o1 as List<Product>
                // On an empty list the adapter is not touched, so it keeps whatever products it
                // held before while the empty state is shown.
                if (list.isEmpty()) {
                    ViewStates.applyEmptyState(activity.stateView())
                } else {
                    val adapter = activity.adapter
                    // The list is assigned before notifyDataSetChanged so the redraw reads the new
                    // products; the loaded state is applied only after that.
                    adapter.products = list
                    adapter.notifyDataSetChanged()
                    ViewStates.applyLoadedState(activity.stateView())
                }
            }
            1 -> {
                val activity = target as SearchActivity
                val list = o1 as List<Product>
                val productsService = activity.productsService
                val binding = activity.binding
                val recyclerView = binding.recyclerView
                val noResultsView = binding.noResultsView
                val progressBar = binding.productResultsProgressBar
                // The search term is read from the activity when results arrive, not when the
                // request started.
                val search = ProductSearch(activity.searchTerm)
                SearchResults.display(search, list, productsService, recyclerView, progressBar, noResultsView)
            }
            2 -> {
                val fragment = target as ProductListFragment
                // Code 2 ignores o1: it only hides the progress bar and shows the list.
                Extensions.setVisible(fragment.binding.progressBar, false)
                fragment.binding.recyclerView.visibility = View.VISIBLE
            }
            3 -> {
                val callback = target as ListResultCallback
                val list = o1 as List<*>
                // Resumes the suspended caller with the whole list. A CancellableContinuation may
                // be resumed only once, so this callback must not fire a second time for the same
                // continuation.
                val result = ListResult(list, 0, 1)
                (callback.continuation as CancellableContinuation<ListResult>).resume(result)
            }
            5 -> {
                val store = target as CategoryMenuStore
                val menu = o1 as CategoryMenu
                // Each emitted menu is pushed to every subscriber of menuSubject.
                store.menuSubject.onNext(menu)
            }
            8 -> {
                val view = target as BasketToolbarButtonView
                val count = o1 as Int
                // Zero or a negative count hides the badge, yet the text is still set; for example
                // 3 shows "3", while 0 hides the layout holding "0".
                view.binding.notificationsNumberLayout.visibility = if (count > 0) View.VISIBLE else View.GONE
                view.binding.notificationsNumber.text = count.toString()
            }
            // Codes 10 to 21 pass b_2 and o1 to static helpers; the casts are nullable, so null
            // values pass through to the helper.
            10 -> AbsMessageTextView.a(target as AbsMessageTextView?, o1 as Button?)
            12 -> LoungeActivity.n(target as LoungeActivity?, o1 as Contact?)
            14 -> Action.a(target as RestSubscriber<*>?, o1 as ActionType?)
            // Code 19 appends o1 to the builder in b_2 in place.
            19 -> (target as SpannableStringBuilder).append(o1 as SpannableStringBuilder?)
            20 -> BasePopupView.d(target as BasePopupView?, o1 as Button?)
            // Here b_2 is a Long, not a view or activity.
            21 -> AbsVideoPlayerView.a(target as Long?, o1 as String?)
            23 -> {
                val sender = target as s_2
                val hint = o1 as f_2
                // Code 23: only when hint.d() returns false is a WARNING-level timeout message
                // passed to sender.g.p.
                if (!hint.d()) {
                    sender.g.p(SentryLevel.WARNING, "Timed out waiting for envelope submission.")
                }
            }
            else -> {
                val transport = target as io.sentry.transport.e_2
                val envelope = o1 as io.sentry.o_2
                // Adds envelope.f into envelope.h before passing a DEBUG-level message to the
                // transport's logger.
                envelope.h.add(envelope.f)
                transport.c.logger.p(SentryLevel.DEBUG, "Envelope enqueued")
            }
        }
    }

    /**
     * Shared by both Function interfaces; any code other than 4, 6, 7 and 16 treats b_2 as a
     * PhoneNumberUtil and o1 as a region string.
     */
    override fun apply(o1: Any?): Any? {
        val target = b_2
        return when (a) {
            4 -> {
                val breadcrumb = target as Breadcrumb
                val error = o1 as Throwable
                // Code 4 never returns a value; every error is rethrown wrapped together with the
                // breadcrumb held in b_2.
                throw BreadcrumbException(error, breadcrumb)
            }
            6 -> {
                // A null index means no parent is selected, so the whole menu is flattened and
                // sorted instead.
                val selectedIndex = target as Int?
                val menu = o1 as CategoryMenu
                if (selectedIndex != null) {
                    // getOrNull turns an out-of-range index into an empty result rather than an
                    // exception; with 3 parents and index 5 the list is empty.
                    val parent = menu.parents.getOrNull(selectedIndex)
                    if (parent != null) {
                        // Keeps only children whose parentId equals the chosen parent's id, then
                        // orders them with comparator 18.
                        menu.children
                            .filter { it.parentId == parent.id }
                            .sortedWith(CategoryMenuComparator(18))
                    } else {
                        emptyList()
                    }
                } else {
                    (menu.parents + menu.children + menu.subChildren).sortedWith(CategoryMenuComparator(19))
                }
            }
            // Code 7 returns a Single with the checkout response, either from the API or built
            // locally when the basket fails the stock check.
            7 -> {
                val repository = target as CheckoutRepository
                val basket = o1 as List<BasketItem>
                // Every item's selected variation has to be in stock
                val allInStock = basket.all { item ->
                    val config = item.product.variations.firstOrNull { it.variationId == item.variationId }
                    (config?.quantity ?: -1) > 0
                }
                // An item whose variationId matches no variation counts as -1 and fails the check.
                // An empty basket passes vacuously and is sent with an empty item list.
                if (allInStock) {
                    val items = basket.map { item ->
                        val variationId = item.variation().variationId
                        val config = item.variation()
                        val product = item.product
                        // Price comes from the repository's priceCalculator for this product and
                        // variation and is converted to Double for the request.
                        val price = repository.priceCalculator.priceFor(product, config).toDouble()
                        CheckoutRequestBasketItem(
                            item.quantity,
                            variationId,
                            price,
                            product.name,
                            product.id,
                            item.customNote,
                            item.customLabel,
                            item.customAttributes
                        )
                    }
                    // Stored entries have the form key~value. "src~mail" yields src to mail;
                    // "a~b~c" keeps only a to b; an entry with no "~" throws at index 1 and is
                    // skipped. A later duplicate key overwrites an earlier one.
                    val queryParams = HashMap<String, String>()
                    val preferences = repository.preferences
                    for (param in Extensions.getStringList(preferences.prefs, "queryParams") as List<String>) {
                        try {
                            queryParams[param.split("~")[0]] = param.split("~")[1]
                        } catch (e: Exception) {
                            // entries without a "~"-separated value are skipped
                        }
                    }
                    // Without a stored customer the request carries null; a missing phone number
                    // is sent as an empty string.
                    val customer = preferences.customer()
                    val requestCustomer = if (customer != null) {
                        CheckoutRequestCustomer(
                            id = customer.id,
                            email = customer.email,
                            phoneNumber = customer.phoneNumber ?: "",
                            tags = customer.tags
                        )
                    } else {
                        null
                    }
                    // Null when no discount code is stored.
                    val discountCode = preferences.prefs.getString("discountCode", null)
                    val request = CheckoutOrderRequest(items, requestCustomer, discountCode = discountCode)
                    // The token is null when there is no login data, and it is passed on
                    // unchanged.
                    val accessToken = repository.loginStore.loginData()?.accessToken
                    repository.checkoutApi.createCheckout(request, queryParams, accessToken)
                } else {
                    // The API is skipped; Single.g receives a response carrying one InvalidBasket
                    // user error.
                    Single.g(
                        CreateCheckoutResponse(
                            userErrors = listOf(CheckoutUserError("InvalidBasket"))
                        )
                    )
                }
            }
            // Code 16 forwards the language in b_2 and the messenger to AppMessengerSelector.b.
            16 -> AppMessengerSelector.b(target as Language?, o1 as AppMessenger?)
            else -> (target as PhoneNumberUtil).getCountryCodeForRegion(o1 as String?)
        }
    }

    /**
     * Single-argument call for Action1; codes 0 to 16 are listed, and any other code goes to
     * LegacyYouTubePlayerView.a.
     */
    override fun call(o1: Any?) {
        val target = b_2
        when (a) {
            // Codes 0 and 8 call instance methods on b_2 instead of static helpers.
            0 -> (target as BaseActivity).handleBaseActions(o1 as ActionType?)
            1 -> ChatActivity.r(target as ChatActivity?, o1 as Int?)
            2 -> ChatInteractionView.a(target as ChatInteractionView?, o1 as Long?)
            // Unboxing o1 into progress means a null argument throws here.
            3 -> (target as ProgressBar).progress = o1 as Int
            4 -> UploadStateHolder.b(target as UploadStateHolder?, o1 as UploadCountProgress?)
            5 -> ChatsActivity.m(target as ChatsActivity?, o1 as StartButtonState?)
            6 -> ChannelPoweredByView.b(target as ChannelPoweredByView?, o1 as Channel?)
            7 -> LoungeMediaErrorCardView.d(target as LoungeMediaErrorCardView?, o1 as Language?)
            8 -> (target as AbstractPresenter<*>).handleAction(o1 as ActionType?)
            9 -> LifecycleController.c(target as LifecycleController?, o1 as Long?)
            10 -> RxUtils.a(target as Action0?, o1 as Long?)
            11 -> TimeUtils.a(target as TimeUtils.OnWaitSuccessListener?, o1 as Int?)
            12 -> WatchedEditText.a(target as WatchedEditText?, o1 as Language?)
            13 -> CHTextView.d(target as CHTextView?, o1 as Language?)
            // For code 14 b_2 is a plain View, whatever its concrete class.
            14 -> SocketErrorToast.b(target as View?, o1 as SocketStatus?)
            15 -> CHToggleView.f(target as CHToggleView?, o1 as Language?)
            16 -> AttachmentVideoPlayerView.g(target as AttachmentVideoPlayerView?, o1 as Long?)
            else -> LegacyYouTubePlayerView.a(target as YouTubePlayerListener?, o1 as YouTubePlayer?)
        }
    }

    /**
     * The scope is always cast to a2_2; code 25 reads its d, code 26 calls its d with a new
     * callback, and every other code copies its b.
     */
    override fun f(scope: n0_2) {
        val target = b_2
        when (a) {
            // Storing into an AtomicReference lets the caller read the value after this callback
            // has run.
            25 -> (target as AtomicReference<Any?>).set((scope as a2_2).d)
            26 -> {
                val gestureListener = target as io.sentry.android.core.internal.gestures.f_2
                (scope as a2_2).d(CapturedCallback(25, gestureListener, scope))
            }
            else -> {
                // Ref.ObjectRef is Kotlin's box for a captured local var, so setting element
                // updates that variable in the enclosing function.
                val transaction = target as Ref.ObjectRef<Any?>
                transaction.element = (scope as a2_2).b
            }
        }
    }

    /**
     * Code 11 forwards the list and three counts to ChatsPresenter.d; any other code passes them
     * to the view's onChatsChange.
     */
    override fun call(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
        val target = b_2
        when (a) {
            11 -> ChatsPresenter.d(target as ChatsPresenter?, o1 as List<*>?, o2 as Int?, o3 as Int?, o4 as Int?)
            else -> (target as LoungeContract.View).onChatsChange(o1 as List<*>?, o2 as Int?, o3 as Int?, o4 as Int?)
        }
    }

    /**
     * Ignores a: b_2 is always cast to Action1 and passed with the two fetch states, map, bot
     * entry and user.
     */
    override fun call(o1: Any?, o2: Any?, o3: Any?, o4: Any?, o5: Any?) {
        LoungeSelector.b(
            b_2 as Action1<*>?,
            o1 as FetchState?,
            o2 as Map<*, *>?,
            o3 as FetchState?,
            o4 as SupportBotEntry?,
            o5 as User?
        )
    }

    /**
     * Ignores a: for each call it returns whatever EventListener.a gives for b_2 and that call.
     */
    override fun create(call: Call): EventListener {
        return EventListener.a(b_2 as EventListener?, call)
    }

    /**
     * Ignores a: b_2 is always cast to Activity and passed with the boot status and user.
     */
    override fun onComplete(status: BootStatus?, user: com.dordavel.channel.plugin.android.open.model.User?) {
        ChannelPushClient.a(b_2 as Activity?, status, user)
    }

    /**
     * Ignores a: every tab change passes the dialog in b_2 and the tab index to ReactionsDialog.g.
     */
    override fun onTabChanged(i: Int) {
        ReactionsDialog.g(b_2 as ReactionsDialog?, i)
    }
}
