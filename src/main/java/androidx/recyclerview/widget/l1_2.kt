package androidx.recyclerview.widget

/** The name the shrunk code gives the RecyclerView library's [RecyclerView.ItemDecoration]. */
typealias l1_2 = RecyclerView.ItemDecoration
