package i5

/** The shrunk name of the media player library's player. */
typealias k0_2 = com.google.android.exoplayer2.ExoPlayer
