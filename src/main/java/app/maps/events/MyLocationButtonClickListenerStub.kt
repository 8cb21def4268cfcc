/*
 * Answers my-location-button transactions with a boolean. Code 1 carries no payload. It calls the
 * owner's onMyLocationButtonClick value and writes the no-exception header followed by the
 * returned boolean. Any other code returns false.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import maplisteners.MyLocationButtonWrapper

@Suppress("NAME_SHADOWING")
abstract class MyLocationButtonClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val wrapper = this as MyLocationButtonWrapper
                val result = wrapper.listener.owner.clickListeners.onMyLocationButtonClick.value.invoke()
                // The header goes first so the reader of the reply finds the boolean after it.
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
