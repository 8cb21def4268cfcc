package accountmodel

import app.util.AppUtils

/** The account screen's destination that opens Help. */
object HelpDestination : AppUtils()
