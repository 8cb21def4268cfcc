package accountmodel

import app.util.AppUtils

/** The account screen's destination that opens Contact. */
object ContactDestination : AppUtils()
