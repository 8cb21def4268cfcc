package config

import fetch.ConfigFetcher

/** The log lines of a core instance's remote-config fetch (vendored core). */
class ConfigFetchLogMessage(val fetcher: ConfigFetcher, val type: Int) : () -> String {
    override fun invoke(): String = when (type) {
        2 -> "${fetcher.tag} syncConfig() : "
        3 -> "${fetcher.tag} syncConfig() : App id is blank, cannot sync config."
        4 -> "${fetcher.tag} syncConfig() : Syncing config."
        5 -> "${fetcher.tag} syncConfig() : Account or SDK disabled."
        else -> "${fetcher.tag} syncConfig() : failed"
    }
}
