/*
 * Wraps an AccountScreenViewModel action as a zero-argument function; clickKind, fixed at
 * construction, picks both the reflective name and signature passed to the base class and the call
 * made by invoke.
 */
package account.screen

import app.startup.NoOpCallbacks
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

/** Reference to [AccountScreenViewModel]'s logout (kind 0) or deleteAccount (kind 1). */
class AccountActionReference(model: AccountScreenViewModel, val clickKind: Int) :
    AdaptedFunctionReference(
        0,
        model,
        AccountScreenViewModel::class.java,
        if (clickKind != 1) "logout" else "deleteAccount",
        if (clickKind != 1) "logout(Lkotlin/jvm/functions/Function0;)V"
        else "deleteAccount(Lkotlin/jvm/functions/Function0;)V",
        0
    ), Function0<Any?> {
    override fun invoke() {
        val model = receiver as AccountScreenViewModel
        when (clickKind) {
            // logout takes a Function0 callback, so NoOpCallbacks.EMPTY fills it and callers pass
            // no arguments; every other kind goes to deleteAccount.
            0 -> model.logout(NoOpCallbacks.EMPTY)
            else -> model.deleteAccount()
        }
    }
}
