/*
 * Value holding a title and an optional image URL; toString labels it Blogs.
 */
package app.account.sections

data class BlogsSection(val title: String, val imageUrl: String? = null) : ContactRowBase() {

    override fun toString(): String = "Blogs(title=$title, imageUrl=$imageUrl)"
}
