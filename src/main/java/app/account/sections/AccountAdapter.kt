package app.account.sections

/** The account screen's name for [accountmodel.AccountAction], the action a row tap asks for. */
typealias AccountAdapter = accountmodel.AccountAction
