/*
 * Loads an EncryptedStorageHandler once, by reflection, when the companion object first
 * initialises; if loading fails with any Throwable, handler stays null and a log entry is written
 * instead.
 */
package app.storage2

import app.storage.StorageLogMessages
import com.moengage.core.internal.storage.encrypted.EncryptedStorageHandler
import logging.Logger3 as SdkLogger

internal abstract class EncryptedStorageProvider {
  companion object {
    internal var handler: EncryptedStorageHandler? = null

    init {
      try {
        handler =
            Class.forName("com.moengage.core.storage.encrypted.internal.EncryptedStorageHandlerImpl")
                .newInstance() as
                EncryptedStorageHandler
      } catch (e: Throwable) {
        SdkLogger.log(3, StorageLogMessages.loadHandlerNotFoundLog, 2)
      }
    }
  }
}
