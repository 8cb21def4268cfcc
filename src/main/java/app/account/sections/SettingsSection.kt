/*
 * Value holding a nullable title override and image URL; toString labels it Settings.
 */
package app.account.sections

data class SettingsSection(val titleOverride: String?, val imageUrl: String?) : ContactRowBase() {

    override fun toString(): String = "Settings(titleOverride=$titleOverride, imageUrl=$imageUrl)"
}
