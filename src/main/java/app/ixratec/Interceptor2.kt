package app.ixratec

/**
 * The MoEngage device-attribute handler as its log lines (DeviceAttributeLog) see it: the log tag
 * they end with.
 */
class Interceptor2(val tag: String)
