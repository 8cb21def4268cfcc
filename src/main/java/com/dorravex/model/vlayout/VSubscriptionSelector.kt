/*
 * Layout item that configures a subscription selector: background color, disclaimer text, one-time
 * and subscription options, and whether selling plans are used; it is read and written with
 * kotlinx.serialization.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is optional: missing keys decode to null, except useSellingPlans, which decodes to
 * false; the class's serial name is VSubscriptionSelector.
 */
@Serializable
@SerialName("VSubscriptionSelector")
data class VSubscriptionSelector(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("disclaimerText")
    val disclaimerText: String? = null,
    @SerialName("oneTimeProductOverride")
    val oneTimeProductOverride: String? = null,
    @SerialName("oneTimePruchaseOptions")
    val oneTimePruchaseOptions: OneTimePruchaseOptions? = null,
    @SerialName("subscriptionOptions")
    val subscriptionOptions: SubscriptionOptions? = null,
    @SerialName("useSellingPlans")
    val useSellingPlans: Boolean = false,
) : VLayoutItemAttributes()
