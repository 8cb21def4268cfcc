/*
 * Each instance picks its behaviour from the integer kind set at construction. One class therefore
 * covers several roles: a ParcelFileDescriptor file opener, a ByteBuffer-to-file writer, a
 * converter from a GIF-backed resource to an eb.x_2 byte resource, a model loader factory, a
 * MediaMetadataRetriever initializer, an uncaught-throwable handler and a source of ID token claim
 * mismatch messages. Only create, claimMismatchMessage and t branch on kind; the rest act the same
 * for every kind. The companion object rebuilds a com.facebook.AccessToken from JSON and reads the
 * current token from sb.g_2.f.g().
 */
package app.core3

import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import menu.BrandsStateReducer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Date

class MixedCodec : qb.a_2, za.a_2, ab.b, bb.u_2, ua.c_2, bb.j_2, eb.c0_2, hb.a_2 {

    /**
     * Public and mutable, and read on every call of create, claimMismatchMessage and t, so
     * changing it later changes which branch those calls take.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Stores kind with no range check, unlike the two-argument constructor.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    // Only kinds 1..8 and 29 are kept; anything else falls back to 0
    constructor(kind: Int, ignored: Int) {
        // For example, (12, x) stores 0 and (29, x) stores 29; the second argument is never read.
        if (kind == 29 || kind in 1..8) {
            this.kind = kind
        } else {
            this.kind = 0
        }
    }

    /**
     * Fixes kind at 21, which lands in the else branch of create, claimMismatchMessage and t.
     */
    constructor() {
        kind = 21
    }


    /**
     * Kind 11 returns a new xa.d0_2; every other kind returns a new empty ArrayList of ByteBuffer,
     * a fresh object on each call.
     */
    override fun create(): Any {
        when (kind) {
            11 -> return xa.d0_2()
            else -> return ArrayList<ByteBuffer>()
        }
    }

    /**
     * Kind 0 names the issuer, 1 the nonce, 2 the organization id, and any other kind, negatives
     * included, the organization name. A null argument is printed as the word null inside the
     * quotes.
     */
    fun claimMismatchMessage(
        expected: String?,
        found: String?
    ): String {
        when (kind) {
            0 -> return "Issuer (iss) claim mismatch in the ID token, expected \"$expected\", found \"$found\""
            1 -> return "Nonce (nonce) claim mismatch in the ID token; expected \"$expected\", found \"$found\""
            2 -> return "Organization Id (org_id) claim mismatch in the ID token; expected \"$expected\", found \"$found\""
            else -> return "Organization Name (org_name) claim mismatch in the ID token; expected \"$expected\", found \"$found\""
        }
    }

    /**
     * Casts to ParcelFileDescriptor, so any other object throws ClassCastException; it pairs with
     * open and getDataClass.
     */
    override fun close(inputStream: Any) {
        (inputStream as ParcelFileDescriptor).close()
    }

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    /**
     * ParcelFileDescriptor.open throws FileNotFoundException when the file is missing.
     */
    override fun open(file: File): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun b(key: ua.h_2): File? {
        return null
    }

    override fun a(
        key: ua.h_2,
        writer: xa.k_2
    ) {
    }

