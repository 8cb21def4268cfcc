/*
 * Builds the orders paging source by hand, without the app's component, and loads its first page.
 * The email goes into the venn shared preferences, which PreferenceStore wraps. CustomerPrefs
 * needs the AndroidKeyStore, so the class registers a security provider under that name before its
 * tests and removes it after them. That provider's key store and AES key generator keep their keys
 * in one in-memory map.
 */
package app.orders

import android.app.Application
import android.content.Context
import androidx.paging.PagingSource
import app.prefs.CustomerPrefs
import app.prefs.PreferenceStore
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import orders.api.OrdersDataSource
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.network2.LocalBackend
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

// The orders list loads the signed-in customer's orders, newest first, page by page from
// the backend (the local backend stand-in).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrdersListTest {

    @Test
    fun ordersListLoadsTheCustomersOrdersNewestFirst() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val shared = context.getSharedPreferences("venn", Context.MODE_PRIVATE)
        shared.edit().putString("email", "ana@example.com").commit()
        // Only the JSON converter is added, unlike LocalBackend.retrofit, which also adds the
        // result and RxJava call adapters.
        val retrofit = Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url))
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build()
        val source = OrdersRemoteDataSource(OrdersDataSource(retrofit, PreferenceStore(shared), CustomerPrefs(context)))

        // Refresh with an empty key, load size 10 and placeholders off; the cast fails the test if
        // the source answers with an error result instead of a page.
        val page = source.load(PagingSource.LoadParams.Refresh("", 10, false)) as PagingSource.LoadResult.Page

        assertEquals(listOf("1002", "1001"), page.data.map { it.orderNumber })
        // Index 1 is the older order, 1001, under newest-first order.
        assertEquals("wool-coat", page.data[1].products.single().id)
        // Both orders fit on the first page, so there is no next page.
        assertNull(page.nextKey)
    }

    /** The device key store the customer's encrypted preferences need, kept in memory. */
    class TestKeyStore : KeyStoreSpi() {
        /**
         * Lookups go to the companion's shared map, which TestKeyGenerator also writes, so a
         * generated key is found here by its alias.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        /**
         * Only secret keys are kept, so there are no certificates to answer with.
         */
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        /**
         * Gives the time of the call, not when the entry was made.
         */
        override fun engineGetCreationDate(alias: String?): Date = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that is not a SecretKey fails this cast with ClassCastException.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The aliases are copied into a list, so the enumeration does not read the live map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Storing and loading do nothing; keys live only as long as the map does.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Makes AES keys into the in-memory key store under the alias the spec names. */
    class TestKeyGenerator : KeyGeneratorSpi() {
        /**
         * Empty until the spec-based init sets it, so a key generated without that init is stored
         * under the empty alias.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The alias is read by reflection from a getKeystoreAlias method on the spec; a spec
            // class without that method throws NoSuchMethodException here.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * 32 random bytes make a 256-bit AES key, which is stored under the current alias and
         * returned.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    companion object {
        /**
         * Shared by both nested classes and every test in this class, and never cleared, so keys
         * persist from one test to the next.
         */
        private val keys = HashMap<String, SecretKey>()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // A provider is added only if none is registered under the name, so one that is
            // already installed stays in use.
            if (Security.getProvider("AndroidKeyStore") == null) {
                Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                    init {
                        // The provider maps type.algorithm to class names, and the security
                        // framework creates those classes by reflection, so both need public
                        // no-argument constructors, as the nested classes have.
                        put("KeyStore.AndroidKeyStore", TestKeyStore::class.java.name)
                        put("KeyGenerator.AES", TestKeyGenerator::class.java.name)
                    }
                })
            }
            LocalBackend.start()
        }

        @AfterClass
        @JvmStatic
        fun removeKeyStore() {
            // Removal is by name, so it removes whichever provider is registered as
            // AndroidKeyStore.
            Security.removeProvider("AndroidKeyStore")
        }
    }
}
