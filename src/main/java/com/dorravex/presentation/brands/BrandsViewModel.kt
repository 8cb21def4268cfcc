/*
 * Turns the category menu stream from brandsService into BrandsMenuState values that the view
 * observes through menuState. The subscription starts in init, runs upstream on the io2 scheduler,
 * delivers on the main thread and passes each result through brandsStateReducer together with the
 * previous state. onCleared disposes it.
 */
package com.dorravex.presentation.brands

import menu.BrandsStateReducer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.checkout.CategoryMenuRepository
import app.checkout.CheckoutHost
import app.product2.LocaleSettings
import app.util.format.IoSchedulerProvider
import com.google.firebase.messaging.ErrorLoggingCallbacks
import menu.BrandsMenuState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class BrandsViewModel(
    private val brandsService: CategoryMenuRepository,
    val brandsWishlistRepository: CheckoutHost,
    private val brandsStateReducer: BrandsStateReducer,
    scheduleProvider: LocaleSettings,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val menuState = MutableLiveData<BrandsMenuState>()

    init {
        val brandsMenu = brandsService.menuSubject

        menuState.value = BrandsMenuState.Idle

        brandsMenu
            .doOnSubscribe { menuState.postValue(brandsStateReducer.reduce(null, BrandsMenuState.Loading)) }
            .subscribeOn((scheduleProvider as IoSchedulerProvider).io2())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                menuState.postValue(
                    brandsStateReducer.reduce(
                        oldState = menuState.value,
                        success = BrandsMenuState.Content(it)
                    )
                )
            }, {
                // An error ends the Rx stream, so no further menu values arrive after Error for
                // this ViewModel.
                menuState.postValue(
                    brandsStateReducer.reduce(menuState.value, BrandsMenuState.Error)
                )
            })
            .let(disposables::add)
    }

    override fun onCleared() {
        // Disposing stops the menu subscription, so no value is posted to menuState after the
        // ViewModel is cleared.
        disposables.dispose()
    }
}
