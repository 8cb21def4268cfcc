/*
 * Value pairing an icon URL with a nullable LinkConfig; toString labels it SocialLink.
 */
package app.account.sections

import com.dorravex.model.theme.base.LinkConfig

data class SocialLinkItem(val iconUrl: String, val url: LinkConfig?) {

    override fun toString(): String = "SocialLink(iconUrl=$iconUrl, url=$url)"
}
