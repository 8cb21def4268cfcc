/*
 * Lazily builds an init log message: case 0 reports a rejected instance, with its app id, once the
 * instance limit is hit; any other case prints the SDK config.
 */
package app.sdk.init

import core.CurrencyConverter
import model.SdkInstance

internal class InitLogLambda(
    private val instance: CurrencyConverter,
    private val config: SdkInstance,
    private val caseId: Int
) : Function0<String> {
    override fun invoke(): String =
        when (caseId) {
            0 ->
                "${instance.tag} initialiseSdk() : Max instance count reached, rejecting instance. App-id: ${config.appConfig.appId}"
            else -> "${instance.tag} initialiseSdk() : Config: ${config.sdkConfig}"
        }
}
