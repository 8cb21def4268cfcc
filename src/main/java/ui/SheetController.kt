package ui

/** The soft keyboard controller the shop's search bars hide the keyboard with (util.SheetControllers.hide). */
typealias SheetController = androidx.compose.ui.platform.SoftwareKeyboardController
