/*
 * Value holding a title, a required LinkConfig and a nullable image URL; data-class equality
 * compares all three, and toString labels it Link.
 */
package app.account.sections

import com.dorravex.model.theme.base.LinkConfig

data class LinkSection(val title: String, val config: LinkConfig, val imageUrl: String?) : ContactRowBase() {

    override fun toString(): String = "Link(title=$title, config=$config, imageUrl=$imageUrl)"
}