    /**
     * Pulls the ByteBuffer out of the gb.c_2 inside the resource and takes a read-only view of it,
     * so reading here does not move the original buffer's position.
     */
    override fun W(resource: xa.e0_2<*>, options: ua.k_2): xa.e0_2<*> {
        val byteBuffer =
            ((resource.get() as gb.c_2).a.a.a as ta.e_2).d.asReadOnlyBuffer()
        // The backing array is only used directly when it covers the whole buffer
        val safeArray: i0.p0_2? = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            i0.p0_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        } else {
            null
        }
        val bytes: ByteArray =
            if (safeArray != null && safeArray.b_2 == 0 && safeArray.c == (safeArray.d as ByteArray).size) {
                byteBuffer.array()
            } else {
                // Reads from a second view starting at position 0, so the copy holds the whole
                // buffer even if the first view's position had moved.
                val readOnly = byteBuffer.asReadOnlyBuffer()
                // For a buffer with limit 10 and position 4, copy is 10 bytes long and holds bytes
                // 0 to 9.
                val copy = ByteArray(readOnly.limit())
                (readOnly as Buffer).position(0)
                readOnly.get(copy)
                copy
            }
        return eb.x_2(bytes)
    }

    /**
     * Writes the buffer to file through pb.a_2.b. An IOException becomes false and is logged under
     * ByteBufferEncoder only when debug level is loggable. Other exceptions propagate, including
     * the ClassCastException from a non-ByteBuffer argument.
     */
    override fun e(data: Any, file: File, options: ua.k_2): Boolean {
        val buffer = data as ByteBuffer
        try {
            pb.a_2.b(buffer, file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            return false
        }

    }


    /**
     * Kind 14 wraps a BrandsStateReducer built from this instance and 10 in bb.e_2. Kind 18 asks
     * loadData for the Uri to ParcelFileDescriptor loader. Kind 19 and every other kind ask for
     * the bb.k_2 to InputStream loader, wrapped in bb.f0_2 for 19 and in bb.b0_2 with second
     * argument 1 otherwise.
     */
    override fun t(loadData: bb.z_2): bb.t_2<*, *> {
        return when (kind) {
            14 -> bb.e_2(BrandsStateReducer(this, 10), 0)
            18 -> bb.b0_2(loadData.b(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            19 -> bb.f0_2(loadData.b(bb.k_2::class.java, InputStream::class.java))
            else -> {
                bb.b0_2(loadData.b(bb.k_2::class.java, InputStream::class.java), 1)
            }
        }
    }

    /**
     * Passes only the descriptor's range, from startOffset for length bytes, so other data in the
     * same file is not read.
     */
    override fun initialize(retriever: MediaMetadataRetriever, o: Any?) {
        val fd = o as AssetFileDescriptor
        retriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
    }

    /**
     * Logs under GlideExecutor only when error level is loggable; in every kind the throwable is
     * never rethrown.
     */
    override fun handle(e: Throwable) {
        when (kind) {
            else -> if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                y.b.Y("GlideExecutor", "Request threw uncaught throwable", e)
            }
        }
    }



    companion object {
        @JvmStatic
        fun createFromJson(jsonObject: JSONObject): com.facebook.AccessToken {
            val version: Int = jsonObject.getInt("version")
            if (version > 1) {
                throw sb.u_2("Unknown AccessToken serialization format.")
            }
            val token: String = jsonObject.getString("token")
            val expiresAt = Date(jsonObject.getLong("expires_at"))
            val permissions: JSONArray = jsonObject.getJSONArray("permissions")
            val declinedPermissions: JSONArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissions: JSONArray? = jsonObject.optJSONArray("expired_permissions")
            val lastRefresh = Date(jsonObject.getLong("last_refresh"))
            val source: sb.h_2 =
                sb.h_2.valueOf(jsonObject.getString("source"))

            return com.facebook.AccessToken(

                token,
                jsonObject.getString("application_id"),
                jsonObject.getString("user_id"),
                ic.n0_2.A(permissions),
                ic.n0_2.A(declinedPermissions),
                if (expiredPermissions == null) ArrayList() else ic.n0_2.A(
                    expiredPermissions
                ),
                source,
                expiresAt,
                lastRefresh,
                Date(jsonObject.optLong("data_access_expiration_time", 0)),
                jsonObject.optString("graph_domain", null)

            )

        }

        @JvmStatic
        fun getCurrentAccessToken(): com.facebook.AccessToken? {
            // Reads the token held by the shared sb.g_2.f.g() object; the result may be null.
            return sb.g_2.f.g().c
        }

        @JvmStatic
        fun isCurrentAccessTokenActive(): Boolean {
            val accessToken: com.facebook.AccessToken? = sb.g_2.f.g().c
            // A token counts as active while the current time is not after its a field, so a token
            // whose a equals now still passes; no token gives false.
            return accessToken != null && !Date().after(accessToken.a)
        }
    }


}
