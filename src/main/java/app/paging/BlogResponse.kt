package app.paging

/**
 * One blog post as the blog list shows it in a card. blogDate is in "yyyy-MM-dd" form; an empty
 * description or image location means the card has none.
 */
data class BlogResponse(
    val blogId: String,
    val blogTitle: String,
    val blogDate: String,
    val blogDescription: String,
    val blogImageLocation: String,
)
