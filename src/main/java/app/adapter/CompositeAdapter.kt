package app.adapter

import app.category2.ViewHolderDelegate

/** The composite list adapter as the sub-category screen builds it, from an array of row kinds. */
class CompositeAdapter(delegates: Array<out ViewHolderDelegate<*, *>>) :
    app.category2.CompositeAdapter(*delegates)
