package model

/**
 * Identity of one MoEngage core instance (vendored core): the app id it was created with. The
 * instance id is that app id, so one instance stands per app id.
 */
class InstanceMeta(val appId: String) {
    val instanceId: String get() = appId

    override fun toString(): String = "InstanceMeta(instanceId=$instanceId)"
}
