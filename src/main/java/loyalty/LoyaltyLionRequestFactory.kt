package loyalty

/** Builds the LoyaltyLion requests (app.settings2.LoyaltyUrlBuilder, as the view-model table hands it in). */
typealias LoyaltyLionRequestFactory = app.settings2.LoyaltyUrlBuilder
