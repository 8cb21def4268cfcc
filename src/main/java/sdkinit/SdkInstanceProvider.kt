/*
 * Keeps one process-wide SharedInstance, created on the first request by p_2.C1(context).
 */
package sdkinit

import android.content.Context
import kotlin.jvm.internal.p_2
import runtime.SharedInstance
import sync.SyncMarker

internal object SdkInstanceProvider {
    val instances = LinkedHashMap<Any?, Any?>()
    val appIds = LinkedHashMap<Any?, Any?>()
    @Volatile
    var sdkInstance: SharedInstance? = null
    var appId: String? = null

    val lock = SyncMarker()

    fun getSdkInstance(context: Context): SharedInstance {
        // Double-checked creation: the volatile read skips locking once a value is set, and the
        // second check inside the class lock stops two threads from creating it twice.
        return sdkInstance ?: synchronized(SdkInstanceProvider::class.java) {
            sdkInstance ?: p_2.C1(context).also { sdkInstance = it }
        }
    }
}
