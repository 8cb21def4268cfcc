/*
 * Wraps a nullable LinkConfig in an AccountAdapter subclass; toString labels it Link.
 */
package app.account.sections

import com.dorravex.model.theme.base.LinkConfig

data class LinkConfigItem(val linkConfig: LinkConfig?) : AccountAdapter() {

    override fun toString(): String = "Link(linkConfig=$linkConfig)"
}
