/*
 * Handles ground-overlay click transactions. Code 1 reads the overlay's binder from the parcel,
 * wraps it in a GroundOverlayImpl and then writes an empty success reply. Any other code returns
 * false and writes no reply.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzn
import maplisteners.GroundOverlayClickWrapper
import mapmodel.GroundOverlayImpl

@Suppress("NAME_SHADOWING")
abstract class GroundOverlayClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val overlay = zzn.zzb(data.readStrongBinder())
                // The cast requires the running object to be a GroundOverlayClickWrapper. Any
                // other subclass fails here with a ClassCastException.
                val wrapper = this as GroundOverlayClickWrapper
                val proxy = GroundOverlayImpl(overlay)
                wrapper.listener.owner.overlays.forEach {}
            }
            else -> {
                return false
            }
        }
        reply.writeNoException()
        return true
    }
}
