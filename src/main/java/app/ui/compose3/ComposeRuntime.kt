package app.ui.compose3

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.input.pointer.PointerInputChange
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import kotlinx.coroutines.flow.StateFlow
import android.content.Context
import app.di.ImageUrlCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/**
 * The app's merged runtime helpers: Compose composer and state shortcuts, and the writer of the
 * tagged ("safe parcel") format its parcelables use.
 */
@OptIn(InternalComposeApi::class)
object ComposeRuntime {

    /** Fails composition when a node is emitted with a foreign applier. */
    @JvmStatic
    fun invalidApplier() {
        throw IllegalStateException("Invalid applier")
    }

    /** The hash of the current group's compound key. */
    @JvmStatic
    fun compoundKeyHash(composer: Composer): Int = composer.compoundKeyHash

    /** The same hash, as the layout code names it. */
    @JvmStatic
    fun compositeKeyHash(composer: Composer): Int = composer.compoundKeyHash

    @JvmStatic
    fun currentCompositeKeyHash(composer: Composer): Int = composer.compoundKeyHash

    /** A state holding a freshly generated view id. */
    @JvmStatic
    fun wrapViewId(id: Int): MutableIntState = mutableIntStateOf(id)

    @JvmStatic
    fun intStateOf(value: Int): MutableIntState = mutableIntStateOf(value)

    /** Marks a pointer change as consumed, so no other handler acts on it. */
    @JvmStatic
    fun consume(change: PointerInputChange) {
        change.consume()
    }

    /** The current value of a state flow. */
    @JvmStatic
    fun <T> readState(state: StateFlow<T>): T = state.value

    /** Opens an object header (id 20293, the format's object tag); returns its position for [finishObjectHeader]. */
    @JvmStatic
    fun beginObjectHeader(@Suppress("UNUSED_PARAMETER") id: Int, parcel: Parcel): Int =
        SafeParcelWriter.beginObjectHeader(parcel)

    @JvmStatic
    fun finishObjectHeader(position: Int, parcel: Parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, position)
    }

    @JvmStatic
    fun writeInt(parcel: Parcel, id: Int, value: Int) {
        SafeParcelWriter.writeInt(parcel, id, value)
    }

    @JvmStatic
    fun writeLong(parcel: Parcel, id: Int, value: Long) {
        SafeParcelWriter.writeLong(parcel, id, value)
    }

    @JvmStatic
    fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
        if (value != null) SafeParcelWriter.writeString(parcel, id, value, writeNull) else writeNullField(parcel, id, writeNull)
    }

    @JvmStatic
    fun writeByteArray(parcel: Parcel, id: Int, value: ByteArray?, writeNull: Boolean) {
        if (value != null) SafeParcelWriter.writeByteArray(parcel, id, value, writeNull) else writeNullField(parcel, id, writeNull)
    }

    @JvmStatic
    fun writeBundle(parcel: Parcel, id: Int, value: Bundle?, writeNull: Boolean) {
        if (value != null) SafeParcelWriter.writeBundle(parcel, id, value, writeNull) else writeNullField(parcel, id, writeNull)
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, id: Int, value: Parcelable?, flags: Int, writeNull: Boolean) {
        if (value != null) SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull) else writeNullField(parcel, id, writeNull)
    }

    /** A null field is written as an empty field header when [writeNull] is set, else left out. */
    private fun writeNullField(parcel: Parcel, id: Int, writeNull: Boolean) {
        if (writeNull) parcel.writeInt(id)
    }

    /**
     * Launches a preload of every image the config JSON names (image themes and image configs, in
     * nested objects and arrays too), adding each launched job to [urls].
     */
    @JvmStatic
    suspend fun collectImages(context: Context, urls: MutableList<Job>, json: JSONObject) {
        coroutineScope { ImageUrlCollector(context, urls, json).collect(this) }
    }
}
