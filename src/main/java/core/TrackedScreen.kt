package core

/** A screen that says whether it is tracked and under which name. */
interface TrackedScreen {
    fun shouldTrack(): Boolean

    fun screenName(): String
}
