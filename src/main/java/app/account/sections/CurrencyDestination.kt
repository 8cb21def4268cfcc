package app.account.sections

import app.util.AppUtils

/** The account screen's destination for its Currency row. */
object CurrencyDestination : AppUtils()
