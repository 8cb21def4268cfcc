package app.pdp

/**
 * One step of the sticky button's animated text: the theme's animated button for the step; the
 * page state starts with none.
 */
typealias TextReveal = com.dorravex.model.theme.plp.AnimatedCtaButton
