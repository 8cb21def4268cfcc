/*
 * Pairs a checkbox's checked state with its optional type.
 */
package com.dorravex.model.theme.basket

data class CheckBoxStatus(val isChecked: Boolean, val type: CheckBoxType?) {
}
