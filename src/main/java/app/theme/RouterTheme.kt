package app.theme

/** The screens' theme resources (fonts, images, colours), as the account screen host names them. */
typealias RouterTheme = app.theme.placeholder.ResourceProvider
