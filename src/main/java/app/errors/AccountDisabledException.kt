/*
 * Exception with a fixed message saying the account or SDK is disabled.
 */
package app.errors

class AccountDisabledException : Exception("Account/SDK disabled.")
