/*
 * Routes info-window long-click transactions to the matching marker overlay. Code 1 reads a marker
 * binder and wraps it in a MarkerImpl. It then finds the first MarkerOverlay whose marker equals
 * it and calls that overlay's onInfoWindowLongClick. Any other code returns false.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzw
import maplisteners.InfoWindowLongClickWrapper
import mapcompose.MarkerOverlay
import mapmodel.MarkerImpl

@Suppress("NAME_SHADOWING")
abstract class InfoWindowLongClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val marker = zzw.zzb(data.readStrongBinder())
                val wrapper = this as InfoWindowLongClickWrapper
                val proxy = MarkerImpl(marker)
                var callback: ((MarkerImpl) -> Unit)? = null
                wrapper.listener.let { mgr ->
                    for (overlay in mgr.owner.overlays) {
                        // Equality here goes through equals, because the proxy is new on each
                        // call. The break stops at the first match.
                        if (overlay is MarkerOverlay && overlay.marker == proxy) {
                            callback = overlay.onInfoWindowLongClick
                            break
                        }
                    }
                }
                // If nothing matched, or the handler is null, no call is made, but success is
                // still written.
                callback?.invoke(proxy)
            }
            else -> {
                return false
            }
        }
        reply.writeNoException()
        return true
    }
}
