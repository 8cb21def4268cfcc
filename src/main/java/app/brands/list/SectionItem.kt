/*
 * Letter section header in the brand list. LetterSelectionHandler looks up its text to find a
 * scroll target.
 */
package app.brands.list

import app.navigation.Tag2
import com.dorravex.model.theme.base.ListSectionHeaderTheme

class SectionItem(
    val text: String,
    val typefaces: Tag2,
    val style: ListSectionHeaderTheme?,
) : BrandsListItem() {
    /**
     * Equality also compares typefaces and style, so a theme change alone counts as a changed
     * item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionItem) return false

        if (text != other.text) return false
        if (typefaces != other.typefaces) return false
        if (style != other.style) return false

        return true
    }

    /**
     * The hash follows the field order of equals, and a null style adds 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + typefaces.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Section(text=$text, typefaces=$typefaces, style=$style)"
}
