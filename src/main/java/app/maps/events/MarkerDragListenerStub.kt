/*
 * Routes marker-drag transactions with three codes to the matching marker overlay. Each code reads
 * a marker binder, wraps it in a MarkerImpl and finds the first MarkerOverlay whose marker equals
 * it. It then builds an OverlayCallback for that overlay and calls it with the proxy. The codes
 * differ only in the number passed to OverlayCallback: 1 gives 2, 2 gives 0 and 3 gives 1. Any
 * other code returns false. After a known code, an empty success reply is written.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzw
import maplisteners.MarkerDragWrapper
import mapcompose.MarkerOverlay
import mapcompose.OverlayCallback
import mapmodel.MarkerImpl

@Suppress("NAME_SHADOWING")
abstract class MarkerDragListenerStub : zzb("com.google.android.gms.maps.internal.IOnMarkerDragListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val marker = zzw.zzb(data.readStrongBinder())
                val wrapper = this as MarkerDragWrapper
                val proxy = MarkerImpl(marker)
                // This stays null when no overlay matches, and then nothing is called.
                var callback: OverlayCallback? = null
                wrapper.listener.let { mgr ->
                    for (overlay in mgr.owner.overlays) {
                        if (overlay is MarkerOverlay && overlay.marker == proxy) {
                            // Code 1 uses 2, not 1. The code-to-argument mapping is not the
                            // identity, so reordering these branches would pass the wrong number.
                            callback = OverlayCallback(overlay, 2)
                            break
                        }
                    }
                }
                callback?.invoke(proxy)
            }
            2 -> {
                val marker = zzw.zzb(data.readStrongBinder())
                val wrapper = this as MarkerDragWrapper
                val proxy = MarkerImpl(marker)
                var callback: OverlayCallback? = null
                wrapper.listener.let { mgr ->
                    for (overlay in mgr.owner.overlays) {
                        if (overlay is MarkerOverlay && overlay.marker == proxy) {
                            // Code 2 uses 0.
                            callback = OverlayCallback(overlay, 0)
                            break
                        }
                    }
                }
                callback?.invoke(proxy)
            }
            3 -> {
                val marker = zzw.zzb(data.readStrongBinder())
                val wrapper = this as MarkerDragWrapper
                val proxy = MarkerImpl(marker)
                var callback: OverlayCallback? = null
                wrapper.listener.let { mgr ->
                    for (overlay in mgr.owner.overlays) {
                        if (overlay is MarkerOverlay && overlay.marker == proxy) {
                            // Code 3 uses 1.
                            callback = OverlayCallback(overlay, 1)
                            break
                        }
                    }
                }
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
