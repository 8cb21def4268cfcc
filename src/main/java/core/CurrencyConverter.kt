package core

/**
 * The MoEngage core's initialisation handler (vendored core; MoEngage keeps one, MoEngage.b): the
 * lock that validation, instance creation and registration run under, and the tag its log lines
 * carry.
 */
class CurrencyConverter {
    val tag = "Core_InitialisationHandler"

    val lock = Any()
}
