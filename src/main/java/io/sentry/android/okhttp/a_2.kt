/*
 * Adapts an EventListener.Factory to a one-argument function by forwarding each Call to create.
 */
package io.sentry.android.okhttp

import kotlin.jvm.internal.Lambda
import okhttp3.Call
import okhttp3.EventListener

class a_2(
    @JvmField val a: EventListener.Factory
) : Lambda<EventListener>(1), (Call) -> EventListener {
    override fun invoke(call: Call): EventListener {
        return a.create(call)
    }
}
