/*
 * Brand row entry in the list, holding the BrandState with its typefaces and cell style. It is
 * compared by value so a diff can detect changes in bookmark state or theme.
 */
package app.brands.list

import app.navigation.Tag2
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.presentation.brands.BrandState

class ItemRow(
    val state: BrandState,
    val typefaces: Tag2,
    val style: ListCellTheme?,
) : BrandsListItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemRow) return false

        if (state != other.state) return false
        if (typefaces != other.typefaces) return false
        if (style != other.style) return false

        return true
    }

    /**
     * The hash combines fields in equals order with multiplier 31, and a null style adds 0.
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + typefaces.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Item(state=$state, typefaces=$typefaces, style=$style)"
}
