package app.feed.adapter

import app.feed.model.PrimaryProductLabel
import ca.d_2
import ca.e_2
import y9.a_2
import y9.c_2
import y9.j_2

object ProductIdAdapter2 : a_2<PrimaryProductLabel> {
  val responseNames = listOf("productId")

  override fun a(reader: d_2, customScalarAdapters: j_2, ): PrimaryProductLabel {
    var productId: String? = null

    while (true) {
      // Any result but 0 ends the loop; productId stays null unless 0 came.
      when (reader.a0(responseNames)) {
        0 -> productId = c_2.d.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return PrimaryProductLabel(productId = productId)
  }

  override fun e(writer: e_2, customScalarAdapters: j_2, value: PrimaryProductLabel) {
    // The key must match responseNames so output reads back.
    writer.j0("productId")
    c_2.d.e(writer, customScalarAdapters, value.productId)
  }
}
