/*
 * Exposes shared static fields: a mutable p3_2 scope, a p3_2 built from three nulls, and one
 * instance.
 */
package app.coroutines

import io.sentry.p3_2

internal class TraceHolder() {

    companion object {

        @JvmField
        var scope: p3_2? = null

        @JvmField
        val empty = p3_2(null as Any?, null as Any?, null as Any?)

        @JvmField
        val instance = TraceHolder()
    }
}
