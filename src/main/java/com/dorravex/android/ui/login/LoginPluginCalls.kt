package com.dorravex.android.ui.login

import app.analytics.MetricsService
import app.registry.ComponentHolder

/**
 * The login and sign-up steps of a login plugin (an enabled MetricsService of priority 3, such as
 * the Auth0 provider), as LoginViewModel calls them: a plugin logs in through its loadItems with
 * the customer's identifier, and registers through its reloadItems with email, password, first
 * and last name in that order.
 */
suspend fun MetricsService.loginActionCustomer(email: String, holder: ComponentHolder?): Result<*> =
    loadItems(listOf(email))

suspend fun MetricsService.registerWithCredentials(
    email: String?,
    password: String?,
    firstName: String?,
    lastName: String?,
): Result<*> = reloadItems(listOf(email.orEmpty(), password.orEmpty(), firstName.orEmpty(), lastName.orEmpty()))
