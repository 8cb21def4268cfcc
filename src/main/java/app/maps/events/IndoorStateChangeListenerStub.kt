/*
 * Handles indoor-state transactions with two codes. Code 1 carries no payload. Code 2 carries an
 * indoor building binder, which is wrapped in an IndoorBuildingImpl. Both codes read the owner's
 * indoorStateChangeListener value and then write an empty success reply. Any other code returns
 * false.
 */
package app.maps.events

import android.os.Parcel
import com.google.android.gms.internal.maps.zzb
import com.google.android.gms.internal.maps.zzq
import maplisteners.IndoorStateWrapper
import mapmodel.IndoorBuildingImpl

@Suppress("NAME_SHADOWING")
abstract class IndoorStateChangeListenerStub : zzb("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener") {
    public final override fun zza(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        when (code) {
            1 -> {
                // Code 1 reads nothing from the parcel, so only the wrapper cast can fail here.
                val wrapper = this as IndoorStateWrapper
                val state = wrapper.listener.owner.clickListeners.indoorStateChangeListener.value
                state.javaClass
            }
            2 -> {
                // Code 2 is the only code that reads from the data parcel.
                val building = zzq.zzb(data.readStrongBinder())
                val wrapper = this as IndoorStateWrapper
                val proxy = IndoorBuildingImpl(building)
                val state = wrapper.listener.owner.clickListeners.indoorStateChangeListener.value
                state.javaClass
            }
            else -> {
                return false
            }
        }
        reply.writeNoException()
        return true
    }
}
