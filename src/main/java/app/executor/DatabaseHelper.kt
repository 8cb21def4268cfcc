package app.executor

/**
 * The SDK's job executor as its log messages name it: by its tag.
 */
class DatabaseHelper(val tag: String)
