/*
 * Handles circle-click transactions. Code 1 reads the circle's binder from the parcel, wraps it in
 * a CircleImpl and then writes an empty success reply. Any other code returns false and writes no
 * reply.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzk
import maplisteners.CircleClickWrapper
import mapmodel.CircleImpl

@Suppress("NAME_SHADOWING")
abstract class CircleClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnCircleClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val circle = zzk.zzb(data.readStrongBinder())
                // The cast requires the running object to be a CircleClickWrapper. A subclass that
                // is not one fails here with a ClassCastException.
                val wrapper = this as CircleClickWrapper
                val proxy = CircleImpl(circle)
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
