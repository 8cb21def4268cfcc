package app.ui.extensions

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.rxjava3.core.Observable
import rx.applySchedulers as ioToMain

/** Runs the stream on the IO scheduler and delivers its items on the main thread. */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = ioToMain()

/** The app bar lifts (shows its shadow) while [scrollView] is scrolled away from its top. */
fun AppBarLayout.liftOnScroll(scrollView: View) {
    isLiftOnScroll = true
    liftOnScrollTargetViewId = scrollView.id
}
