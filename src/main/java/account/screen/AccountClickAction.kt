/*
 * Wraps a menu-item callback and its item into a no-argument function that passes that item to the
 * callback when invoked.
 */
package account.screen

import app.account.sections.AccountMenuItem

class AccountClickAction(
    private val callback: (AccountMenuItem) -> Unit,
    private val item: AccountMenuItem,
    private val kind: Int,
) : () -> Unit {

    override operator fun invoke() {
        callback(item)
    }
}
