/*
 * Builds log text for config loading and syncing as a Function0, so the string is built only when
 * invoked. An instance keeps a config source and an integer type; invoke picks a fixed label by
 * type and places source.detail after it.
 */
package config

import sources.ConfigSource

class ConfigLogMessage(
    val source: ConfigSource,
    val type: Int) : Function0<String> {
    override fun invoke(): String {
        // Types 0 and 1 give loadConfig labels; 2 to 5 give syncConfig labels, and any other type
        // falls back to the bare syncConfig label with the detail.
        return when (type) {
            0 -> {
                " loadConfig() : Loading config from Disk." + source.detail
            }
            1 -> {
                " loadConfig() : ${source.detail}"
            }
            2 -> {
                " syncConfig() :" + source.detail
            }
            3 -> {
                " syncConfig() : App id missing cannot make config api call." + source.detail
            }
            4 -> {
                " syncConfig() : Will try to Syncing config" + source.detail
            }
            5 -> {
                " syncConfig() : SDK Disabled." + source.detail
            }
            else -> {
                " syncConfig() : ${source.detail}"
            }
        }
    }
}
