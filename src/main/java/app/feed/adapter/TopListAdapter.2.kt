package app.feed.adapter

import app.feed.model.ToplistList
import app.feed.model.ToplistRecosBody
import ca.d_2
import ca.e_2
import y9.a_2
import y9.c_2
import y9.j_2

object TopListAdapter : a_2<ToplistRecosBody> {
  val responseNames = listOf("toplist")

  override fun a(reader: d_2, customScalarAdapters: j_2, ): ToplistRecosBody {
    var toplist: ToplistList? = null

    while (true) {
      // Branch 0 pairs with responseNames[0], "toplist"; any other result ends the loop, so
      // toplist stays null unless 0 was returned.
      when (reader.a0(responseNames)) {
        0 -> toplist = c_2.b(c_2.c(TopListPrimaryAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return ToplistRecosBody(toplist = toplist, )
  }

  override fun e(writer: e_2, customScalarAdapters: j_2, value: ToplistRecosBody) {
    // The key must equal the responseNames entry so written output reads back.
    writer.j0("toplist")
    c_2.b(c_2.c(TopListPrimaryAdapter)).e(writer, customScalarAdapters, value.toplist)
  }
}
