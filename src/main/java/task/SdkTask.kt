package task

/**
 * A named piece of MoEngage core work (vendored core). A synchronous task is not queued again while
 * one with the same tag is still waiting or running.
 */
class SdkTask(val tag: String, val isSynchronous: Boolean, val runnable: Runnable)
