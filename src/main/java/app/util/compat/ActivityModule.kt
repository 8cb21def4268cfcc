package app.util.compat

/** The activity-scoped module an activity component is built with. */
class ActivityModule
