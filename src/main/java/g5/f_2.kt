package g5

/**
 * The shared media cache the screens with video are given (AppComponent binding 53,
 * AppModule.provideMediaCacheDataSource): ExoPlayer's cache-backed data source factory, under its
 * shrunk name.
 */
typealias f_2 = com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory
