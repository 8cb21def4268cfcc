package app.account.sections

/** An account menu row: the account screen's name for [ContactRowBase]. */
typealias AccountMenuItem = ContactRowBase
