package model

import config.Injector
import defaults.InstanceDefaults
import logging.Logger
import task.TaskHandler

/**
 * One MoEngage core instance (vendored core): its identity, the configuration it was initialised
 * with, the remote-config defaults, its logger and the task handler its background work runs on.
 */
class SdkInstance(
    val instanceMeta: InstanceMeta,
    val initConfig: Injector,
    var remoteConfig: InstanceDefaults
) {
    val logger: Logger = Logger(instanceMeta.instanceId, initConfig.logConfig)

    val taskHandler: TaskHandler = TaskHandler(logger)

    /** The identity and the config under the names the initialisation log reads. */
    val appConfig: InstanceMeta get() = instanceMeta

    val sdkConfig: Injector get() = initConfig
}
