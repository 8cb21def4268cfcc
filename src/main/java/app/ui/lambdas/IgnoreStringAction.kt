package app.ui.lambdas

/** No-op callback taking a String. */
internal val IgnoreStringAction: (String) -> Unit = {}
