/*
 * Loads a category menu once, at construction, and republishes it through a BehaviorSubject so
 * late subscribers get the latest menu. The request runs only when a brand menu handle is set.
 * reset() pushes an empty menu to the same subject.
 */
package app.checkout

import app.network2.VennApiClient
import app.product2.InteractionListener
import app.product2.LocaleSettings
import app.product2.VennConfig
import com.dorravex.model.config.CategoryMenu
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject

class CategoryMenuRepository(
    vennEndpoint: VennApiClient,
    vennConfig: VennConfig,
    scheduleProvider: LocaleSettings,
) : InteractionListener {
    val menuSubject = BehaviorSubject.create<CategoryMenu>()

    init {
        val subscription = CompositeDisposable()
        // A blank handle sends no request, so the subject stays empty until reset() runs.
        if (!vennConfig.infoConfig.brandMenuHandle.isBlank()) {
            val brandMenuHandle = vennConfig.infoConfig.brandMenuHandle
            val menuRequest = vennEndpoint.api.getMenu(brandMenuHandle)
                .subscribeOn(scheduleProvider.io)
                .doOnSuccess { menuSubject.onNext(it) }
            val noOp = Functions.emptyConsumer<Any>()
            // doOnSuccess already publishes the menu, so the success consumer ignores it. An error
            // terminates the subject, and RxJava then ignores later onNext calls from reset().
            // doFinally disposes the container once the request ends.
            val disposable = menuRequest.doFinally { subscription.dispose() }.subscribe(noOp, { menuSubject.onError(it) })
            subscription.add(disposable)
        }
    }

    override fun reset() {
        val menu = CategoryMenu()
        menuSubject.onNext(menu)
    }
}
