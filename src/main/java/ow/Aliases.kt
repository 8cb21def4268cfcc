package ow

/** The merged collection helper under its other shrunk package name (util's app.util.collections.j0_2). */
typealias j0_2 = app.util.collections.j0_2
