/*
 * Account item that carries a single AppUtils value as its destination.
 */
package app.account.sections

import app.util.AppUtils

data class Navigation(val destination: AppUtils):AccountItem()
