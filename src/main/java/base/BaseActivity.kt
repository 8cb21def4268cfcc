package base

import app.ui4.ActivityInjectorBase
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The splash screen's base: injected as activity type 3 (SplashActivity) by ActivityInjectorBase.
 * Its disposables are the ones the activity clears in onDestroy.
 */
abstract class BaseActivity : ActivityInjectorBase(3) {

    val disposables: CompositeDisposable
        get() = createDestroyDisposable
}
