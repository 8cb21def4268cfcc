/*
 * Forwards map-click transactions. Code 1 reads a LatLng from the parcel with LatLng.CREATOR and
 * passes it to the owner's onMapClick value. It then writes an empty success reply. Any other code
 * returns false.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.model.LatLng
import maplisteners.MapClickWrapper

@Suppress("NAME_SHADOWING")
abstract class MapClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnMapClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val latLng = zzc.zza(data, LatLng.CREATOR)
                val wrapper = this as MapClickWrapper
                // The cast checks at runtime only that the value is a one-argument function. The
                // LatLng parameter type is erased, so a mismatch would surface inside the
                // callback.
                wrapper.listener.owner.let { state ->
                    (state.clickListeners.onMapClick.value as (LatLng) -> Unit)(latLng)
                }
            }
            else -> {
                return false
            }
        }
        reply.writeNoException()
        return true
    }
}
