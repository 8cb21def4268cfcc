package defaults

/**
 * Remote-config defaults of a MoEngage core instance (vendored core), used until a config is
 * synced: the app is enabled.
 */
class InstanceDefaults(val isEnabled: Boolean) {
    val isAppEnabled: Boolean get() = isEnabled

    /** How user attributes are taken until a config says otherwise. */
    val attributeConfig: AttributeConfig = AttributeConfig()

    companion object {
        @JvmStatic
        fun create(): InstanceDefaults = InstanceDefaults(true)
    }
}
