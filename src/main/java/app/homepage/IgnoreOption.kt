/*
 * Option callback that discards both the option name and value.
 */
package app.homepage

object IgnoreOption : (String, String) -> Unit {

    override fun invoke(optionName: String, optionValue: String) {}
}
