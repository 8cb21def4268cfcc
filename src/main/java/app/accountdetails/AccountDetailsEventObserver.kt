/*
 * Turns view-model events into dialogs, toasts and navigation, with kind selecting the screen.
 * Kinds 0 and 1 handle AccountDetailsEvent values for AccountDetailsFragment2 and
 * AccountDetailsFragment3 respectively. Any other kind treats values as BasketEvent for a
 * BasketFragment, which covers product or variation routing, checkout error dialogs, and opening a
 * web checkout URL extended with stored query parameters. Equality depends on kind and on subject
 * identity.
 */
package app.accountdetails

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Observer
import accountevents.AccountDetailsEvent
import accountevents.SimpleAccountDetailsEvent
import basket.BasketCheckoutError
import basket.BasketEvent
import app.basket4.BasketFragment
import basket.CheckoutError
import app.basket4.ToProductNavigation
import app.basket4.ToVariationSelectorNavigation
import app.basket4.ToWebCheckoutNavigation
import com.dorravex.kaiia.R
import common.CommonKt
import navigation.BaseFragment
import prefs.VennSharedPreferencesImpl
import app.ui4.AppNavigator

/**
 * subject must be the fragment type expected for kind, or the casts in the handlers throw
 * ClassCastException.
 */
class AccountDetailsEventObserver(
    private val subject: BaseFragment,
    private val kind: Int
) : Observer<Any?> {

    private fun handleAccountDetailsEvent(event: AccountDetailsEvent) {
        when (kind) {
            0 -> {
                val fragment = subject as AccountDetailsFragment2
                // Events are compared to the SimpleAccountDetailsEvent constants, and any other
                // AccountDetailsEvent throws NoWhenBranchMatchedException.
                when (event) {
                    SimpleAccountDetailsEvent.PASSWORD_RESET -> CommonKt.showAlertDialog(
                        fragment,
                        R.string.reset_password,
                        R.string.reset_password_result
                    )

                    SimpleAccountDetailsEvent.ERROR -> CommonKt.showAlertDialog(
                        fragment,
                        R.string.error,
                        R.string.generic_error_occurred
                    )

                    // A duration of 0 is the value of Toast.LENGTH_SHORT.
                    SimpleAccountDetailsEvent.SAVED -> Toast.makeText(
                        fragment.context,
                        R.string.account_details_saved_success,
                        0
                    )
                        .show()

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Handling matches kind 0, except that the subject is cast to
                // AccountDetailsFragment3.
                val fragment = subject as AccountDetailsFragment3
                when (event) {
                    SimpleAccountDetailsEvent.PASSWORD_RESET -> CommonKt.showAlertDialog(
                        fragment,
                        R.string.reset_password,
                        R.string.reset_password_result
                    )

                    SimpleAccountDetailsEvent.ERROR -> CommonKt.showAlertDialog(
                        fragment,
                        R.string.error,
                        R.string.generic_error_occurred
                    )

                    SimpleAccountDetailsEvent.SAVED -> Toast.makeText(
                        fragment.context,
                        R.string.account_details_saved_success,
                        0
                    )
                        .show()

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Types are checked in order, and an event matching none of the five types is ignored
     * silently.
     */
    private fun handleBasketEvent(event: BasketEvent) {
        val fragment = subject as BasketFragment
        if (event is ToProductNavigation) {
            kotlin.jvm.internal.p_2.R1(fragment.router, event.productId)
        } else if (event is BasketCheckoutError) {
            CommonKt.showAlertDialog(
                fragment,
                R.string.checkout_error_title,
                R.string.basket_checkout_error_occurred
            )
        } else if (event is CheckoutError) {
            CommonKt.showAlertDialog(
                fragment,
                R.string.checkout_error_title,
                R.string.checkout_error_occurred
            )
        } else if (event is ToWebCheckoutNavigation) {
            val router = fragment.router
            val url = event.url
            // The list is read from the fragment's shared preferences under the key queryParams.
            // Each element is cast to String, so a non-String element throws.
            val queryParams = CommonKt.getStringList(
                (fragment.vennSharedPreferences as VennSharedPreferencesImpl).preferences,
                "queryParams"
            )
            val urlWithQueryParams: String
            // A null URL becomes an empty string, which is still passed to openUrl, and the
            // checkout callback still runs.
            if (url != null) {
                val uriBuilder = Uri.parse(url).buildUpon()
                // Stored parameters have the form "key~value"
                for (element in queryParams) {
                    // "utm_source~app" splits into two parts and is appended as utm_source=app,
                    // and "key~" appends key with an empty value. "a~b~c" (three parts) and "flag"
                    // (one part) are skipped.
                    val keyValue = (element as String).split("~")
                    if (keyValue.size == 2) {
                        uriBuilder.appendQueryParameter(keyValue[0], keyValue[1])
                    }
                }
                urlWithQueryParams = uriBuilder.toString()
            } else {
                urlWithQueryParams = ""
            }
            (router as AppNavigator).openUrl(urlWithQueryParams)
            // onWebCheckoutOpened is optional, and it runs only after openUrl returns.
            fragment.onWebCheckoutOpened?.invoke()
        } else if (event is ToVariationSelectorNavigation) {
            kotlin.jvm.internal.p_2.U1(fragment.router, event.productId)
        }
    }

    /**
     * Kinds 0 and 1 take the same path here, and the expected fragment type differs only inside
     * the handler. Every other kind goes to basket handling.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handleAccountDetailsEvent(value as AccountDetailsEvent)
            1 -> handleAccountDetailsEvent(value as AccountDetailsEvent)
            else -> handleBasketEvent(value as BasketEvent)
        }
    }

    /**
     * subject is compared by identity, so observers for two distinct fragments never match even if
     * those fragments are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is AccountDetailsEventObserver && other.kind == kind && other.subject === subject

    /**
     * Leaving kind out stays consistent with equals, because equal observers always share the same
     * subject.
     */
    override fun hashCode(): Int = subject.hashCode()
}
