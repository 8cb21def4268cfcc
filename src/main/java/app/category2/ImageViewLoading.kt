package app.category2

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest

/** Loads [url] into the image view and shows it; without a url the view is hidden. */
internal fun ImageView.loadImageShown(url: String?) {
    if (url.isNullOrBlank()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).target(this).build())
}
