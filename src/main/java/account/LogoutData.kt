/*
 * Carries account meta and a type; type 1 gets its own toString, others use BaseData's.
 */
package account

import ui.AccountMeta

internal class LogoutData(accountMeta: AccountMeta, val type: Int) : BaseData(accountMeta) {
    override fun toString(): String = when (type) {
        1 -> "LogoutData(accountMeta=$accountMeta)"
        else -> super.toString()
    }
}
