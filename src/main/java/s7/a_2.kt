package s7

/** A view binding, whichever layout it binds (the category row holds one of five). */
typealias a_2 = androidx.viewbinding.ViewBinding
