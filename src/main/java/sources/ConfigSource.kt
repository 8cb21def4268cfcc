package sources

/**
 * The push SDK's config handler as its loadConfig()/syncConfig() log lines (config.ConfigLogMessage)
 * see it: the detail they end with.
 */
class ConfigSource(val detail: String)
