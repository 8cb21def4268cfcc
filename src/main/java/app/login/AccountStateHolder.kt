/*
 * Keeps an in-progress CustomerRegistration that reset replaces with a fresh one before pushing
 * Unit through resetSignal to its subscribers.
 */
package app.login

import shopify.login.MultipassLoginRepository as ShopifyCreateAccountService
import app.network2.CustomerRegistration
import app.network2.VennApiClient
import appui.LoginService
import core.InteractionListener
import app.product2.VennSharedPreferences
import app.rx.BookmarkRelay

class AccountStateHolder(
    vennEndpoint: VennApiClient,
    shopifyCreateAccountService: ShopifyCreateAccountService,
    loginService: LoginService,
    vennSharedPreferences: VennSharedPreferences,
) : InteractionListener {
    var session = CustomerRegistration()
    val resetSignal = BookmarkRelay<Unit>()

    override fun reset() {
        // Replacing first means any subscriber that reads session when the signal fires already
        // sees the new instance.
        session = CustomerRegistration()
        resetSignal.accept(Unit)
    }
}
