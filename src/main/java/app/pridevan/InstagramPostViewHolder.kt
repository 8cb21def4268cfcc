package app.pridevan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network2.ShoppableInstagramPost
import coil.load
import com.dorravex.kaiia.R

/** A post of the shoppable Instagram feed: its image and its caption. */
class InstagramPostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.imageView)
    val captionView: TextView = view.findViewById(R.id.titleTextView)
}

/** Shows the post's image. */
fun ImageView.bind(post: ShoppableInstagramPost) {
    load(post.imageUrl)
}
