package app.account.sections

/** An event of the account screen, handed to the handler that its view state carries. */
interface AccountScreenEvent
