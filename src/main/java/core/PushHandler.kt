package core

/**
 * The notifications screen's handler of its actions: the activity's router, which the screen's
 * injector hands it (HiltFragmentBaseWithStore: activityComponentImpl.getRouter()).
 */
typealias PushHandler = app.navigation.Router
