/*
 * Turns a request object into an HTTP request aimed at the engine's server URL and returns a cold
 * flow that executes it. The operation, its y9.j_2 object and per-request options (method, extra
 * headers, persisted-query flag, query-text flag) are read from the request's fields. GET encodes
 * everything as URL parameters, while POST writes a body that becomes multipart when uploads are
 * found. applyExecutionContext stamps a request UUID and HttpInfo onto a response.
 */
package app.graphql

import app.paging.e1_2
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import injection.n0_2

class HttpRequestInterceptor(
    engine: z9.c_2,
    private val config: HttpEngine,
    interceptors: ArrayList<EngineInterceptor>,
    private val sendDeferred: Boolean,
) : ia.a_2 {
    private val engine: z9.h_2 = engine
    private val interceptors: List<EngineInterceptor> = interceptors
    private val chain = EngineInterceptor(this)

    override fun a() {
        for (interceptor in interceptors) {
            interceptor.javaClass
        }
        config.javaClass
    }

    override fun b(request: e1_2<*>): Flow<Any?> {
        val json = request.c as y9.o_2
        // Requires an entry under y9.j_2.d: when it is absent this !! throws NullPointerException
        // before any request is built.
        val customScalarAdapters = json.d(y9.j_2.d)!! as y9.j_2
        val composer = engine as z9.c_2
        val serializeVariablesWithConnection = request.a as y9.s_2<*>
        val prepareRequestWithPlainWS = json.d(y9.j_2.d) as y9.j_2? ?: y9.j_2.e
        // The two operation headers come first, then Accept, then any extra headers from
        // request.e; extras are appended, so one with the same name sits beside the default
        // instead of replacing it.
        val headers = buildList {
            add(z9.e_2("X-APOLLO-OPERATION-ID", serializeVariablesWithConnection.c()))
            add(z9.e_2("X-APOLLO-OPERATION-NAME", serializeVariablesWithConnection.name()))
            add(z9.e_2("Accept", "multipart/mixed; deferSpec=20220824, application/json"))
            (request.e as List<z9.e_2>?)?.let { this.addAll(it) }
        }
        // When an option is unset, no persisted-query extension is sent, the query text is
        // included and the method is POST.
        val autoPersistedOperationsConfig = request.f as Boolean? ?: false
        val addTypename = request.h as Boolean? ?: true
        val method = request.d as z9.f_2? ?: z9.f_2.Post
        val serverUrl = composer.a

        val httpRequest = when (method) {
            z9.f_2.Get -> {
                // LinkedHashMap keeps insertion order, so parameters always appear as
                // operationName, variables, then query and extensions when enabled.
                val parameters = LinkedHashMap<String, String>()

                parameters["operationName"] = serializeVariablesWithConnection.name()
                val variablesBuffer = c00.i_2()
                val variablesWriter = da.a_2(ca.a_2(variablesBuffer))
                variablesWriter.i()
                serializeVariablesWithConnection.a(variablesWriter, prepareRequestWithPlainWS)
                variablesWriter.g()
                // If the writer's b holds anything after the variables are written, the request
                // needs content a GET URL cannot carry, so it is rejected before the URL is built.
                if (!variablesWriter.b.isEmpty()) {
                    throw IllegalStateException("FileUpload and Http GET are not supported at the same time")
                }
                parameters["variables"] = variablesBuffer.readUtf8()

                if (addTypename) {
                    parameters["query"] = serializeVariablesWithConnection.d()
                }

                if (autoPersistedOperationsConfig) {

                    val extensionsBuffer = c00.i_2()
                    val extensionsWriter = ca.a_2(extensionsBuffer)
                    extensionsWriter.i()
                    // Writes persistedQuery with version 1 and a sha256Hash from c(), the same
                    // value sent in the operation-id header.
                    extensionsWriter.j0("persistedQuery")
                    extensionsWriter.i()
                    extensionsWriter.j0("version")
                    extensionsWriter.u(1)
                    extensionsWriter.j0("sha256Hash")
                    extensionsWriter.A(serializeVariablesWithConnection.c())
                    extensionsWriter.g()
                    extensionsWriter.g()
                    parameters["extensions"] = extensionsBuffer.readUtf8()
                }

                val builder = StringBuilder()
                builder.append(serverUrl)
                // Example: for a server URL without '?', the first parameter joins with '?' and
                // the rest with '&', giving url?operationName=…&variables=…; if the URL already
                // has a query, every parameter joins with '&'.
                var hasInitialQueryParameter = serverUrl.contains("?")

                for ((name, value) in parameters) {
                    if (hasInitialQueryParameter) {
                        builder.append('&')
                    } else {
                        builder.append('?')
                        hasInitialQueryParameter = true
                    }
                    builder.append(n0_2.K1(name))
                    builder.append('=')
                    builder.append(n0_2.K1(value))
                }
                val url = builder.toString()

                val requestBuilder = z9.g_2(z9.f_2.Get, url)
                requestBuilder.d.addAll(headers)
                e8.h_2(requestBuilder.a, requestBuilder.b, requestBuilder.d, requestBuilder.c)

            }
            z9.f_2.Post -> {
                // With the query-text flag off, null is passed in place of the query, so the body
                // carries only what c7.a_2.f writes from the operation and flags.
                val query = if (addTypename) serializeVariablesWithConnection.d() else null

                val requestBuilder = z9.g_2(z9.f_2.Post, serverUrl)
                requestBuilder.d.addAll(headers)
                val bodyBuffer = c00.i_2()
                val uploads = c7.a_2.f(
                    ca.a_2(bodyBuffer),
                    serializeVariablesWithConnection,
                    prepareRequestWithPlainWS,
                    autoPersistedOperationsConfig,
                    query
                )
                val byteString = bodyBuffer.readByteString()
                // Multipart body only when the variables contain uploads
                val body: z9.d_2 = if (uploads.isEmpty()) {
                    z9.b(byteString)
                } else {
                    z9.k_2(uploads, byteString)
                }
                requestBuilder.c = body
                e8.h_2(requestBuilder.a, requestBuilder.b, requestBuilder.d, body)
            }
        }

        // flow{} is cold: ExecuteRequestBlock runs only when the returned flow is collected, and
        // again on each new collection.
        return flow<Any?>(ExecuteRequestBlock(this, httpRequest, request, customScalarAdapters, null))
    }

    fun applyExecutionContext(
        response: y9.g_2<*>,
        requestUuid: UUID,
        httpResponse: z9.j_2,
        millisStart: Long,
    ): y9.g_2<*> {
        // Rebuilds the response through its builder, setting b to requestUuid and adding an
        // HttpInfo built from the HTTP response's b to d through c.
        val builder = response.a()
        builder.b = requestUuid
        builder.d = builder.d.c(HttpInfo(httpResponse.b))
        return builder.a()
    }

    companion object

}
