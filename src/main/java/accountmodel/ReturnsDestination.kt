package accountmodel

import app.util.AppUtils

/** The account screen's destination that opens Returns. */
object ReturnsDestination : AppUtils()
