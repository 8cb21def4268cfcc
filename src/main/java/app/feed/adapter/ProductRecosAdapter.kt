package app.feed.adapter

import app.feed.model.ProductRecosData
import app.feed.model.RelatedRecos
import ca.d_2
import ca.e_2
import y9.a_2
import y9.c_2
import y9.j_2

object ProductRecosAdapter : a_2<ProductRecosData> {
  val responseNames = listOf("recos")

  override fun a(reader: d_2, customScalarAdapters: j_2, ): ProductRecosData {
    var recos: RelatedRecos? = null

    while (true) {
      // Only branch 0, "recos", assigns; any other result stops reading, leaving recos null if 0
      // never came.
      when (reader.a0(responseNames)) {
        0 -> recos = c_2.b(c_2.c(RelatedWrapperAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return ProductRecosData(recos = recos, )
  }

  override fun e(writer: e_2, customScalarAdapters: j_2, value: ProductRecosData) {
    // The key must stay equal to responseNames[0] so written output reads back.
    writer.j0("recos")
    c_2.b(c_2.c(RelatedWrapperAdapter)).e(writer, customScalarAdapters, value.recos)
  }
}
