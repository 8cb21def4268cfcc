/*
 * Returns its string unchanged, for places expecting a String-to-String mapper.
 */
package app.settings

object StringIdentity : ((String) -> String) {
    override fun invoke(value: String): String {
        return value
    }
}
