package vv

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** A shrunk name for RxAndroid's schedulers: [a] is the main-thread scheduler. */
object c_2 {
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
