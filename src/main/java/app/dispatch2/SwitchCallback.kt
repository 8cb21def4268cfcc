package app.dispatch2

import app.settings2.BusinessRegistrationFragment
import app.storefront.web.BlogPostFragment
import app.ui2.WebViewFragment
import com.dorravex.model.api.BusinessRegistration
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * A web page's store link to a collection whose category could not be loaded ([payload] is the
 * collection's handle): the failure is logged and the web screen's loader goes away, leaving the
 * page as it was. Kind 7 serves the blog post screen ([host]), kind 8 the web view screen.
 * Kind 12 is the business registration form's success ([payload] the form, [host] the registration
 * the backend saved): see [accept].
 */
class SwitchCallback(
    private val kind: Int,
    private val payload: Any?,
    private val host: Any?,
) : (Throwable) -> Unit, Consumer<Any> {

    override fun invoke(error: Throwable) {
        Timber.e(error, "Collection $payload could not be loaded")
        when (kind) {
            7 -> (host as BlogPostFragment).setLoadingHiderVisible(false)
            else -> (host as WebViewFragment).setLoaderVisible(false)
        }
    }

    /**
     * Kind 12: the registration is kept as the customer's (the business details screen shows it), the submit
     * button leaves its loading state and the form closes.
     */
    override fun accept(result: Any) {
        val form = payload as BusinessRegistrationFragment
        form.vennSharedPreferences.saveBusinessRegistration(host as BusinessRegistration)
        form.binding.submitButton.setIsLoadingSafely(false)
        form.parentFragmentManager.popBackStack()
    }
}
