/*
 * Holds a server URL; the first use of the class runs the companion's init, which constructs one
 * Defaults instance.
 */
package app.http2

import runtime.Defaults

class HttpEndpoint(val serverUrl: String) : RequestComposer {

    companion object {
        init {
            Defaults()
        }
    }
}
