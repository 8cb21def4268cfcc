package app.util.collections

/** [ListUtils] under the name the account screen uses. */
typealias ListUtils2 = ListUtils
