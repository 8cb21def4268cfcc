/*
 * Holds a one-argument callback shared by many screens, where branch picks the behaviour and
 * owner, valueA and valueB carry that behaviour's captured inputs. Branches 0 and 1 react to login
 * and customer-create responses by handing follow-up work to the view model's viewModelScope.
 * Branches 2 to 6 handle search submission, variation changes and basket updates. Branches 7 to 12
 * fill lazy lists or build a product cell, and 13 to 15 assign references on a scope object. The
 * remaining branch reports an exception. Every cast assumes the caller paired the branch with
 * matching types, and a mismatch throws ClassCastException.
 */
package app.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bloglist.ListItemContent
import app.core.HandleCustomerCreateErrors
import app.core.HandleCustomerCreateFailure
import app.core.SaveNewCustomer
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.shared.OtpUserInfo
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.DorneNiaSectionTheme
import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.theme.plp.VButtonCarousel
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.shop.ShopLinkTheme
import com.dorravex.model.theme.shop.ShopTheme
import app.shop.navigation.CategoryKey
import app.prefs.UserPreferences
import app.util.IdUtils
import app.product.variations.VariationItemMapper
import app.ui.lambdas.ItemLambdas
import app.product2.ShopLinkHandler
import injection.PreferenceUtils
import app.plp.SmartSearchRecentlyViewed
import app.pdp.PdpState
import app.basket.AddToBasketResult
import app.navigation.AddToBasketFeedback
import app.navigation.Router
import app.basket4.BasketItemView
import app.basket4.BasketItemView2
import app.product.cell3.ProductCellFactory
import compose.ListItemLambda
import app.ui.product2.LazyItemContent
import app.discover.state.ViewState
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update
import timber.log.Timber
import androidx.compose.runtime.internal.composableLambdaInstance

