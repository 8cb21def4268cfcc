package share

import android.content.ClipData
import android.content.Intent
import android.net.Uri

/**
 * Keeps a share intent's streams readable by the receiving app: the streams are copied into the
 * intent's clip data with read permission granted, or the clip data is removed when none is left.
 */
object ShareClipData {
    @JvmStatic
    fun migrateStreams(intent: Intent, streams: ArrayList<*>) {
        val uris = streams.filterIsInstance<Uri>()
        if (uris.isEmpty()) {
            clear(intent)
            return
        }
        val clip = ClipData(null, arrayOf(intent.type ?: "*/*"), ClipData.Item(uris[0]))
        for (uri in uris.drop(1)) clip.addItem(ClipData.Item(uri))
        intent.clipData = clip
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @JvmStatic
    fun clear(intent: Intent) {
        intent.clipData = null
        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
    }
}
