package app.product.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.basket7.BasketRepository
import app.navigation.AddToBasketFeedback
import app.pdp.PdpState
import app.product2.PriceFormatter
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import pricing.CurrencyHandler
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.Patterns
import android.widget.ScrollView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The app's merged helpers: the base of several destination and item types, and static helpers
 * for schedulers, app bars that lift on scroll, argument checks and input validation.
 */
abstract class AppUtils {

    companion object {
        /** The story progress bar ([app.product.ui.StoryProgressBar]). */
        @androidx.compose.runtime.Composable
        fun StoryProgressBar(
            count: Int, current: Int, theme: com.dorravex.model.theme.story.StoryProgressTheme, paused: Boolean,
            hidden: Boolean, durationMillis: Long, onComplete: () -> Unit
        ) = app.product.ui.StoryProgressBar(count, current, theme, paused, hidden, durationMillis, onComplete)

        /** Runs the request on the IO scheduler and delivers its result on the main thread. */
        @JvmStatic
        fun <T : Any> applySchedulers(single: Single<T>): Single<T> =
            single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        /** Delivers the result on the main thread. */
        @JvmStatic
        fun <T : Any> observeOnMainThread(single: Single<T>): Single<T> =
            single.observeOn(AndroidSchedulers.mainThread())

        @JvmStatic
        fun <T : Any> observeOnMainThread(observable: Observable<T>): Observable<T> =
            observable.observeOn(AndroidSchedulers.mainThread())

        @JvmStatic
        fun isValidEmail(email: CharSequence?): Boolean =
            !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** The app bar shows itself lifted once the scroll view has left its top. */
        @JvmStatic
        fun bindAppBarToScrollView(appBarLayout: AppBarLayout, scrollView: ScrollView) {
            appBarLayout.isLiftOnScroll = false
            appBarLayout.setLifted(scrollView.scrollY > 0)
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ -> appBarLayout.setLifted(scrollY > 0) }
        }

        @JvmStatic
        fun liftAppBarOnScroll(appBarLayout: AppBarLayout, scrollView: ScrollView) =
            bindAppBarToScrollView(appBarLayout, scrollView)

        @JvmStatic
        fun bindAppBarToRecyclerView(appBarLayout: AppBarLayout, recyclerView: RecyclerView) {
            appBarLayout.isLiftOnScroll = false
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    appBarLayout.setLifted(recyclerView.canScrollVertically(-1))
                }
            })
        }

        /**
         * Pads a product list by the theme's grid margin (more than one column) or list margin (one
         * column); a given top or bottom replaces the theme's. Content scrolls through the padding.
         */
        @JvmStatic
        fun setProductListPadding(
            recyclerView: RecyclerView,
            vennConfig: app.product2.VennConfig,
            top: Int?,
            bottom: Int?,
            columnCount: Int,
        ) {
            val listTheme = vennConfig.theme.productListTheme
            val margin = (if (columnCount > 1) listTheme?.gridTheme?.margin else listTheme?.listTheme?.margin)
                ?: com.dorravex.model.theme.base.Padding.empty
            val density = recyclerView.resources.displayMetrics.density
            recyclerView.setPadding(
                (margin.left * density).toInt(),
                ((top ?: margin.top) * density).toInt(),
                (margin.right * density).toInt(),
                ((bottom ?: margin.bottom) * density).toInt(),
            )
            recyclerView.clipToPadding = false
        }

        @JvmStatic
        fun checkNotEmpty(value: String?): String {
            require(!value.isNullOrEmpty()) { "Given String is empty or null" }
            return value!!
        }

        @JvmStatic
        fun checkNotEmptyWithMessage(value: String?, message: Any): String {
            require(!value.isNullOrEmpty()) { message.toString() }
            return value!!
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            check(expression)
        }

        @JvmStatic
        fun <T> requireNonNull(value: T?): T {
            if (value == null) throw NullPointerException("null reference")
            return value
        }

        /** A color-state-list attribute, which may name a resource or hold a plain color. */
        @JvmStatic
        fun readColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? {
            if (attributes.hasValue(index)) {
                val resourceId = attributes.getResourceId(index, 0)
                if (resourceId != 0) {
                    AppCompatResources.getColorStateList(context, resourceId)?.let { return it }
                }
            }
            return attributes.getColorStateList(index)
        }

        /**
         * The outfit product sheet's actions on the page's loaded product: its name and price, one
         * button a variation (the chosen one outlined, a sold-out one disabled) that chooses it
         * ([onModularProductSelected]), and the add-to-basket button, enabled for an in-stock chosen
         * (or only) variation, which adds it, shows the basket's answer and then calls
         * [onModularProductAddedToBasket].
         */
        @Composable
        fun ProductActions(
            productState: PdpState,
            actionsListener: ModularProductViewModel,
            variationSelectorTrayTheme: VariationSelectorTrayTheme?,
            productCellTheme: ProductCellTheme?,
            currencyHandler: CurrencyHandler,
            localFormat: PriceFormatter,
            addToBasketFeedback: AddToBasketFeedback,
            onModularProductAddedToBasket: () -> Unit,
            onModularProductSelected: (ProductVariationState) -> Unit,
        ) {
            val product = productState.productState ?: return
            val chosen = productState.selectedVariation ?: product.variations.singleOrNull()
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(product.productName)
                Text(product.currentPrice.originalPrice)
                if (product.variations.size > 1) {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(product.variations) { variation ->
                            val selected = variation.id == chosen?.id
                            OutlinedButton(
                                onClick = { onModularProductSelected(variation) },
                                enabled = variation.isInStock,
                                border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) Color.Black else Color.LightGray),
                            ) { Text(variation.name) }
                        }
                    }
                }
                Button(
                    onClick = {
                        val basket = actionsListener.basketRepository as BasketRepository
                        val item = product.product ?: return@Button
                        addToBasketFeedback.showAddToBasketResult(basket.addToBasket(item, chosen!!.id, product.quantity.coerceAtLeast(1)))
                        onModularProductAddedToBasket()
                    },
                    enabled = chosen?.isInStock == true,
                ) { Text(stringResource(R.string.basket_add)) }
            }
        }
    }
}
