package androidx.recyclerview.widget

/** The name the shrunk code gives the RecyclerView library's [RecyclerView.ViewHolder]. */
typealias g2_2 = RecyclerView.ViewHolder
