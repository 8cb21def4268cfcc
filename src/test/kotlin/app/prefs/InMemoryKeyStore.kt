/*
 * Stands in for the platform key store in tests by registering a security provider named
 * "AndroidKeyStore" whose key store and AES key generator share one in-memory map of secret keys.
 * The generator learns its alias from the parameter spec passed to init and puts each new key into
 * the map. The store reads, lists and deletes entries in that same map, so a key made through
 * KeyGenerator is later found through KeyStore. Certificates, raw key bytes, loading and saving
 * are accepted and ignored.
 */
package app.prefs

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The device key store that CustomerPrefs' encrypted preferences need, kept in memory for tests:
 * [install] registers it as the "AndroidKeyStore" provider (key store and AES key generator).
 */
object InMemoryKeyStore {
    /**
     * Shared by every Store and Generator instance for the life of the process, because it belongs
     * to the object. Entries stay until an alias is deleted or overwritten.
     */
    private val keys = HashMap<String, SecretKey>()

    fun install() {
        // Returns early when a provider of that name is already registered, so repeated calls
        // leave the first registration in place.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory key store") {
            init {
                // The provider framework finds these classes by name and creates them by
                // reflection, so both must stay public classes with no-argument constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys are kept; any other key type fails this cast with a
            // ClassCastException. The password and certificate chain are ignored.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the alias set into a list first, so later changes to the map do not affect an
         * enumeration already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Holds the alias from the last spec-based init, which engineGenerateKey uses as the map
         * key.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Reads the alias through a getKeystoreAlias method found by reflection, so any spec
            // class with that method works. A spec without the method throws NoSuchMethodException
            // here.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Fills 32 random bytes, a 256-bit AES key, and stores it under the current alias. A later
         * key for the same alias replaces the earlier one.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }
}
