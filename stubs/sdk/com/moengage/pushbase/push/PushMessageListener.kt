// Stand-in for the MoEngage push SDK's push listener (the SDK is not served by any registry): the
// class an app extends for push callbacks. It carries the tag its log lines use (a) and the push
// it is handling (e), as the vendored push module's log messages read them.
package com.moengage.pushbase.push

open class PushMessageListener {
    @JvmField
    val a: String = "PushBase_6.7.1_PushMessageListener"

    @JvmField
    var e: Any? = null
}
