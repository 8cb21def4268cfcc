package com.moengage.core.internal.storage.encrypted

/**
 * Stand-in for the push-marketing SDK's encrypted-storage module type (the SDK is not served by any
 * registry): the vendored core (app.storage2.EncryptedStorageProvider) loads the module's
 * implementation by name when it is present; this app holds none.
 */
interface EncryptedStorageHandler
