package event

/** A tracked MoEngage event, as the event-tracking log messages name it. */
typealias TrackedEvent = model.TrackedEvent
