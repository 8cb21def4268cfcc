package app.feed.adapter

import app.feed.model.RelatedData
import app.feed.model.RelatedPrimaryData
import ca.d_2
import ca.e_2
import y9.a_2
import y9.c_2
import y9.j_2

object RelatedDataAdapter : a_2<RelatedData> {
  val responseNames = listOf("related")

  override fun a(reader: d_2, customScalarAdapters: j_2, ): RelatedData {
    var related: RelatedPrimaryData? = null

    while (true) {
      // Branch 0 is responseNames[0], "related"; any other result ends the loop, so related stays
      // null unless 0 was returned.
      when (reader.a0(responseNames)) {
        0 -> related = c_2.b(c_2.c(RelatedPrimaryAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return RelatedData(related = related, )
  }

  override fun e(writer: e_2, customScalarAdapters: j_2, value: RelatedData) {
    // The key must equal the responseNames entry so written output reads back.
    writer.j0("related")
    c_2.b(c_2.c(RelatedPrimaryAdapter)).e(writer, customScalarAdapters, value.related)
  }
}
