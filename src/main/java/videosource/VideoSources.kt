package videosource

/** The video cache's sources: HTTP upstream, and file reads of what is cached. */
typealias DefaultHttpDataSourceFactory = com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory

typealias DownstreamFactory = com.google.android.exoplayer2.upstream.FileDataSource.Factory