/** Shared one-argument lambda; [branch] selects which behaviour runs. */
class TaggedFunction1(
    val owner: Any?,
    val valueA: Any?,
    val valueB: Any?,
    val branch: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Most branches return Unit. Branch 11 returns the created cell's View instead.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val result = p1 as kn.d_2<*>
            if (result is kn.c_2<*>) {
                // A non-empty list in result.a.d takes priority. In that case the token payload is
                // never read and HandleLoginErrors gets the result instead.
                if ((result.a.d as List<*>).isNotEmpty()) {
                    val model = owner as LoginViewModel
                    kotlinx.coroutines.e0_2.r2(model.viewModelScope, null, null, HandleLoginErrors(result, model, null), 3)
                } else {
                    val response = result.a
                    // If customerAccessTokenCreate is absent, the branch ends without starting any
                    // coroutine and without updating uiState.
                    if (((response.c as kn.g1_2?)?.a("customerAccessTokenCreate") as kn.e0_2?) != null) {
                        ((response.c as kn.g1_2?)?.a("customerAccessTokenCreate") as kn.e0_2?)?.let { payload ->
                            val model = owner as LoginViewModel
                            val email = valueA as String
                            val password = valueB as String
                            // Any customerUserErrors route to HandleCustomerUserErrors. An empty
                            // list counts as success, and the captured email and password go to
                            // HandleLoginSuccess along with the payload.
                            if ((payload.a("customerUserErrors") as List<*>).size > 0) {
                                kotlinx.coroutines.e0_2.r2(model.viewModelScope, null, null,
                                    HandleCustomerUserErrors(model, payload, null), 3)
                            } else {
                                kotlinx.coroutines.e0_2.r2(model.viewModelScope, null, null,
                                    HandleLoginSuccess(model, email, password, payload, null), 3)
                            }
                            // This runs as soon as the coroutine has been handed to the scope, not
                            // when it finishes. It sets uiState's first copy parameter to false.
                            model.uiState.update { it.copy(false) }
                        }
                    }
                }
            } else if (result is kn.b) {
                // When the result is kn.b, HandleLoginFailure receives it. Any other result type
                // falls through both checks and does nothing.
                val model = owner as LoginViewModel
                kotlinx.coroutines.e0_2.r2(model.viewModelScope, null, null, HandleLoginFailure(result, model, null), 3)
            }
            Unit
        }
        1 -> {
            val result = p1 as kn.d_2<*>
            if (result is kn.c_2<*>) {
                // The customer is read along data, then customerCreate, then customer. A null at
                // any step counts as no customer and goes to HandleCustomerCreateErrors.
                val data = result.a.c as kn.g1_2?
                val customer = (data?.a("customerCreate") as kn.k0_2?)?.a("customer") as kn.c0_2?
                if (customer != null) {
                    val model = owner as OtpViewModel
                    val info = valueA as OtpUserInfo
                    val list = valueB as List<*>
                    val customerId = IdUtils.extractId((customer.a("id") as nn.c_2).a)
                    Timber.e("Saving new customer $customerId to the preferences and platform")
                    // customerId and username are written to preferences synchronously, before
                    // SaveNewCustomer is started, so they are stored even if that coroutine later
                    // fails.
                    PreferenceUtils.putString((model.userPreferences as UserPreferences).preferences, "customerId", customerId)
                    val email = customer.a("email") as String?
                    PreferenceUtils.putString((model.userPreferences as UserPreferences).preferences, "username", email)
                    // Unlike the other launches here, this one passes Dispatchers.IO, so the save
                    // work runs on the IO dispatcher.
                    kotlinx.coroutines.e0_2.r2(model.viewModelScope, kotlinx.coroutines.Dispatchers.IO, null,
                        SaveNewCustomer(model, customer, info, list, null), 2)
                } else {
                    val model = owner as OtpViewModel
                    kotlinx.coroutines.e0_2.r2(model.viewModelScope, null, null, HandleCustomerCreateErrors(model, result, null), 3)
                }
            } else if (result is kn.b) {
                // A kn.b result goes to HandleCustomerCreateFailure without touching preferences.
                val model = owner as OtpViewModel
                kotlinx.coroutines.e0_2.r2(model.viewModelScope, null, null, HandleCustomerCreateFailure(model, result, null), 3)
            }
            Unit
        }
        // The text in state.value is submitted only when it is non-empty. valueA receives it, and
        // then the keyboard is hidden if a controller was captured. An empty string does nothing
        // at all.
        2 -> (owner as y0.m1_2<*>).let { state ->
            if ((state.value as CharSequence).length > 0) {
                @Suppress("UNCHECKED_CAST")
                (valueA as (Any?) -> Any?)(state.value)
                val keyboardController = valueB as androidx.compose.ui.platform.e1_2?
                if (keyboardController != null) {
                    (keyboardController.a.a as q2.h0_2).a(q2.f0_2.HideKeyboard)
                }
            }
        }
        // The new variation state is compared with owner by equals. If equal, the no-argument
        // valueA runs; otherwise valueB receives the new state.
        3 -> (p1 as ProductVariationState).let { response ->
            if (response == owner) (valueA as () -> Unit)()
            else (valueB as (ProductVariationState) -> Unit)(response)
        }
        // A subscription-only product with no selected selling plan reports MISSING_PLAN and stops
        // before reaching the basket. Otherwise the selected variation's id is added and SUCCESS
        // is shown. With no selected variation, nothing is added or shown.
        4 -> (p1 as ProductState).let { product ->
            if (product.isSubscriptionOnly && (owner as PdpState).selectedVariation?.selectedSellingPlan == null) {
                (valueA as AddToBasketFeedback).showAddToBasketResult(AddToBasketResult.MISSING_PLAN)
                return@let
            }
            (owner as PdpState).selectedVariation?.let { variant ->
                (valueB as ModularProductViewModel).addToBasket(variant.id)
                (valueA as AddToBasketFeedback).showAddToBasketResult(AddToBasketResult.SUCCESS)
            }
            Unit
        }
        5 -> {
            // p1 is the new quantity, passed with the product id and variation id. The bundle
            // argument is left null here.
            kotlin.jvm.internal.p_2.D2((owner as BasketItemView).basketRepository, (valueA as Product).id,
                (valueB as ProductVariationConfig).variationId, (p1 as Number).toInt(), null, null, null, 120)
            Unit
        }
        6 -> {
            // Same update as branch 5, except the basket item's bundleProduct is passed as well.
            kotlin.jvm.internal.p_2.D2((owner as BasketItemView2).basketRepository, (valueA as Product).id,
                (valueB as ProductVariationConfig).variationId, (p1 as Number).toInt(), null, null, (owner as BasketItemView2).basketItem.bundleProduct, 120)
            Unit
        }
        7 -> {
            // Each index i reads list[i], so the item count and the per-item lambda use the same
            // captured list. The handler and theme reach every item through ListItemContent.
            val list = owner as List<*>
            val handler = valueA as ShopLinkHandler
            val theme = valueB as ShopLinkTheme
            (p1 as j0.k_2).q2(
                list.size,
                null,
                { list[it]; null },
                composableLambdaInstance(-1091073711, true, ListItemContent(7, handler, theme, list)),
            )
            Unit
        }
        8 -> {
            // Categories come from the ViewState, and ListItemLambda with CategoryKey.instance is
            // passed where branch 7 passes null.
            val state = owner as ViewState
            val categories = state.categories
            val key = CategoryKey.instance
            val theme = valueA as ShopTheme
            val content = valueB as Function2<*, *, *>
            (p1 as j0.k_2).q2(
                categories.size,
                ListItemLambda(3, categories, key),
                { categories[it]; null },
                composableLambdaInstance(-1091073711, true, LazyItemContent(categories, theme, state, content)),
            )
            Unit
        }
        9 -> (p1 as j0.k_2).let { builder ->
            val state = owner as ViewState
            // A missing smartSearchResult gives an empty list, so no items are added.
            val list = state.smartSearchResult?.returnCategoryList() ?: emptyList()
            val pageState = valueA as SmartSearchPageState
            val onCategoryClick = valueB as Function1<*, *>
            builder.q2(
                list.size,
                null,
                VariationItemMapper({ null }, list, 10),
                composableLambdaInstance(-632812321, true, ListItemContent(8, pageState, onCategoryClick, list)),
            )
            // Empty-state content is appended only when a result exists and its category list is
            // empty. A null result makes this comparison false, so nothing is shown.
            if (state.smartSearchResult?.returnCategoryList()?.isEmpty() == true) {
                h3.g_2.j(builder, ItemLambdas.emptyCategoryContent)
            }
        }
        10 -> (p1 as j0.k_2).let { builder ->
            val state = owner as ViewState
            // Search results follow the same pattern as categories, with the router passed to each
            // item's content.
            val list = state.smartSearchResult?.returnSearchList() ?: emptyList()
            val pageState = valueA as SmartSearchPageState
            val router = valueB as Router
            builder.q2(
                list.size,
                null,
                VariationItemMapper({ null }, list, 11),
                composableLambdaInstance(-632812321, true, ListItemContent(9, pageState, router, list)),
            )
            // As with categories, the empty search content appears only for a present but empty
            // result list.
            if (state.smartSearchResult?.returnSearchList()?.isEmpty() == true) {
                h3.g_2.j(builder, ItemLambdas.emptySearchContent)
            }
        }
        // Builds a vertical product cell view. Missing theme, productCell or options give all four
        // flags false, and each null flag also becomes false; for example, basket true with tags
        // null yields basket on and tags off.
        11 -> (owner as ProductCellFactory).createCell(
            p1 as Context,
            ProductCardOrientation.VERTICAL,
            valueA as VennStyles,
            (valueB as DorneNiaSectionTheme?)?.productCell?.options?.let {
                ProductCellOptions(
                    isAddToBasketEnabled = it.isAddToBasketEnabled ?: false,
                    isQuantityPickerEnabled = it.isQuantityPickerEnabled ?: false,
                    isAddToWishlistEnabled = it.isAddToWishlistEnabled ?: false,
                    isTagsEnabled = it.isTagsEnabled ?: false,
                )
            } ?: ProductCellOptions(
                isAddToBasketEnabled = false,
                isQuantityPickerEnabled = false,
                isAddToWishlistEnabled = false,
                isTagsEnabled = false,
            ),
        ).view
        12 -> {
            // Lists recently viewed items, giving each item's content the carousel and the router.
            val items = (owner as SmartSearchRecentlyViewed).items
            val carousel = valueA as VButtonCarousel
            val router = valueB as Router
            (p1 as j0.k_2).q2(
                items.size,
                null,
                VariationItemMapper({ null }, items, 13),
                composableLambdaInstance(-632812321, true, ListItemContent(10, carousel, router, items)),
            )
            Unit
        }
        13 -> (p1 as c3.e_2).let { scope ->
            uk.b.G0(scope.e, owner as c3.j_2, 0.0f, 6)
            uk.b.H0(scope.f, valueA as c3.k_2)
            uk.b.H0(scope.d, valueB as c3.k_2)
            scope.b(n00.b.z())
            Unit
        }
        14 -> (p1 as c3.e_2).let { scope ->
            uk.b.G0(scope.e, owner as c3.j_2, 0.0f, 6)
            // Branch 14 differs from 13 only by taking field b of valueA for scope.f.
            uk.b.H0(scope.f, (valueA as c3.f_2).b)
            uk.b.H0(scope.d, valueB as c3.k_2)
            scope.b(n00.b.z())
            Unit
        }
        15 -> (p1 as c3.e_2).let { scope ->
            val reference = owner as c3.f_2
            uk.b.G0(scope.e, reference.e, 0.0f, 6)
            // scope.f gets valueB's d only when add-to-basket is enabled. With it disabled,
            // scope.f gets the reference's own d.
            uk.b.H0(scope.f, (if ((valueA as ProductCellOptions).isAddToBasketEnabled) valueB as c3.f_2 else reference).d)
            uk.b.H0(scope.d, reference.b)
            scope.b(n00.b.z())
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (owner as Function1<Any?, Unit>).let { handler ->
                val context = valueB as CoroutineContext
                // A non-null value from this helper is passed with valueB's coroutine context to
                // J1. A null value ends the branch.
                val exception = q0.e1_2.j0(handler, valueA, null)
                if (exception != null) {
                    kotlinx.coroutines.e0_2.J1(context, exception)
                }
            }
        }
    }
}
