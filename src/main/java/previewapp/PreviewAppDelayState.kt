package previewapp

import app.util.AppUtils

/**
 * The preview-app screen's state: [PreviewAppDelayState2] while the preview container waits, then
 * the ready instance that app.instances.previewAppDelay publishes (app.instances.SharedInstances.first,
 * which shares this base).
 */
typealias PreviewAppDelayState = AppUtils

/** The waiting state the preview-app screen starts in. */
object PreviewAppDelayState2 : AppUtils()
