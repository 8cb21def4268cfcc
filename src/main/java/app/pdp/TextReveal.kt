package app.pdp

/**
 * One step of the sticky button's animated text; the page state starts with none.
 */
class TextReveal
