package app.homepage

/** No-op listener for option changes. */
object OptionChangeListener : (String, String) -> Unit {
    /**
     * Both arguments are ignored, so option changes have no effect.
     */
    override fun invoke(optionName: String, optionValue: String) {}
}
