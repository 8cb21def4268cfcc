/*
 * A request body that writes fixed byte content and reports its type as JSON.
 */
package app.http2

import bytes.BufferedSink
import bytes.ByteContent

class JsonRequestBody(val jsonBody: ByteContent) : HttpBody {
    /**
     * The size is read once at construction, so contentLength() does not ask the content again.
     */
    val contentLength: Long = jsonBody.size()
    override fun writeTo(bufferedSink: BufferedSink) {
        bufferedSink.write(jsonBody)
    }

    override fun contentType(): String {
        return "application/json"
    }

    override fun contentLength(): Long {
        return contentLength
    }
}
