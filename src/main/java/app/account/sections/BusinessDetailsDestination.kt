package app.account.sections

import app.util.AppUtils

/** The account screen's destination for its BusinessDetails row. */
object BusinessDetailsDestination : AppUtils()
