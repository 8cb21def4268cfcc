package app.feed.adapter

import app.feed.model.PrimaryProductId
import app.feed.model.RelatedProducts
import ca.d_2
import ca.e_2
import y9.a_2
import y9.c_2
import y9.j_2

object RelatedPrimaryWrapperAdapter : a_2<RelatedProducts> {
  val responseNames = listOf("primary")

  override fun a(reader: d_2, customScalarAdapters: j_2, ): RelatedProducts {
    var primary: List<PrimaryProductId?>? = null

    while (true) {
      // The declared type lets both the list and each PrimaryProductId be null; a repeated branch
      // 0 replaces the earlier list.
      when (reader.a0(responseNames)) {
        0 -> primary = c_2.b(c_2.a(c_2.b(c_2.c(ProductIdWrapperAdapter)))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return RelatedProducts(primary = primary, )
  }

  override fun e(writer: e_2, customScalarAdapters: j_2, value: RelatedProducts) {
    // The key and adapter chain must mirror those in a, or output won't read back.
    writer.j0("primary")
    c_2.b(c_2.a(c_2.b(c_2.c(ProductIdWrapperAdapter)))).e(writer, customScalarAdapters, value.primary)
  }
}
