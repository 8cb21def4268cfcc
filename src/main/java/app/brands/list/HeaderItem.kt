/*
 * Header entry in the brand list, compared by value so that list diffing treats headers with equal
 * typefaces and style as the same content.
 */
package app.brands.list

import app.navigation.Tag2
import com.dorravex.model.theme.base.LabelTheme

class HeaderItem(
    val typefaces: Tag2,
    val style: LabelTheme?,
) : BrandsListItem() {
    override fun toString(): String = "Header(typefaces=$typefaces, style=$style)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false

        if (typefaces != other.typefaces) return false
        if (style != other.style) return false

        return true
    }

    /**
     * A null style adds 0, so two headers with equal typefaces and no style hash alike.
     */
    override fun hashCode(): Int {
        var result = typefaces.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }
}
