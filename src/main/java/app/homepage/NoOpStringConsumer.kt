/*
 * Ignores its string argument; usable wherever a (String) -> Unit callback is required.
 */
package app.homepage

object NoOpStringConsumer : (String) -> Unit{
    override fun invoke(it: String) {
    }

}
