package blog

/** A fragment argument read by key, under the screen lambda's name. */
typealias FragmentArgument = app.bloglist.FragmentArgumentReader<Any?>
