package app.product.ui

import android.content.Context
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
    }
}
