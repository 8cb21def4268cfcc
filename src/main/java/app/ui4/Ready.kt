/*
 * State holding a loading flag and an optional note; the defaults are false and null.
 */
package app.ui4

data class Ready(
    val loading: Boolean = false,
    val note: String? = null
) : ScrModeReader()
