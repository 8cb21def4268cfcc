package config

/** The MoEngage core's log settings, as the configured log adapter names them. */
typealias LogConfig = settings.LogConfig
