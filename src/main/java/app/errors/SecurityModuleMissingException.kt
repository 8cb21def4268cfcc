/*
 * Exception with a fixed message saying the security module is not integrated.
 */
package app.errors

class SecurityModuleMissingException : Exception("Security Module Not integrated")
