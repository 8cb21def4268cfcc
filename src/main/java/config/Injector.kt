package config

import datacenter.DataCenter
import partner.IntegrationPartner
import settings.LogConfig
import settings.PushConfig
import sessionconfig.SessionConfig

/**
 * Configuration of a MoEngage core instance (vendored core), filled by the app before it is
 * initialised: app id, data center, push and log settings, and the integration partner if any.
 */
class Injector(var appId: String) {
    var dataCenter: DataCenter = DataCenter.DATA_CENTER_1
    var pushConfig: PushConfig = PushConfig()
    var logConfig: LogConfig = LogConfig(3, false)
    var integrationPartner: IntegrationPartner? = null
    var sessionConfig: SessionConfig = SessionConfig(5, true)
}
