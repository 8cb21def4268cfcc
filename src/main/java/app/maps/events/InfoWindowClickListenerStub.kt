/*
 * Routes info-window click transactions to the matching marker overlay. Code 1 reads a marker
 * binder and wraps it in a MarkerImpl. It then scans the owner's overlays for the first
 * MarkerOverlay whose marker equals that wrapper and calls that overlay's onInfoWindowClick. Any
 * other code returns false.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzw
import maplisteners.InfoWindowClickWrapper
import mapcompose.MarkerOverlay
import mapmodel.MarkerImpl

@Suppress("NAME_SHADOWING")
abstract class InfoWindowClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnInfoWindowClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val marker = zzw.zzb(data.readStrongBinder())
                val wrapper = this as InfoWindowClickWrapper
                val proxy = MarkerImpl(marker)
                var callback: ((MarkerImpl) -> Unit)? = null
                wrapper.listener.let { mgr ->
                    for (overlay in mgr.owner.overlays) {
                        // The proxy is a new object on every call, so the match relies on ==,
                        // which calls equals, and not on identity. The break keeps only the first
                        // matching overlay.
                        if (overlay is MarkerOverlay && overlay.marker == proxy) {
                            callback = overlay.onInfoWindowClick
                            break
                        }
                    }
                }
                // When no overlay matches, or the match has no handler, nothing is called, but the
                // reply still reports success.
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
