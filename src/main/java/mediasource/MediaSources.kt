package mediasource

/** The media cache's sources: HTTP upstream, and file reads of what is cached. */
typealias UpstreamFactory = com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory

typealias MediaDownstreamFactory = com.google.android.exoplayer2.upstream.FileDataSource.Factory
