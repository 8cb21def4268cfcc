package app.ui4

/** The booking screen's state: Ready (the form) or EmptyNavigation (nothing to show). */
abstract class ScrModeReader
