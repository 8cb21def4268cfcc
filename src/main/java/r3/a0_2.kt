package r3

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * The big-picture notification style under its shrunk name: e is the picture, b the big content
 * title, c the summary text and d whether the summary is set. e0_2.h applies it to a builder as
 * the library's big-picture style.
 */
class a0_2 {
    @JvmField var e: IconCompat? = null
    @JvmField var b: CharSequence? = null
    @JvmField var c: CharSequence? = null
    @JvmField var d: Boolean = false

    fun toStyle(): NotificationCompat.BigPictureStyle {
        val style = NotificationCompat.BigPictureStyle().bigPicture(e?.bitmap).setBigContentTitle(b)
        if (d) style.setSummaryText(c)
        return style
    }
}
