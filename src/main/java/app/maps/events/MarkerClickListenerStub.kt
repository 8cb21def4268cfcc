/*
 * Answers marker-click transactions with a boolean. Code 1 wraps the marker binder in a MarkerImpl
 * and finds the first MarkerOverlay whose marker equals it. It calls that overlay's onClick and
 * writes the returned value into the reply. Unlike the other listeners, it writes its own reply
 * and returns from inside the branch.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.internal.maps.zzw
import maplisteners.MarkerClickWrapper
import mapcompose.MarkerOverlay
import mapmodel.MarkerImpl

@Suppress("NAME_SHADOWING")
abstract class MarkerClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnMarkerClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val marker = zzw.zzb(data.readStrongBinder())
                val wrapper = this as MarkerClickWrapper
                val proxy = MarkerImpl(marker)
                // This stays false when no overlay matches or the matching overlay has no onClick,
                // so the reply then carries false.
                var result = false
                wrapper.listener.let { mgr ->
                    for (overlay in mgr.owner.overlays) {
                        if (overlay is MarkerOverlay && overlay.marker == proxy) {
                            overlay.onClick?.let { result = it(proxy) }
                            break
                        }
                    }
                }
                // The no-exception header must come before the boolean, because the reader of the
                // reply consumes them in that order.
                reply.writeNoException()
                zzc.zzc(reply, result)
                return true
            }
            else -> {
                return false
            }
        }
    }
}
