/*
 * Builds log text lazily: kind 0 names isInteractiveEvent, any other kind isValidUniqueId, each
 * followed by appId.
 */
package app.action

import ui.AccountMeta

class ValidationLogMessage(val owner: AccountMeta, val kind: Int) : () -> String {
    override fun invoke(): String =
        when (kind) {
            0 -> " isInteractiveEvent() : " + owner.appId
            else -> " isValidUniqueId() : " + owner.appId
        }
}
