/*
 * Forwards map-loaded transactions. Code 1 carries no payload. It calls the owner's onMapLoaded
 * value with no arguments and then writes an empty success reply. Any other code returns false.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import maplisteners.MapLoadedWrapper

@Suppress("NAME_SHADOWING")
abstract class MapLoadedCallbackStub : zzb("com.google.android.gms.maps.internal.IOnMapLoadedCallback") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val wrapper = this as MapLoadedWrapper
                val callback = wrapper.listener.owner.clickListeners.onMapLoaded.value
                callback.invoke()
            }
            else -> {
                return false
            }
        }
        reply.writeNoException()
        return true
    }
}
