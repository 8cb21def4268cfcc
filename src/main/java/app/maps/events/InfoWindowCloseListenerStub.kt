/*
 * Routes info-window close transactions to the matching marker overlay. Code 1 reads a marker
 * binder and wraps it in a MarkerImpl. It then looks for the first MarkerOverlay whose marker
 * equals it and calls that overlay's onInfoWindowClose. Any other code returns false.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzw
import maplisteners.InfoWindowCloseWrapper
import mapcompose.MarkerOverlay
import mapmodel.MarkerImpl

@Suppress("NAME_SHADOWING")
abstract class InfoWindowCloseListenerStub : zzb("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val marker = zzw.zzb(data.readStrongBinder())
                val wrapper = this as InfoWindowCloseWrapper
                val proxy = MarkerImpl(marker)
                var callback: ((MarkerImpl) -> Unit)? = null
                wrapper.listener.let { mgr ->
                    for (overlay in mgr.owner.overlays) {
                        // The match uses equals against a freshly built proxy. The first equal
                        // overlay wins, and any later overlays are never checked.
                        if (overlay is MarkerOverlay && overlay.marker == proxy) {
                            callback = overlay.onInfoWindowClose
                            break
                        }
                    }
                }
                // A missing overlay or a null handler skips the call, and the empty success reply
                // is still written.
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
