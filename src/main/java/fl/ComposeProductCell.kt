package fl

/**
 * Log lines of the MoEngage core's optional-module loaders (vendored core), chosen by kind: 0 the
 * in-app module, 1 the inbox module, each when it is not in the app.
 */
class ComposeProductCell(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        0 -> "InAppHandlerLoader : InApp module not present, in-app messages are off."
        else -> "InboxHandlerLoader : Inbox module not present, the inbox is off."
    }

    companion object {
        @JvmField
        val loadFailedMessage = ComposeProductCell(0)

        @JvmField
        val INSTANCE = ComposeProductCell(1)
    }
}
