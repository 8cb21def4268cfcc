package analytics.track

/** The MoEngage instance's core controller, which tracks the events, as the event-tracking log messages name it. */
typealias TrackContext = app.action.CardSizeWrap
