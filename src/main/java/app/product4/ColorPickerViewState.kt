/*
 * Immutable color picker state. The defaults describe a picker with nothing selected, no search
 * and the select-color action.
 */
package app.product4

import app.productbundle.ProductBundleItemState

data class ColorPickerViewState(
    val colorList: List<Any?> = emptyList(),
    val chosenItems: Map<Any?, Any?> = emptyMap(),
    val selectedBox: Int = 0,
    val selectedColor: ProductBundleItemState? = null,
    val searchInput: String = "",
    val buttonBehavior: ProductAction = ProductAction.SELECT_COLOR,
    val searchIsActive: Boolean = false,
) {
    /**
     * The label printed is ViewState, not the class name.
     */
    override fun toString(): String =
        "ViewState(colorList=$colorList, chosenItems=$chosenItems, selectedBox=$selectedBox, " +
            "selectedColor=$selectedColor, searchInput=$searchInput, buttonBehavior=$buttonBehavior, " +
            "searchIsActive=$searchIsActive)"
}
