package analytics

/**
 * The analytics the homepage and its modules are given (HomeFragment.analytics, ModuleItem): the
 * app's event tracking, which the graph fills with its Firebase tracker (AppComponent binding 26).
 */
typealias Analytics = tracking.Analytics
