package app.storepassword

/** What the store-password button does: enter the store, or ask to be told when it opens. */
enum class StorePasswordAction {
    Enter,
    NotifyMe,
}
