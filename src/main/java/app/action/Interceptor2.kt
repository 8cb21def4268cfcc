package app.action

/**
 * A MoEngage core handler as its log lines (ConfigLogMessage) see it: the log tag they end with.
 */
class Interceptor2(val tag: String)
