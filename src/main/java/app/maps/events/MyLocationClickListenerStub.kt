/*
 * Forwards my-location click transactions. Code 1 reads a Location from the parcel with
 * Location.CREATOR and passes it to the owner's onMyLocationClick value. It then writes an empty
 * success reply. Any other code returns false.
 */
package app.maps.events

import android.location.Location
import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzc
import maplisteners.MyLocationWrapper

@Suppress("NAME_SHADOWING")
abstract class MyLocationClickListenerStub : zzb("com.google.android.gms.maps.internal.IOnMyLocationClickListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                val location = zzc.zza(data, Location.CREATOR)
                // The cast requires the running object to be a MyLocationWrapper. Otherwise the
                // call fails with a ClassCastException after the Location has already been read.
                val wrapper = this as MyLocationWrapper
                val callback = wrapper.listener.owner.clickListeners.onMyLocationClick.value
                callback.invoke(location)
            }
            else -> {
                return false
            }
        }
        reply.writeNoException()
        return true
    }
}
