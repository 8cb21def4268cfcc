/*
 * A text indicator item whose toString prints as Text(text=...).
 */
package app.widget

data class TextItem(val text: String) : IndicatorItem() {
    override fun toString(): String = "Text(text=$text)"
}
