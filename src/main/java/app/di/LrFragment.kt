package app.di

import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.functional.Provider2

/**
 * The activity component's switch: get() builds binding [index] of [activityComponent]
 * (0 the typefaces, 1 the activity its fragment manager belongs to, 2 the activity's navigator,
 * 3 and 4 a new group of subscriptions). The component's fields pick the scoping (DoubleCheck,
 * SingleCheck, or none).
 */
class LrFragment(
    val singletonComponent: AppComponent,
    val activityComponent: ActivityComponentImpl,
    val index: Int,
    val extra: Int
) : Provider2<Any>, dagger.internal.Provider<Any> {
    override fun get(): Any = when (index) {
        0 -> activityComponent.provideTypefaces()
        1 -> activityComponent.activity as FragmentActivity
        2 -> activityComponent.createRouter()
        3, 4 -> CompositeDisposable()
        else -> throw AssertionError(index)
    }
}
