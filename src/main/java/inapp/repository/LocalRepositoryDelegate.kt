package inapp.repository

import app.bridge.LocalRepositoryImpl
import app.bridge.SessionState
import sdk.SdkInstance

/**
 * [SessionState] that forwards every call to the given local repository.
 */
class LocalRepositoryDelegate(localRepository: LocalRepositoryImpl, sdkInstance: SdkInstance) : SessionState by localRepository
