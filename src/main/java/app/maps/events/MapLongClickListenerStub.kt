/*
 * Forwards map long-click transactions. Code 1 reads a LatLng from the parcel with LatLng.CREATOR
 * and calls the owner's onMapLongClick value with it. It then writes an empty success reply. Any
 * other code returns false.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.model.LatLng
import maplisteners.MapLongClickWrapper

@Suppress("NAME_SHADOWING")
abstract class MapLongClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnMapLongClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val latLng = zzc.zza(data, LatLng.CREATOR)
                val wrapper = this as MapLongClickWrapper
                // Only the function shape is checked by the cast. The LatLng argument type is
                // erased at runtime.
                wrapper.listener.owner.let { state ->
                    (state.clickListeners.onMapLongClick.value as (LatLng) -> Unit)(latLng)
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
