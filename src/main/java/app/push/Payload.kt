package app.push

/**
 * A push payload as app.mapping.Wrapper holds it; the holder only keeps the reference.
 */
class Payload
