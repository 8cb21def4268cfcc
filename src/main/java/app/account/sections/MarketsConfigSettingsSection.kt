/*
 * Value holding a title plus nullable image URL and details text; toString labels it
 * MarketsConfigSettings.
 */
package app.account.sections

data class MarketsConfigSettingsSection(val title: String, val imageUrl: String?, val details: String?) :
    ContactRowBase() {

    override fun toString(): String = "MarketsConfigSettings(title=$title, imageUrl=$imageUrl, details=$details)"
}
