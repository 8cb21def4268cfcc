package messages

import core.CurrencyConverter

/** Log lines of the MoEngage core's initialisation (vendored core), chosen by kind. */
class InitStatusMessage(val kind: Int, val handler: CurrencyConverter) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> "${handler.tag} initialiseSdk() : initialisation started"
        2 -> "${handler.tag} initialiseSdk() : initialisation completed"
        else -> "${handler.tag} initialiseSdk() : "
    }
}
