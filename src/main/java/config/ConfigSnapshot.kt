package config

/** The config as `settings.SettingsProvider.getConfig` hands it out; its callers read no member of it. */
class ConfigSnapshot
