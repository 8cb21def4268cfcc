package stubs.server

// Stand-in for the sign-in service's tenant (the Auth0 authentication API that app.auth's provider
// calls through the served Auth0 client): a local HTTPS server, as the client accepts no other
// scheme, with a certificate made for 127.0.0.1 at start. It signs in the store's customers by
// e-mail and password (the password grant of /oauth/token) and answers with an RS256-signed ID
// token, whose key it publishes at /.well-known/jwks.json for the client's claim checks.

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.math.BigInteger
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.Signature
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class SignInTenant(storeFile: File = File("stubs/server/store.json"), val clientId: String = "local-sign-in-client") {
    private val store = Store(Json.parseToJsonElement(storeFile.readText()).jsonObject)
    /** The key store holding the tenant's certificate and signing key (also what a client trusts). */
    val keyStoreFile: File = File.createTempFile("sign-in-tenant", ".p12").apply { delete(); deleteOnExit() }
    private val password = "tenant".toCharArray()
    private val keys: KeyStore
    private val server: HttpsServer

    init {
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(keytool, "-genkeypair", "-alias", "tenant", "-keyalg", "RSA", "-keysize", "2048",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
            "-keystore", keyStoreFile.path, "-storepass", String(password), "-keypass", String(password))
            .redirectErrorStream(true).start()
        check(made.waitFor() == 0) { made.inputStream.readBytes().decodeToString() }
        keys = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, password) } }
        val context = SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers, null, null)
        }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.httpsConfigurator = HttpsConfigurator(context)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    /** The tenant's domain as the client takes it (host and port; the scheme is https). */
    val domain: String get() = "127.0.0.1:${server.address.port}"

    fun start(): SignInTenant = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        // Only these two paths answer here, so Auth0's other endpoints, such as /userinfo and
        // /.well-known/openid-configuration, get 404. The token request body is read only as JSON,
        // whereas Auth0 also accepts form-encoded bodies.
        val (status, body) = when (exchange.requestURI.path) {
            "/.well-known/jwks.json" -> 200 to jwks()
            "/oauth/token" -> token(Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
                .mapValues { (it.value as? JsonPrimitive)?.contentOrNull.orEmpty() })
            else -> 404 to """{"error":"not_found"}"""
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun token(form: Map<String, String>): Pair<Int, String> {
        val customer = store.list("customers").map { it.jsonObject }.firstOrNull {
            (it["email"] as? JsonPrimitive)?.contentOrNull.equals(form["username"], true) &&
                (it["password"] as? JsonPrimitive)?.contentOrNull == form["password"]
        }
        if (form["grant_type"] != "password" || form["client_id"] != clientId || customer == null) {
            return 403 to """{"error":"invalid_grant","error_description":"Wrong email or password."}"""
        }
        val now = System.currentTimeMillis() / 1000
        val claims = buildJsonObject {
            put("iss", "https://$domain/"); put("aud", clientId); put("sub", "auth0|" + (customer["id"] as JsonPrimitive).content)
            put("email", (customer["email"] as JsonPrimitive).content); put("iat", now); put("exp", now + 3600)
        }
        return 200 to buildJsonObject {
            put("id_token", jwt(claims.toString())); put("access_token", UUID.randomUUID().toString())
            put("token_type", "Bearer"); put("expires_in", 3600); put("scope", form["scope"] ?: "openid")
        }.toString()
    }

    private fun jwt(claims: String): String {
        val head = b64("""{"alg":"RS256","typ":"JWT","kid":"tenant"}""".toByteArray()) + "." + b64(claims.toByteArray())
        val signature = Signature.getInstance("SHA256withRSA").apply {
            initSign(keys.getKey("tenant", password) as RSAPrivateKey); update(head.toByteArray())
        }.sign()
        return head + "." + b64(signature)
    }

    private fun jwks(): String {
        val key = keys.getCertificate("tenant").publicKey as RSAPublicKey
        return buildJsonObject {
            put("keys", buildJsonArray {
                add(buildJsonObject {
                    put("kty", "RSA"); put("use", "sig"); put("alg", "RS256"); put("kid", "tenant")
                    put("n", b64(unsigned(key.modulus))); put("e", b64(unsigned(key.publicExponent)))
                })
            })
        }.toString()
    }

    private fun unsigned(value: BigInteger): ByteArray = value.toByteArray().let { if (it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }

    private fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
