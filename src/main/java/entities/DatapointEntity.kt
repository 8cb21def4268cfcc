package entities

/** One data point kept for the next sync (vendored push core): the event as JSON text, its row id (-1 until stored) and its time. */
class DatapointEntity(val attribute: String, val id: Long, val time: Long)
