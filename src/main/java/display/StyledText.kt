package display

/**
 * The text of a push notification (vendored push module) as it is shown: title, message and
 * summary, plain or already formatted from HTML.
 */
class StyledText(val title: CharSequence, val message: CharSequence, val summary: CharSequence)
