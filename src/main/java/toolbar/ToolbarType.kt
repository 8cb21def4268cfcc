package toolbar

/** The toolbar a screen asks for, under the screen lambda's name. */
typealias ToolbarType = app.settings2.ToolbarMode
