package app.account.sections

import app.util.AppUtils

/** The account screen's destination for its NativeLoyalty row. */
object NativeLoyaltyDestination : AppUtils()
