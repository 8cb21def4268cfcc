/*
 * Sealed serializable base whose subclasses, such as VImageWithPadding, are decoded
 * polymorphically by their serial name.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.Serializable

@Serializable
sealed class VLayoutItemAttributes
