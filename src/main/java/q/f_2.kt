package q

/** The shrunk name of AppCompat's ContextThemeWrapper (a context with a style applied), as the app's views build it. */
typealias f_2 = androidx.appcompat.view.ContextThemeWrapper
