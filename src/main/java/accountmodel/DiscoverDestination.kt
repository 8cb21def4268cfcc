package accountmodel

import app.util.AppUtils

/** The account screen's destination that opens Discover. */
object DiscoverDestination : AppUtils()
