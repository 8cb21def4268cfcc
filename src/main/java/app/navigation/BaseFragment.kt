/*
 * Base fragment that logs lifecycle callbacks, records a screen_view analytics event for a
 * non-empty screen name, and manages two disposable containers. createDestroyDisposable spans
 * onViewCreated to onDestroyView, and startStopDisposable spans onStart to onStop. Both are
 * cleared rather than disposed at the end of their span, and each is still replaced with a new
 * instance when its span begins again.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseFragment : Fragment(), ConfigProvider {

    /**
     * Both are lateinit, so reading either before its lifecycle method has run throws. The
     * isInitialized checks in the teardown methods avoid that.
     */
    final override lateinit var createDestroyDisposable: CompositeDisposable
    lateinit var startStopDisposable: CompositeDisposable

    abstract fun getScreenName(): String

    override fun onAttach(context: Context) {
        Timber.e("${this::class.java.canonicalName} onAttach")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.e("${this::class.java.canonicalName} onCreate")
        super.onCreate(savedInstanceState)
        // No event is logged if the fragment has no activity at this point.
        activity?.let { activity ->
            if (getScreenName().isNotEmpty()) {
                FirebaseAnalytics.getInstance(activity).logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                        Pair(FirebaseAnalytics.Param.SCREEN_NAME, getScreenName())
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.e("${this::class.java.canonicalName} onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.e("${this::class.java.canonicalName} onDestroyView")
        if (::createDestroyDisposable.isInitialized) {
            createDestroyDisposable.clear()
        }
    }

    final override fun onStart() {
        startStopDisposable = CompositeDisposable()
        Timber.e("${this::class.java.canonicalName} onStart")
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()
        Timber.e("${this::class.java.canonicalName} onStop")
        if (::startStopDisposable.isInitialized) {
            startStopDisposable.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A subclass overriding onViewCreated must call super before adding subscriptions.
        // Otherwise the field is still uninitialised, or still holds the previous view's
        // container.
        createDestroyDisposable = CompositeDisposable()
        Timber.e("${this::class.java.canonicalName} onViewCreated")
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
