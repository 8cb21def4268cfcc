/*
 * Two-string callback that ignores both the option name and the option value.
 */
package app.homepage

object NoOpOptionHandler : Function2<String, String, Unit> {

    override fun invoke(optionName: String, optionValue: String) {}

}
