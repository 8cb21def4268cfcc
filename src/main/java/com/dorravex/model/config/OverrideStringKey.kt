/*
 * Enumerates four fixed string keys named after a toast, a login error and dialog text.
 */
package com.dorravex.model.config

enum class OverrideStringKey {
    addToBasketToastMessage,
    loginErrorMessage,
    cloneStoreDialogTitle,
    cloneStoreDialogMesssge
}
