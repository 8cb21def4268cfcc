/*
 * Forwards point-of-interest click transactions. Code 1 reads a PoiImpl from the parcel with
 * PoiImpl.CREATOR and calls the owner's onPoiClick value with it. It then writes an empty success
 * reply. Any other code returns false.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import maplisteners.PoiWrapper
import mapmodel.PoiImpl

@Suppress("NAME_SHADOWING")
abstract class PoiClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnPoiClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val poi = zzc.zza(data, PoiImpl.CREATOR)
                val wrapper = this as PoiWrapper
                // The cast checks only that the value is a one-argument function, because the
                // PoiImpl parameter type is erased.
                wrapper.listener.owner.let { state ->
                    (state.clickListeners.onPoiClick.value as (PoiImpl) -> Unit)(poi)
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
