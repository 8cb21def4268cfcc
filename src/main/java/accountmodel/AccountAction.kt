package accountmodel

/**
 * What a tap on the account screen asks for: a destination to open (app.account.sections.Navigation)
 * or a configured link to follow (LinkConfigItem). The screen state holds at most one, pending.
 */
abstract class AccountAction
