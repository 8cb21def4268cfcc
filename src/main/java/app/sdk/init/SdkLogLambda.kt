/*
 * Lazily builds the log message chosen by caseId for SDK init, config loading, listener
 * notification and storage setup; most cases append the instance tag after the text, while cases 1
 * and 2 put it first.
 */
package app.sdk.init

import core.CurrencyConverter
import kotlin.jvm.internal.p_2

internal class SdkLogLambda(
    private val caseId: Int,
    private val instance: CurrencyConverter
) : Function0<String> {
    override fun invoke(): String =
        when (caseId) {
            0 -> " initialiseSdk() : initialisation started${instance.tag}"
            1 -> "${instance.tag} initialiseSdk() : SDK version : ${p_2.N1()}"
            2 ->
                "${instance.tag} initialiseSdk(): Is SDK initialised on main thread: ${p_2.a2()}"
            3 -> " initialiseSdk() : ${instance.tag}"
            // Cases 4 and 5, and likewise 8 and 9, share their text, so the message alone does not
            // tell them apart; any caseId below 0 or above 12 falls to the last branch.
            4, 5 -> " loadConfigurationFromDisk() ${instance.tag}"
            6 -> " onSdkInitialised(): will notify listeners${instance.tag}"
            7 -> " onSdkInitialised() : Notifying initialisation listeners${instance.tag}"
            8, 9 -> " onSdkInitialised() : ${instance.tag}"
            10 -> " onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the encrypted data${instance.tag}"
            11 -> " onStorageEncryptionEnabled() : Storage Encryption is enabled, will encrypt stored data${instance.tag}"
            12 -> " setUpStorage() :${instance.tag}"
            else -> " setUpStorage() ${instance.tag}"
        }
}
