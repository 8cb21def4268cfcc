package app.http2

class HttpRequest(
    val method: HttpMethod,
    val url: String
) {
    /**
     * Insertion order is kept and repeated header names are allowed.
     */
    val headers: ArrayList<HttpHeader> = ArrayList()

    // Request body (if any) to upload
    var body: HttpBody? = null
}
