/*
 * Four kotlinx-serializable consent flags: whether to ask for GDPR consent, AppsFlyer data use and
 * ads personalization, and Firebase collection.
 */
package com.dorravex.model.shared

import kotlinx.serialization.Serializable

@Serializable
data class GdprConsent(
    val isAskForGdprConsent: Boolean,
    val appsflyerConsentDataUsage: Boolean,
    val appsflyerConsentAdsPersonalization: Boolean,
    val firebaseCollectionEnabled: Boolean,
)
