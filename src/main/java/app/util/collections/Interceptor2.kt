package app.util.collections

/** The app's merged name for the read-only collection base whose text form lists its elements. */
typealias Interceptor2 = AbstractCollection<*>
