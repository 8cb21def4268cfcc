/*
 * Builds the app-wide objects handed out through static provider functions: two parallel caching
 * stacks, one for video backed by an ExoPlayer database and one for other media, plus login
 * plugins, pricing, the Shopify repository, preferences and Retrofit-backed services. Each cache
 * stack is wired in the same order: the cache, then a sink factory bound to that cache, then a
 * data source factory that joins cache, sink, cache-read source and upstream source. Several
 * providers cast the AppConfig and AppSharedPreferences they receive to Venn subtypes, so the
 * injected instances must be those concrete types.
 */
package app.core

import android.app.Application
import android.content.Context
import android.util.Log
import appcontext.ContextModule
import auth.Auth0Config
import app.auth.Auth0SsoProvider
import blog.BlogsService
import checks.Checks
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dorravex.kaiia.R
import common.ContextUtils
import core.ShopifyRepository
import app.currency.ProductPricing
import app.di.AppConstants
import app.di.PushScheduler
import app.auth2.GoogleSignInProvider
import grid.ProductGridSelectObserver
import inject.ProviderFactory
import integration.IntegrationsModule
import mediacache.ImageLoader
import mediacache.MediaCache
import mediacache.MediaCacheEvictor
import mediacache.MediaCacheSinkFactory
import mediadatabase.MediaDatabaseProvider
import mediasource.MediaDownstreamFactory
import mediasource.UpstreamFactory
import modules.ApplicationModule
import app.analytics.LoginPlugins
import app.analytics.MetricsService
import app.prefs.CustomerPrefs
import app.restock2.RestockService
import retrofit2.Retrofit
import settings.AppConfig
import settings.AppSharedPreferences
import app.product2.CurrencySelectedService
import app.product2.LocaleSharedPreferences
import app.product2.PriceFormatter
import app.product2.ShopifySharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.tags2.TagsApi as UserTagsApi
import videocache.CacheDataSourceFactory
import videocache.CacheSinkFactory
import videocache.SimpleCache
import videocache.VideoCacheEvictor
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import videosource.DefaultHttpDataSourceFactory
import videosource.DownstreamFactory

/**
 * Providers for application/global dependencies that must be available throughout the app.
 */
abstract class AppModule : ProviderFactory {

