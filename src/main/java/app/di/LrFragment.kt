package app.di

/**
 * The activity component's switch under the name ActivityComponentImpl builds it by: the graph's
 * [SwitchingProvider] with group 0, whose get() builds activity binding [SwitchingProvider.providerIndex]
 * (0 the link handler, 1 the activity, 2 the homepage index, 3 and 4 the push and app dependencies,
 * 5 the activity's dialogs, 6 the approval checker). The component's fields pick the scoping
 * (DoubleCheck, SingleCheck, or none).
 */
typealias LrFragment = SwitchingProvider<Any>
