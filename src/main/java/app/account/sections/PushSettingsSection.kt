/*
 * Value holding a nullable title override, a nullable image URL and nullable Boolean details, so
 * details can be true, false or absent.
 */
package app.account.sections

data class PushSettingsSection(val titleOverride: String?, val imageUrl: String?, val details: Boolean?) :
    ContactRowBase() {

    override fun toString(): String = "PushSettings(titleOverride=$titleOverride, imageUrl=$imageUrl, details=$details)"
}
