package app.feed.adapter

import app.feed.model.RecosDataWrapper
import app.feed.model.RelatedData
import ca.d_2
import ca.e_2
import y9.a_2
import y9.c_2
import y9.j_2

object RecosDataAdapter : a_2<RecosDataWrapper> {
  val responseNames = listOf("recos")

  override fun a(reader: d_2, customScalarAdapters: j_2, ): RecosDataWrapper {
    var recos: RelatedData? = null

    while (true) {
      // Only branch 0, "recos", assigns; any other result stops reading, leaving recos null if 0
      // never came.
      when (reader.a0(responseNames)) {
        0 -> recos = c_2.b(c_2.c(RelatedDataAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return RecosDataWrapper(recos = recos, )
  }

  override fun e(writer: e_2, customScalarAdapters: j_2, value: RecosDataWrapper) {
    // The key must stay equal to responseNames[0] so written output reads back.
    writer.j0("recos")
    c_2.b(c_2.c(RelatedDataAdapter)).e(writer, customScalarAdapters, value.recos)
  }
}
