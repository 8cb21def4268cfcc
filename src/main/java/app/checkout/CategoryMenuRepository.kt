package app.checkout

import app.network2.VennApiClient
import app.product2.InteractionListener
import app.product2.LocaleSettings
import app.product2.VennConfig
import com.dorravex.model.config.CategoryMenu
import app.util.compat.k_2
import lw.b
import wv.a_2
import y.c_2

class CategoryMenuRepository(
    vennEndpoint: VennApiClient,
    vennConfig: VennConfig,
    scheduleProvider: LocaleSettings,
) : InteractionListener {
    val menuSubject = b<CategoryMenu>()

    init {
        val subscription = a_2(0)
        // A blank brand menu handle skips the request, so nothing is emitted until reset.
        if (!vennConfig.infoConfig.brandMenuHandle.isBlank()) {
            val brandMenuHandle = vennConfig.infoConfig.brandMenuHandle
            val menuRequest = vennEndpoint.api.menu(brandMenuHandle)
                .o(scheduleProvider.io)
                .d { menuSubject.onNext(it) }
            val noOp = c_2.d
            val disposable = k_2(menuRequest, noOp, noOp) { subscription.dispose() }.k()
            subscription.b(disposable)
        }
    }

    /**
     * Subscribers receive a fresh empty CategoryMenu as the latest value.
     */
    override fun reset() {
        val menu = CategoryMenu()
        menuSubject.onNext(menu)
    }
}
