package app.feed.adapter

import app.feed.model.ProductIdEntry
import app.feed.model.ToplistList
import ca.d_2
import ca.e_2
import y9.a_2
import y9.c_2
import y9.j_2

object TopListPrimaryAdapter : a_2<ToplistList> {
  val responseNames = listOf("primary")

  override fun a(reader: d_2, customScalarAdapters: j_2, ): ToplistList {
    var primary: List<ProductIdEntry?>? = null

    while (true) {
      when (reader.a0(responseNames)) {
        // Both the list and its entries may be null, per the declared type; a repeated branch 0
        // overwrites the earlier list.
        0 -> primary = c_2.b(c_2.a(c_2.b(c_2.c(ProductIdEntryAdapter)))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return ToplistList(primary = primary, )
  }

  override fun e(writer: e_2, customScalarAdapters: j_2, value: ToplistList) {
    // The key and adapter chain must match those in a, or output won't read back.
    writer.j0("primary")
    c_2.b(c_2.a(c_2.b(c_2.c(ProductIdEntryAdapter)))).e(writer, customScalarAdapters, value.primary)
  }
}
