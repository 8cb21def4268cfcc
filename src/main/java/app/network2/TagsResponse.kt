package app.network2

import com.dorravex.model.api.Tag

/** The tags relevant to a category. */
typealias TagsResponse = List<Tag>
