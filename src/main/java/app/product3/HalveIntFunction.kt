/*
 * Halves an integer by truncating division, so 7 gives 3 and -7 gives -3.
 */
package app.product3

object HalveIntFunction : (Int) -> Int {
    override fun invoke(i: Int): Int = i / 2
}
