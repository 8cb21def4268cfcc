package videocache

/** The video cache's ExoPlayer types, under the names AppModule gives them. */
typealias SimpleCache = com.google.android.exoplayer2.upstream.cache.SimpleCache

/** The video cache keeps every file until Android clears the cache directory. */
typealias VideoCacheEvictor = com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor

typealias CacheDataSourceFactory = com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory

typealias CacheSinkFactory = com.google.android.exoplayer2.upstream.cache.CacheDataSink.Factory
