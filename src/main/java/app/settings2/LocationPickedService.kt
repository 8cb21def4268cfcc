/*
 * Relay of picked (latitude, longitude) pairs, which BusinessDetailsFragment subscribes to.
 */
package app.settings2

import app.rx.BookmarkRelay

class LocationPickedService {
    val pickedLocations = BookmarkRelay<Pair<Double, Double>>()
}
