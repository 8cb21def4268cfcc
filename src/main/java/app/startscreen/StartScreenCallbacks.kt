package app.startscreen

/** The start screen's image tap under the name its body uses: [OnItemClickedFunction]. */
typealias StartScreenCallbacks = OnItemClickedFunction
