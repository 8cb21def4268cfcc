/*
 * Holds the styling of a login screen as a kotlinx.serialization data class, nesting themes for
 * the navigation bar, labels, image and text fields alongside a background color string.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that omits any key still decodes, and each SerialName
 * equals its property name.
 */
@Serializable
data class LoginAccountTheme(
  @SerialName("navigationBar")
  val navigationBar: NavigationBarTheme? = null,
  @SerialName("forgotPassword")
  val forgotPassword: LabelTheme? = null,
  @SerialName("backgroundColor")
  val backgroundColor: String? = null,
  @SerialName("image")
  val image: ImageTheme? = null,
  @SerialName("logIn")
  val logIn: LabelTheme? = null,
  @SerialName("signUp")
  val signUp: LabelTheme? = null,
  @SerialName("textFields")
  val textFields: TextFieldTheme? = null
)
