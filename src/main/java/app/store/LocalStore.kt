/*
 * Builds a graph of providers and factories from an Android context when constructed, then closes
 * the database through that graph. The context wrapper, the cache provider, the SDK instance
 * provider and the database provider are each created once and passed into several factories, so
 * those factories share them. The repository provider sits at the end of the graph. Closing gets
 * the database from its provider and closes it.
 */
package app.store

import android.content.Context
import config.ConfigModule
import dispatch.DispatcherFactory
import eventstore.ClientFactory
import eventstore.StoreFactory
import inject.ContextWrapper
import inject.Providers
import injection.ViewUtils
import java.io.Closeable
import java.io.IOException
import kotlin.jvm.internal.p_2
import provider.Provider
import request.CacheInterceptor
import request.RequestFactory
import result.ResultKt
import storage.Database
import view.ViewFinder

/**
 * Builds the store's providers from the given context. Closing it closes the [Database].
 */
internal class LocalStore(context: Context?) : Closeable {

    /**
     * Initialized at its declaration, which runs before the init block. The init block reads it
     * when wiring the client and composite factories, so it must stay declared above init.
     */
    var sdkInstanceProvider: Provider<*> = Providers.memoize(ViewFinder.factory)
    var contextHolder: ContextWrapper
    var cacheProvider: Provider<*>
    var requestFactory: RequestFactory
    var databaseProvider: Provider<*>
    var repositoryProvider: Provider<*>

    init {
        // A null context fails here, before any provider is built.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        val contextWrapper = ContextWrapper(context)
        contextHolder = contextWrapper
        val viewModule = ViewUtils.primaryModule
        val internalModule = p_2.n
        val cacheRequestFactory = RequestFactory(contextWrapper, viewModule, internalModule, 0)
        cacheProvider = Providers.memoize(CacheInterceptor(contextWrapper, cacheRequestFactory))
        val holder = contextHolder
        val configModule = ConfigModule.module
        val resultModule = ResultKt.module
        requestFactory = RequestFactory(holder, configModule, resultModule, 1)
        val storeProvider = Providers.memoize(StoreFactory(holder, 1))
        val alternateViewModule = ViewUtils.alternateModule
        // Uses requestFactory and storeProvider, so both must already be assigned above.
        val database = Providers.memoize(
            CompositeFactory(viewModule, internalModule, alternateViewModule, requestFactory, storeProvider, 2)
        )
        databaseProvider = database
        val storeFactory = StoreFactory(viewModule, 0)
        val clientFactory = ClientFactory(contextHolder, database, storeFactory, internalModule, 0)
        val sdkProvider = sdkInstanceProvider
        val cache = cacheProvider
        // The same database provider fills several argument slots here and below, so these
        // consumers share one provider.
        val composite = CompositeFactory(sdkProvider, cache, clientFactory, database, database, 1)
        val dispatcherFactory =
            DispatcherFactory(contextHolder, cache, database, clientFactory, sdkProvider, database, database)
        val sdkClientFactory = ClientFactory(sdkProvider, database, clientFactory, database, 1)
        repositoryProvider = Providers.memoize(
            CompositeFactory(viewModule, internalModule, composite, dispatcherFactory, sdkClientFactory, 0)
        )
    }

    /**
     * Whatever databaseProvider yields must be a Database, or the cast throws.
     */
    @Throws(IOException::class)
    fun closeDatabase() {
        (databaseProvider.get() as Database).close()
    }

    @Throws(IOException::class)
    override fun close() {
        // Any IOException from closing the database propagates to the caller.
        closeDatabase()
    }
}
