/*
 * Value holding a nullable image URL, name and details, none defaulted; toString labels it Orders.
 */
package app.account.sections

data class OrdersSection(val imageUrl: String?, val name: String?, val details: String?) : ContactRowBase() {

    override fun toString(): String = "Orders(imageUrl=$imageUrl, name=$name, details=$details)"
}