    companion object {

        @JvmStatic
        fun provideGridSelectObserver(
            module: ApplicationModule,
            context: Context,
            configuration: AppConfig
        ): ProductGridSelectObserver = ProductGridSelectObserver(context, configuration)

        /**
         * The video cache lives in a "video_cache" subdirectory of the app cache directory. Its
         * eviction policy comes from VideoCacheEvictor, and its index is kept through the passed
         * databaseProvider.
         */
        @JvmStatic
        fun provideSimpleCache(
            module: ApplicationModule,
            databaseProvider: DatabaseProvider,
            application: Application
        ): SimpleCache {
            val cacheDir = application.cacheDir.resolve("video_cache")
            val evictor = VideoCacheEvictor()
            return SimpleCache(cacheDir, evictor, databaseProvider)
        }

        /**
         * Returns the concrete StandaloneDatabaseProvider, which implements ExoPlayer's
         * DatabaseProvider, so it can satisfy the DatabaseProvider parameter of
         * provideSimpleCache.
         */
        @JvmStatic
        fun provideDatabaseProvider(
            module: ApplicationModule,
            application: Application
        ): StandaloneDatabaseProvider {
            return StandaloneDatabaseProvider(application)
        }

        /**
         * Unlike the video cache, this cache creates its own MediaDatabaseProvider here instead of
         * taking one injected. It stores files under "media_cache", apart from "video_cache", so
         * the two caches never share a directory.
         */
        @JvmStatic
        fun provideMediaCache(
            module: ApplicationModule,
            application: Application
        ): MediaCache {
            val cacheDir = application.cacheDir.resolve("media_cache")
            val evictor = MediaCacheEvictor()
            val databaseProvider = MediaDatabaseProvider(application)
            return MediaCache(cacheDir, evictor, databaseProvider)
        }

        /**
         * Despite the name, this returns an ImageLoader. It is set up like the video
         * CacheDataSourceFactory below, with the media cache, a write sink, a cache-read source
         * and an upstream source.
         */
        @JvmStatic
        fun provideMediaCacheDataSource(
            module: ApplicationModule,
            mediaCache: MediaCache,
            mediaCacheSinkFactory: MediaCacheSinkFactory,
            mediaDownstreamFactory: MediaDownstreamFactory,
            upstreamFactory: UpstreamFactory
        ): ImageLoader {
            // apply returns the ImageLoader itself after every setter has run, so the caller only
            // ever sees a fully configured instance.
            return ImageLoader().apply {
                setCache(mediaCache)
                setCacheWriteDataSinkFactory(mediaCacheSinkFactory)
                // The setter above leaves the cache read-only when there is no sink factory.
                setCacheReadDataSourceFactory(mediaDownstreamFactory)
                setUpstreamDataSourceFactory(upstreamFactory)
                // Ignore the cache when reading from it fails
                setFlags(2)
            }
        }

        /**
         * The sink factory must be bound to the same MediaCache that provideMediaCacheDataSource
         * reads from. Otherwise writes would land in a different cache than reads come from.
         */
        @JvmStatic
        fun provideMediaCacheSinkFactory(
            module: ApplicationModule,
            mediaCache: MediaCache
        ): MediaCacheSinkFactory {
            return MediaCacheSinkFactory().apply {
                setCache(mediaCache)
            }
        }

        @JvmStatic
        fun provideUpstreamFactory(
            module: ApplicationModule
        ): UpstreamFactory {
            return UpstreamFactory()
        }

        @JvmStatic
        fun provideMediaDownstreamFactory(
            module: ApplicationModule
        ): MediaDownstreamFactory {
            return MediaDownstreamFactory()
        }

        /**
         * The upstream source for the video stack is built with no arguments, so nothing about it
         * is configured in this module.
         */
        @JvmStatic
        fun provideDefaultHttpDataSourceFactory(
            module: ApplicationModule
        ): DefaultHttpDataSourceFactory {
            return DefaultHttpDataSourceFactory()
        }

        /**
         * Video counterpart of provideMediaCacheDataSource, with the same setter order and flags.
         * It is bound to the SimpleCache and uses DefaultHttpDataSourceFactory as the upstream
         * source.
         */
        @JvmStatic
        fun provideCacheDataSourceFactory(
            module: ApplicationModule,
            simpleCache: SimpleCache,
            cacheSinkFactory: CacheSinkFactory,
            downstreamFactory: DownstreamFactory,
            defaultHttpDataSourceFactory: DefaultHttpDataSourceFactory
        ): CacheDataSourceFactory {
            return CacheDataSourceFactory().apply {
                setCache(simpleCache)
                setCacheWriteDataSinkFactory(cacheSinkFactory)
                // The setter above leaves the cache read-only when there is no sink factory.
                setCacheReadDataSourceFactory(downstreamFactory)
                setUpstreamDataSourceFactory(defaultHttpDataSourceFactory)
                // Ignore the cache when reading from it fails
                setFlags(2)
            }
        }

        /**
         * Binds the write sink to the same SimpleCache that provideCacheDataSourceFactory reads
         * from.
         */
        @JvmStatic
        fun provideCacheSinkFactory(
            module: ApplicationModule,
            simpleCache: SimpleCache
        ): CacheSinkFactory {
            return CacheSinkFactory().apply {
                setCache(simpleCache)
            }
        }

        @JvmStatic
        fun provideDownstreamFactory(
            module: ApplicationModule
        ): DownstreamFactory {
            return DownstreamFactory()
        }

        @JvmStatic
        fun providePushScheduler(
            module: ApplicationModule,
            context: Context,
            appConstants: AppConstants,
            configuration: AppConfig,
            sharedPreferences: AppSharedPreferences
        ): PushScheduler {
            // These casts throw ClassCastException if the injected AppConfig or
            // AppSharedPreferences are any other implementation.
            return PushScheduler(context, appConstants, configuration as VennConfig, sharedPreferences as VennSharedPreferences)
        }

        /**
         * Collects both login providers as MetricsService entries in one LoginPlugins list, Google
         * first and then Auth0. Each provider is a shared instance whose properties are
         * overwritten on every call, and both are added even when their resource strings are
         * empty.
         */
        @JvmStatic
        fun provideIntegrations(
            module: IntegrationsModule,
            application: Application
        ): LoginPlugins {
            val plugins = ArrayList<MetricsService>()

            // Initialize Google Sign-In
            GoogleSignInProvider.apply {
                this.application = application
                // The Google client id is stored even when it is empty. Only the debug log depends
                // on it being non-empty.
                val googleClientId = application.resources.getString(R.string.google_sso_client_id)
                clientId = googleClientId
                if (googleClientId.isNotEmpty()) {
                    Log.d("INTEGRATIONS", "GoogleSSO Initialized")
                }
            }.also { plugins.add(it) }

            // Initialize Auth0 SSO
            val domain = application.getString(R.string.com_auth0_domain)
            val clientId = application.getString(R.string.auth0_client_id)
            // Domain and clientId are always assigned, but auth0Config is built only when both are
            // non-empty. Otherwise auth0Config keeps whatever value it held before.
            Auth0SsoProvider.apply {
                this.domain = domain
                this.clientId = clientId
                if (domain.isNotEmpty() && clientId.isNotEmpty()) {
                    Log.d("INTEGRATIONS", "SSO Initialized")
                    auth0Config = Auth0Config(domain, clientId)
                }
            }.also { plugins.add(it) }

            return LoginPlugins(plugins)
        }

        /**
         * ProductPricing receives the preferences and config narrowed by cast, so injecting any
         * other AppSharedPreferences or AppConfig subtype fails at this point.
         */
        @JvmStatic
        fun providesCurrencyManager(
            module: ApplicationModule,
            currencySelectedService: CurrencySelectedService,
            priceFormatter: PriceFormatter,
            sharedPreferences: AppSharedPreferences,
            localePref: LocaleSharedPreferences,
            config: AppConfig,
        ): ProductPricing = ProductPricing(
            currencySelectedService,
            priceFormatter,
            sharedPreferences as VennSharedPreferences,
            localePref,
            config as VennConfig
        )

        /**
         * Despite the name, this provides the Play Services fused location client for the given
         * context.
         */
        @JvmStatic
        fun created(
            module: ApplicationModule,
            context: Context
        ): FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        @JvmStatic
        fun providesShopifyRepository(
            module: ApplicationModule,
            config: AppConfig,
            store: AppSharedPreferences,
            setting: ShopifySharedPreferences,
        ): ShopifyRepository = ShopifyRepository(config, store, setting)

        /**
         * An alias that delegates to providesApplication, so both names resolve the Application
         * the same way.
         */
        @JvmStatic
        fun provideApplication(module: ContextModule): Application = providesApplication(module)

        @JvmStatic
        fun providesApplication(module: ContextModule): Application {
            // The Application is derived from the module's applicationContext through
            // ContextUtils, then passed to Checks.requireProvided before being returned.
            val application = ContextUtils.getApplication(module.applicationContext)
            Checks.requireProvided(application)
            return application
        }

        @JvmStatic
        fun providesSettingsManager(
            module: ApplicationModule,
            context: Context
        ): CustomerPrefs = CustomerPrefs(context)

        @JvmStatic
        fun providesUserTagsApi(
            module: ApplicationModule,
            retrofit: Retrofit
        ): UserTagsApi {
            // Retrofit.create builds a proxy that implements app.tags2.TagsApi, imported here as
            // UserTagsApi. The shared retrofit instance supplies its base URL and converters.
            val api = retrofit.create(UserTagsApi::class.java)
            Checks.requireProvided(api)
            return api
        }

        @JvmStatic
        fun provideRestockService(retrofit: Retrofit): RestockService {
            // Uses the same create-and-check pattern as the tags API, but unlike most providers
            // here it takes no module parameter.
            val service = retrofit.create(RestockService::class.java)
            Checks.requireProvided(service)
            return service
        }

        @JvmStatic
        fun provideBlogsService(retrofit: Retrofit): BlogsService {
            val service = retrofit.create(BlogsService::class.java)
            Checks.requireProvided(service)
            return service
        }
    }
}
