package mediacache

/** The media cache's ExoPlayer types, under the names AppModule gives them. */
typealias MediaCache = com.google.android.exoplayer2.upstream.cache.SimpleCache

/** The media cache keeps every file until Android clears the cache directory. */
typealias MediaCacheEvictor = com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor

/** The cached media source factory (reads the cache, fetches and writes what it lacks). */
typealias ImageLoader = com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory

typealias MediaCacheSinkFactory = com.google.android.exoplayer2.upstream.cache.CacheDataSink.Factory
