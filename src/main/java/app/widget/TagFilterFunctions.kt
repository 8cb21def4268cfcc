/*
 * A kind-selected function object that casts an untyped argument and maps it. Kinds 19 and 20 turn
 * a Tag into a filter query string through buildTagFilter. Kinds with no branch (8, 11–17 and 29)
 * return null. A wrong argument type fails at the cast with an exception. The companion holds one
 * shared instance per kind.
 */
package app.widget

import android.widget.ImageView
import android.widget.TextView
import app.filter.paging.FilterOptionPages
import app.filter3.FilterValue2
import app.items.FailureResponse
import app.items.ItemModel
import app.items.ItemModelAlt
import app.items.ListenerScope
import app.items.LoginSource
import app.listeners.ListenerRegistration
import app.records.Record
import coil.request.ImageRequest
import com.dorravex.android.ui.common.widget.ColoredSquareGridView
import com.dorravex.kaiia.R
import com.dorravex.model.api.Tag
import com.dorravex.model.api.product.Product
import ok.a_2
import yz.f_2

class TagFilterFunctions(private val kind: Int) : (Any?) -> Any? {
    /**
     * Only kind 19 builds a field-relation-value filter. Every other kind, including 20, takes the
     * quoted form; for example, value "sale" gives tag:\"sale\".
     */
    fun buildTagFilter(tag: Tag): String = when (kind) {
        19 -> {
            // An empty tagType falls back to the field name "tag".
            val field = if (tag.tagType.isNotEmpty()) tag.tagType else "tag"
            var value = tag.value
            // For example, tagType "price", relation "less_than" and value "50" give "price:<50".
            // An unknown relation uses ":".
            var separator = when (tag.relation) {
                "less_than" -> ":<"
                "greater_than" -> ":>"
                "equals" -> ":"
                "not_equals" -> ":-"
                else -> ":"
            }
            // A compareAt tag becomes a plain "is_price_reduced:true" filter.
            val key = if (field == "compareAt") {
                // The tag's own value and relation are discarded here.
                value = "true"
                separator = ":"
                "is_price_reduced"
            } else field
            "${key}${separator}${value}"
        }
        else -> "tag:\\\"${tag.value}\\\""
    }

    /**
     * Needed for the generic list cast in kind 23.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as TextItem).text
        1 -> p1 is ImageView
        2 -> p1 is TextView
        3 -> {
            p1 as ListenerScope
            Unit
        }
        // The argument must be a LoginSource, or the cast throws before the type test runs.
        4 -> (p1 as LoginSource) is FailureResponse
        5 -> ItemModel((p1 as Record).model)
        6 -> ItemModelAlt((p1 as Record).model)
        7 -> {
            (p1 as f_2).b = false
            Unit
        }
        9 -> {
            // This resolves to the String overload of invoke, not back to this method. A
            // non-String or null argument fails at the cast.
            invoke(p1 as String)
            Unit
        }
        10 -> {
            val scope = p1 as a_2
            // The looked-up view must be a ColoredSquareGridView, or the cast throws.
            val view = scope.b(R.id.coloredSquareGridView) as ColoredSquareGridView
            scope.a(ListenerRegistration(5, view, scope))
            Unit
        }
        // toByte keeps the low 8 bits, and %x prints a negative byte as unsigned. For example, 10
        // gives "0a", 255 gives "ff" and 256 gives "00".
        18 -> "%02x".format((p1 as Number).toByte())
        19 -> buildTagFilter(p1 as Tag)
        20 -> buildTagFilter(p1 as Tag)
        21 -> "(${p1 as String})"
        22 -> (p1 as FilterValue2).value.value()
        // The result has one inner list per option, holding each page's products, so it stays
        // nested rather than flattened.
        23 -> (p1 as List<FilterOptionPages>).map {
            it.pages.map { page ->
                page.products
            }
        }
        24 -> (p1 as Product).id
        25 -> {
            p1 as ImageRequest.Builder
            Unit
        }
        26 -> {
            (p1 as Number).toInt()
            Unit
        }
        27 -> {
            invoke(p1 as String)
            Unit
        }
        28 -> {
            invoke(p1 as String)
            Unit
        }
        else -> null
    }

    // Only requires a non-null string; nothing else is done with it.
    fun invoke(text: String) = Unit

    companion object {
        val textItemToText = TagFilterFunctions(0)
        val isImageView = TagFilterFunctions(1)
        val isTextView = TagFilterFunctions(2)
        val ignoreReceiver = TagFilterFunctions(3)
        val isBasicDescriptor = TagFilterFunctions(4)
        val toG1Model = TagFilterFunctions(5)
        val toP1Model = TagFilterFunctions(6)
        val configureJson = TagFilterFunctions(7)
        val nullMapperA = TagFilterFunctions(8)
        val stringSinkLog = TagFilterFunctions(9)
        val bindColoredSquareGrid = TagFilterFunctions(10)
        val nullMapperB = TagFilterFunctions(11)
        val nullMapperC = TagFilterFunctions(12)
        val nullMapperD = TagFilterFunctions(13)
        val nullMapperE = TagFilterFunctions(14)
        val nullMapperF = TagFilterFunctions(15)
        val nullMapperG = TagFilterFunctions(16)
        val nullMapperH = TagFilterFunctions(17)
        val formatHexByte = TagFilterFunctions(18)
        val tagFilterQuery = TagFilterFunctions(19)
        val tagFilterPlain = TagFilterFunctions(20)
        val parenthesize = TagFilterFunctions(21)
        val getFilterValue = TagFilterFunctions(22)
        val flattenFilterPages = TagFilterFunctions(23)
        val getProductId = TagFilterFunctions(24)
        val ignoreBuilderReceiver = TagFilterFunctions(25)
        val ignoreNumber = TagFilterFunctions(26)
        val stringSinkAlt = TagFilterFunctions(27)
        val stringSinkExtra = TagFilterFunctions(28)
        val nullMapperLast = TagFilterFunctions(29)
    }
}
