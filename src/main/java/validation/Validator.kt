package validation

/** The core's evaluator, as the logout and attribute handler names it (ui.AccountMeta holds it). */
typealias Validator = ui.AccountMeta
