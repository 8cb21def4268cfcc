package androidx.recyclerview.widget

/** The name the shrunk code gives the RecyclerView library's [RecyclerView.State]. */
typealias c2_2 = RecyclerView.State
