package mediadatabase

/** The database the media cache indexes its files in. */
typealias MediaDatabaseProvider = com.google.android.exoplayer2.database.StandaloneDatabaseProvider
