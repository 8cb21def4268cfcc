package navigation

/** A screen the app can route to. */
interface AppRoutes
