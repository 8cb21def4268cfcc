/*
 * Maps a position to an item: each call reads items at that index and passes the item through
 * mapper.
 */
package app.product.variations

internal class VariationItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    fun mapItem(index: Int): Any? = mapper(items[index])

    override fun invoke(index: Int): Any? = mapItem(index)
}
