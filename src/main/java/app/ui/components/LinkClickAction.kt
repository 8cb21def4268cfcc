/*
 * Wraps a url and a callback into a click action. Kind 0 passes the raw url string to the
 * callback, and kind 1 passes a LinkConfig built around the url. The order of the public
 * constructors' arguments selects the kind.
 */
package app.ui.components

import com.dorravex.model.theme.base.LinkConfig

class LinkClickAction private constructor(
    val kind: Int,
    val url: String,
    val callback: (Any) -> Unit
) {
    constructor(url: String, callback: (Any) -> Unit) : this(1, url, callback)

    constructor(callback: (Any) -> Unit, url: String) : this(0, url, callback)

    fun invoke(){
        when(kind) {
            0 -> callback(url)
            else ->  callback(
                LinkConfig("url", null, null, null, url, "forceBrowser", null, null, null, null, null)
            )
        }
    }
}
