package screens

/**
 * The base the app's plain screens (LockoutActivity, PodcastActivity) declare: the app's base
 * activity ([app.navigation.BaseActivity2]).
 */
typealias ScreenActivity = app.navigation.BaseActivity2
