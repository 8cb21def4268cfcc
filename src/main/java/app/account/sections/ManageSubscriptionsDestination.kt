package app.account.sections

import app.util.AppUtils

/** The account screen's destination for its ManageSubscriptions row. */
object ManageSubscriptionsDestination : AppUtils()
