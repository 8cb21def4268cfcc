// Stand-in for the servers the app calls (its own backend API, the storefront and recommendation
// GraphQL endpoints, the IP-location service, the shop's web pages and images): a small local HTTP server
// that computes every answer from the request over the store data in stubs/server/store.json.
// It listens on this machine only (127.0.0.1, port 8787 unless given); the app's base URLs are settings
// pointed at it. Start: see README ("Backend stand-in").
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID

class BackendServer(storeFile: File = File("stubs/server/store.json"), port: Int = DEFAULT_PORT) {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    val store = Store(json.parseToJsonElement(storeFile.readText()).jsonObject)
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val request = Request(
            method = exchange.requestMethod,
            path = exchange.requestURI.rawPath.trimEnd('/').ifEmpty { "/" },
            query = parseQuery(exchange.requestURI.rawQuery),
            headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() },
            body = exchange.requestBody.readBytes().decodeToString(),
        )
        val response = try {
            synchronized(store) { route(request) }
        } catch (e: HttpError) {
            Response(e.status, buildJsonObject { put("error", e.message) })
        }
        val bytes = when (val body = response.body) {
            is ByteArray -> body
            is String -> body.encodeToByteArray()
            else -> json.encodeToString(JsonElement.serializer(), body as JsonElement).encodeToByteArray()
        }
        exchange.responseHeaders.add("Content-Type", when (response.body) {
            is ByteArray -> "image/png"
            is String -> "text/html; charset=utf-8"
            else -> "application/json"
        })
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** The id after [prefix] in the raw path: the app's address ids (gid://...) come %2F-encoded as one segment. */
    private fun pathId(p: String, prefix: String) = URLDecoder.decode(p.removePrefix(prefix), "UTF-8")

    private fun route(r: Request): Response {
        val p = r.path.removePrefix("/api")
        return when {
            p == "/info" -> ok(store.info())
            p == "/availableShops" || p == "/available-shops" -> ok(store.root["shops"] ?: JsonArray(emptyList()))
            p == "/json" -> ok(store.ipLookup(r.query["key"], r.headers["x-forwarded-for"]))
            p == "/shopify/menu" -> ok(store.menu(r.query["handle"]))
            p == "/shopify/categories" -> ok(store.categories(r.query["ids"], r.int("limit", 50), r.int("page", 1)))
            p == "/shopify/category" -> ok(store.category(r.query["handle"] ?: r.query["id"]))
            p == "/shopify/products" && r.query["handle"] != null -> ok(store.collectionPage(r))
            p == "/shopify/products" -> ok(store.productsQuery(r))
            p == "/products" -> ok(store.filteredPage(r))
            p == "/shopify/sorted-products" -> ok(store.sortedProducts(r))
            p == "/shopify/filtered-products" -> ok(store.productsWithTag(r.query["tag"].orEmpty()))
            p == "/shopify/relevant-tags" -> ok(store.relevantTags(r.query["categoryId"].orEmpty()))
            p == "/shopify/product" -> ok(store.product(r.query["id"], r.query["handle"]))
            p == "/shopify/product-recommendations" -> ok(store.recommendations(r.query["productId"].orEmpty()))
            p == "/bundle-products" -> ok(store.bundle(r.query["productId"].orEmpty()))
            p == "/shopify/search/products" -> ok(store.searchPage(r))
            p == "/shopify/search/v2/products" -> ok(store.searchCursor(r))
            p == "/shopify/search/suggestions" -> ok(store.suggestions(r.query["query"].orEmpty()))
            p == "/filters" -> ok(store.filters(r.query["categoryId"], r.query["query"]))
            p == "/store-locations" -> ok(store.list("storeLocations"))
            p == "/shoppable-instagram-posts" -> ok(store.page(store.list("instagramPosts"), r.int("limit", 20), r.int("page", 0) + 1)) // the app counts its pages from 0
            p == "/judgeme/reviews" -> ok(store.reviews(r.query["productId"].orEmpty()))
            p == "/blogs" || p == "/blog/categories" -> ok(store.list("blogCategories"))
            p == "/blog/posts" || p == "/blogs/posts" -> ok(store.blogPosts(r))
            p.startsWith("/blog/post") -> ok(store.blogPost(r.query["id"] ?: p.substringAfterLast('/')))
            p == "/customer" -> ok(store.customerLookup(r))
            p == "/save-new-customer" -> ok(store.saveNewCustomer(r.jsonBody(), r))
            p == "/shopify/save-basic-cutomer-details" -> ok(store.saveBasicDetails(r.jsonBody()))
            p == "/shopify/save-addresses" -> ok(store.saveAddresses(r.jsonBody()))
            p == "/shopify/save-business-registration" -> ok(store.saveBusiness(r))
            p == "/shopify/available-shipping-destinations" -> ok(store.list("shippingDestinations"))
            p == "/shopify/delete-customer" -> ok(store.deleteCustomer(r.query["customerId"].orEmpty()))
            p == "/shopify/customer/address/setDefault" || p.startsWith("/shopify/customer/address/setDefault/") ->
                ok(store.setDefaultAddress(r, pathId(p, "/shopify/customer/address/setDefault/")))
            p == "/shopify/customer/address" && r.method == "POST" -> ok(store.createAddress(r))
            p.startsWith("/shopify/customer/address/") -> ok(store.changeAddress(r, pathId(p, "/shopify/customer/address/")))
            p == "/wishlist" -> ok(store.wishlist(r))
            p == "/wishlist/product" -> ok(store.changeWishlist(r))
            p == "/shopify/checkout" && r.method == "POST" -> ok(store.createCheckout(r))
            p == "/shopify/checkout" -> ok(store.checkout(r.query["id"].orEmpty()))
            // The checkout page's "Place order" posts back to it and completes the checkout.
            p.startsWith("/checkout/") && r.method == "POST" -> Response(200, store.completeCheckout(p.substringAfterLast('/')))
            p.startsWith("/checkout/") -> Response(200, store.checkoutPage(p.substringAfterLast('/')))
            p.startsWith("/images/") -> Response(200, placeholderImage(p))
            p == "/shopify/discounts" -> ok(store.discount(r.query["code"].orEmpty()))
            p == "/shopify/appointment" -> ok(store.bookAppointment(r))
            p == "/shopify/appointments" -> ok(store.appointments(r))
            p == "/vennOrders/v2/orders" -> ok(store.orders(r))
            p == "/shopify/orders/cancel" -> ok(store.cancelOrder(r.query["orderId"].orEmpty()))
            p == "/shopify/products-from-orders" -> ok(store.productsFromOrders(r.query["email"].orEmpty(), r.query["filterTag"]))
            p == "/shopify/restock-notification" -> ok(store.restock(r.jsonBody(), add = true))
            p == "/shopify/remove-restock-notification" -> ok(store.restock(r.jsonBody(), add = false))
            p == "/shopify/remove-all-restock-notifications" -> ok(store.restockClear(r.jsonBody()))
            p == "/subscriptions" -> ok(store.subscriptions(r.query["customerId"].orEmpty()))
            p == "/subscriptions/manage" -> ok(store.manageSubscription(r))
            p == "/subscriptions/customer-portal" -> ok(store.customerPortal(r.query["customerId"].orEmpty()))
            p == "/loyalty/summary" -> ok(store.loyalty(r))
            p == "/tracking/calendar" -> ok(store.calendar(r))
            p == "/shopify/multipass" -> ok(store.multipass(r.jsonBody()))
            p == "/shopify/customer-account/init" -> ok(store.customerAccountInit())
            p == "/shopify/customer-account/login" -> ok(store.customerAccountLogin(r.headers["x-shopify-customer-account-id-token"].orEmpty()))
            p == "/shopify/customer-account/refresh" -> ok(store.customerAccountRefresh(r.headers["x-shopify-customer-account-refresh-token"].orEmpty()))
            p == "/shopify/customer-account/logout" -> ok(store.customerAccountLogout(r.headers["x-shopify-customer-account-id-token"].orEmpty()))
            p == "/loyalty/generateWalletPass/android" -> ok(store.walletPass(r))
            p == "/auth/otp/generate" -> ok(store.generateOtp(r.jsonBody()))
            p == "/auth/otp/verify" -> ok(store.verifyOtp(r.jsonBody()))
            p == "/user-tags" || p == "/customer/tags" -> ok(store.customerTags(r))
            p == "/customer/unique-tags" -> ok(store.addUniqueTag(r))
            p.endsWith("/graphql") || p.endsWith("/graphql.json") -> ok(store.graphql(r))
            p == "/pages/customer-account-login" && r.method == "POST" -> Response(200, store.customerAccountSignIn(r.body))
            // The web view's authorized page: the page whose address comes in Base64 as url.
            p == "/shopify/authorized-url" ->
                Response(200, store.webPage(java.net.URI(String(java.util.Base64.getMimeDecoder().decode(r.query["url"].orEmpty()))).path.orEmpty()))
            p == "/loyalty-lion/dashboard" || p == "/loyalty/dashboard" -> Response(200, store.loyaltyPage(r))
            p.startsWith("/pages/") || p.startsWith("/products/") || p.startsWith("/blogs/") || p == "/" ->
                Response(200, store.webPage(p))
            else -> throw HttpError(404, "no endpoint ${r.method} ${r.path}")
        }
    }

    private fun ok(body: JsonElement) = Response(200, body)

    /** The store's product and post images: a plain square, its colour taken from the image's name. */
    private fun placeholderImage(path: String): ByteArray {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val rgb = 0x404040 or (path.hashCode() and 0xBFBFBF)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    companion object {
        const val DEFAULT_PORT = 8787

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: DEFAULT_PORT
            val server = BackendServer(port = port).start()
            println("backend stand-in listening on http://127.0.0.1:${server.port}/")
        }

        fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { kv ->
                val (k, v) = (kv.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
    }
}

class HttpError(val status: Int, message: String) : RuntimeException(message)

class Response(val status: Int, val body: Any)

class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
) {
    fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
    fun jsonBody(): JsonObject = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
}

/** The store's state: the data file's content, changed by the calls that write. */
class Store(initial: JsonObject) {
    val root: MutableMap<String, JsonElement> = initial.toMutableMap()
    private val otps = mutableMapOf<String, String>()
    private val otpVerified = mutableSetOf<String>() // e-mails and phone numbers whose code was just verified
    private val tokens = mutableMapOf<String, String>() // access token -> customer id

    fun info(): JsonElement = root["info"] ?: throw HttpError(500, "store has no info")

    fun list(name: String): JsonArray = root[name] as? JsonArray ?: JsonArray(emptyList())

    private fun set(name: String, value: List<JsonElement>) { root[name] = JsonArray(value) }

    private val products get() = list("products").map { it.jsonObject }

    private fun JsonObject.str(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    private fun JsonObject.with(vararg pairs: Pair<String, JsonElement>) = JsonObject(this + pairs)

    private fun JsonObject.without(vararg keys: String) = JsonObject(this - keys.toSet())

    private fun String.js() = JsonPrimitive(this)

    // ---- IP location ----
    fun ipLookup(key: String?, forwardedFor: String?): JsonElement {
        if (key.isNullOrBlank()) throw HttpError(401, "missing key")
        val ip = forwardedFor ?: "127.0.0.1"
        val country = list("ipCountries").map { it.jsonObject }.firstOrNull { ip.startsWith(it.str("prefix")) }?.str("countryCode")
            ?: root["defaultCountry"]?.jsonPrimitive?.contentOrNull ?: "GB"
        return buildJsonObject { put("countryCode", country); put("query", ip); put("status", "success") }
    }

    // ---- categories and menu ----
    private val categories get() = list("categories").map { it.jsonObject }

    private fun publicCategory(c: JsonObject) = c.without("productIds")

    fun menu(handle: String?): JsonElement {
        val menus = root["menus"]?.jsonObject ?: throw HttpError(404, "no menus")
        return menus[handle ?: "main"] ?: menus.values.firstOrNull() ?: throw HttpError(404, "no menu $handle")
    }

    fun categories(ids: String?, limit: Int, page: Int): JsonArray {
        val wanted = ids?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val found = if (wanted.isNullOrEmpty()) categories else wanted.mapNotNull { id -> categories.firstOrNull { it.str("id") == id || it.str("handle") == id } }
        return page(found.map(::publicCategory), limit, page)
    }

    fun category(handleOrId: String?): JsonElement = categories.firstOrNull { it.str("handle") == handleOrId || it.str("id") == handleOrId }
        ?.let(::publicCategory) ?: throw HttpError(404, "no category $handleOrId")

    private fun productsOf(categoryId: String): List<JsonObject> {
        val c = categories.firstOrNull { it.str("id") == categoryId || it.str("handle") == categoryId } ?: throw HttpError(404, "no category $categoryId")
        val ids = c["productIds"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        return ids.mapNotNull { id -> products.firstOrNull { it.str("id") == id } }
    }

    // ---- products ----
    fun page(items: List<JsonElement>, limit: Int, page: Int): JsonArray =
        JsonArray(items.drop((page - 1).coerceAtLeast(0) * limit).take(limit))

    /** A cursor is the index of the next item; it goes to the last product of a page as shopifyCursor. */
    private fun cursorPage(items: List<JsonObject>, limit: Int, cursor: String?): Pair<List<JsonObject>, String?> {
        val from = cursor?.toIntOrNull() ?: 0
        val pageItems = items.drop(from).take(limit).mapIndexed { i, p -> p.with("shopifyCursor" to (from + i + 1).toString().js()) }
        val next = (from + limit).takeIf { it < items.size }?.toString()
        return pageItems to next
    }

    /** The app's ProductPage of a collection (category handle): {products, nextCursor}. */
    fun collectionPage(r: Request): JsonObject {
        val category = categories.firstOrNull { it.str("handle") == r.query["handle"] } ?: throw HttpError(404, "no collection ${r.query["handle"]}")
        val (items, next) = cursorPage(productsOf(category.str("id")), r.int("limit", 20), r.query["cursor"]?.ifEmpty { null })
        return buildJsonObject { put("products", JsonArray(items)); put("nextCursor", next?.js() ?: JsonNull) }
    }

    fun productsQuery(r: Request): JsonArray {
        val q = r.query
        return when {
            q["handles"] != null -> JsonArray(q["handles"]!!.split(',').mapNotNull { h -> products.firstOrNull { it.str("productUrl") == "/products/$h" } })
            q["ids"] != null -> page(q["ids"]!!.split(',').mapNotNull { id -> products.firstOrNull { it.str("id") == id } }, r.int("limit", 50), r.int("page", 1))
            q["categoryId"] != null && q.containsKey("page") -> page(productsOf(q["categoryId"]!!), r.int("limit", 20), r.int("page", 1))
            q["categoryId"] != null -> JsonArray(cursorPage(productsOf(q["categoryId"]!!), r.int("limit", 20), q["cursor"]).first)
            else -> JsonArray(products)
        }
    }

    private val fixedParams = setOf("categoryId", "cursor", "venn_sort_order", "searchTerm", "limit", "page", "query", "sortKey", "reverse", "storekey")

    /** Each other query parameter is a filter: key = option name, vendor, tag or price; value = a comma list. */
    private fun applyFilters(items: List<JsonObject>, q: Map<String, String>): List<JsonObject> =
        q.filterKeys { it !in fixedParams }.entries.fold(items) { acc, (key, value) ->
            val values = value.split(',').map { it.trim().lowercase() }.toSet()
            acc.filter { p -> matches(p, key.lowercase(), values) }
        }

    private fun matches(p: JsonObject, key: String, values: Set<String>): Boolean = when (key.removePrefix("vennfilter_")) {
        "vendor", "brand" -> p.str("vendor").lowercase() in values
        "tag", "tags" -> p.str("tags").split(", ").any { it.lowercase() in values }
        "price", "price_range" -> values.any { range ->
            val (lo, hi) = (range.split('-') + "").take(2).map { it.toDoubleOrNull() }
            variations(p).any { v -> val price = v.price(); (lo == null || price >= lo) && (hi == null || price <= hi) }
        }
        "instock", "available" -> variations(p).any { (it["quantity"]?.jsonPrimitive?.intOrNull ?: 0) > 0 } == ("true" in values)
        else -> variations(p).any { v ->
            listOf("option1", "option2", "option3").any { o ->
                val opt = v[o] as? JsonObject
                opt != null && opt.str("name").lowercase() == key.removePrefix("vennfilter_") && opt.str("value").lowercase() in values
            }
        }
    }

    private fun variations(p: JsonObject) = p["variations"]?.jsonArray?.map { it.jsonObject }.orEmpty()

    private fun JsonObject.price() = this["price"]?.jsonPrimitive?.doubleOrNull ?: 0.0

    private fun minPrice(p: JsonObject) = variations(p).minOfOrNull { it.price() } ?: 0.0

    private fun sortBy(items: List<JsonObject>, order: String?): List<JsonObject> = when (order?.uppercase()) {
        "PRICE_LOW_TO_HIGH", "PRICE" -> items.sortedBy(::minPrice)
        "PRICE_HIGH_TO_LOW" -> items.sortedByDescending(::minPrice)
        "ALPHABETICALLY", "TITLE" -> items.sortedBy { it.str("name") }
        "ALPHABETICALLY_DESCENDING" -> items.sortedByDescending { it.str("name") }
        "NEW", "DATE_DESCENDING", "CREATED", "CREATED_AT" -> items.sortedByDescending { it.str("createdAt") }
        "DATE" -> items.sortedBy { it.str("createdAt") }
        "MOST_POPULAR", "BEST_SELLING" -> items.sortedByDescending { it["sold"]?.jsonPrimitive?.intOrNull ?: 0 }
        else -> items
    }

    fun filteredPage(r: Request): JsonObject {
        val items = sortBy(applyFilters(productsOf(r.query["categoryId"].orEmpty()), r.query), r.query["venn_sort_order"])
        val (page, next) = cursorPage(items, r.int("limit", 20), r.query["cursor"]?.ifEmpty { null })
        return buildJsonObject {
            put("products", JsonArray(page)); put("nextCursor", next?.js() ?: JsonNull); put("totalProducts", items.size)
        }
    }

    fun sortedProducts(r: Request): JsonArray {
        var items = sortBy(productsOf(r.query["categoryId"].orEmpty()), r.query["sortKey"])
        if (r.query["reverse"] == "true") items = items.reversed()
        r.query["query"]?.takeIf { it.isNotBlank() }?.let { f -> items = items.filter { p -> tagQueryMatch(p, f) } }
        return JsonArray(cursorPage(items, r.int("limit", 20), r.query["cursor"]).first)
    }

    /** The sorted list's query: "(tag:a AND tag:b) AND (tag:x OR tag:y)", quoted; each group must hold. */
    private fun tagQueryMatch(p: JsonObject, query: String): Boolean {
        val tags = p.str("tags").split(", ").map { it.lowercase() }
        return Regex("""\(([^)]*)\)""").findAll(query).all { group ->
            val wanted = Regex("""tag:([^\s)"]+)""").findAll(group.groupValues[1]).map { it.groupValues[1].lowercase() }.toList()
            if (" AND " in group.groupValues[1]) wanted.all { it in tags } else wanted.any { it in tags }
        }
    }

    fun productsWithTag(tag: String) = JsonArray(products.filter { p -> p.str("tags").split(", ").any { it == tag } })

    fun relevantTags(categoryId: String): JsonArray = JsonArray(
        productsOf(categoryId).flatMap { it.str("tags").split(", ") }.filter { it.isNotBlank() }.distinct().sorted()
            .map { buildJsonObject { put("baseTitle", it); put("value", it); put("tagType", "tag"); put("relation", "EQUALS") } },
    )

    fun product(id: String?, handle: String?): JsonElement = products.firstOrNull {
        (id != null && it.str("id") == id) || (handle != null && it.str("productUrl") == "/products/$handle")
    } ?: throw HttpError(404, "no product ${id ?: handle}")

    /** Products that share a category with the given one, the given one left out. */
    fun recommendations(productId: String): JsonArray {
        val ids = categories.filter { c -> c["productIds"]?.jsonArray?.any { it.jsonPrimitive.content == productId } == true }
            .flatMap { c -> c["productIds"]!!.jsonArray.map { it.jsonPrimitive.content } }.distinct() - productId
        return JsonArray(ids.mapNotNull { id -> products.firstOrNull { it.str("id") == id } })
    }

    fun bundle(productId: String): JsonObject {
        val p = product(productId, null).jsonObject
        val ids = p["bundleProductIds"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        val items = ids.mapNotNull { id -> products.firstOrNull { it.str("id") == id } }.map { b ->
            buildJsonObject {
                put("id", b.str("id")); put("name", b.str("name")); put("sku", variations(b).firstOrNull()?.str("variationId").orEmpty())
                put("image", b["images"]?.jsonArray?.firstOrNull()?.jsonObject?.str("url").orEmpty())
                put("isAvailable", variations(b).any { (it["quantity"]?.jsonPrimitive?.intOrNull ?: 0) > 0 })
            }
        }
        return buildJsonObject {
            put("bundleProductsMetadata", buildJsonObject {
                put("bundleProducts", JsonArray(items)); put("count", items.size)
                put("bundleLimit", buildJsonObject { put("max", p["bundleLimit"]?.jsonPrimitive?.intOrNull ?: items.size) })
            })
        }
    }

    private fun textMatch(p: JsonObject, term: String): Boolean {
        val t = term.lowercase().trim()
        return t.isEmpty() || listOf("name", "vendor", "tags", "description").any { p.str(it).lowercase().contains(t) }
    }

    private fun search(r: Request) = sortBy(applyFilters(products.filter { textMatch(it, r.query["searchTerm"].orEmpty()) }, r.query), r.query["venn_sort_order"])

    fun searchPage(r: Request) = page(search(r), r.int("limit", 20), r.int("page", 1))

    fun searchCursor(r: Request): JsonObject {
        val items = search(r)
        val (page, next) = cursorPage(items, r.int("limit", 20), r.query["cursor"])
        return buildJsonObject { put("products", JsonArray(page)); put("nextCursor", next?.js() ?: JsonNull); put("totalProducts", items.size.toString()) }
    }

    fun suggestions(query: String): JsonObject {
        val found = products.filter { textMatch(it, query) }
        val cats = categories.filter { it.str("name").lowercase().contains(query.lowercase()) }
        return buildJsonObject {
            put("query", query.js())
            put("searchResults", JsonArray(found.take(5)))
            put("categoryResults", JsonArray(cats.take(5).map(::publicCategory)))
            put("searchSuggestions", JsonArray(found.map { it.str("name") }.distinct().take(5).map { it.js() }))
            put("totalProducts", found.size.toString().js())
        }
    }

    /** Filter groups made from the products in scope: vendor, option values and price ranges. */
    fun filters(categoryId: String?, query: String?): JsonArray {
        val scope = (categoryId?.let(::productsOf) ?: products).filter { query == null || textMatch(it, query) }
        val groups = mutableListOf<JsonElement>()
        fun group(id: String, title: String, values: List<String>) {
            if (values.isNotEmpty()) groups += buildJsonObject {
                put("id", id); put("title", title); put("type", "LIST")
                put("filters", JsonArray(values.map { v -> buildJsonObject { put("name", v); put("value", v); put("isDefault", false) } }))
            }
        }
        group("vendor", "Brand", scope.map { it.str("vendor") }.filter { it.isNotBlank() }.distinct().sorted())
        scope.flatMap { it["options"]?.jsonArray?.map { o -> o.jsonObject }.orEmpty() }.groupBy { it.str("name") }.forEach { (name, opts) ->
            group(name.lowercase(), name, opts.flatMap { o -> o["values"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty() }.distinct())
        }
        return JsonArray(groups)
    }

    fun reviews(productId: String): JsonObject {
        val reviews = list("reviews").map { it.jsonObject }.filter { it.str("productId") == productId }
        val avg = reviews.mapNotNull { it["rating"]?.jsonPrimitive?.doubleOrNull }.average().takeIf { !it.isNaN() } ?: 0.0
        return buildJsonObject { put("reviews", JsonArray(reviews)); put("totalReviews", reviews.size); put("averageRating", avg) }
    }

    // ---- blogs ----
    // The app's BlogPostList: {"success", "data": {"blogPosts", "nextCursor"}}. A category is a blog
    // (id, handle or title), a tag one of a post's tags; the cursor is the index of the next post.
    fun blogPosts(r: Request): JsonObject {
        val category = r.query["category"] ?: r.query["categoryId"]
        val blog = category?.takeIf { it.isNotBlank() }?.let { c ->
            list("blogCategories").map { it.jsonObject }.firstOrNull { it.str("id") == c || it.str("handle") == c || it.str("title").equals(c, true) }?.str("id") ?: c
        }
        val tag = r.query["tag"]?.takeIf { it.isNotBlank() }
        val posts = list("blogPosts").map { it.jsonObject }
            .filter { p -> blog == null || p.str("categoryId") == blog }
            .filter { p -> tag == null || p["tags"]?.jsonArray?.any { it.jsonPrimitive.content.equals(tag, true) } == true }
            .sortedBy { it.str("createdAt") }
            .let { if (r.query["sortOrder"].equals("asc", true)) it else it.reversed() }
        val from = r.query["cursor"]?.toIntOrNull() ?: 0
        val limit = r.int("limit", 10)
        return buildJsonObject {
            put("success", true)
            put("data", buildJsonObject {
                put("blogPosts", JsonArray(posts.drop(from).take(limit)))
                put("nextCursor", (from + limit).takeIf { it < posts.size }?.toString()?.js() ?: JsonNull)
            })
        }
    }

    fun blogPost(id: String) = list("blogPosts").map { it.jsonObject }.firstOrNull { it.str("id") == id || it.str("handle") == id }
        ?: throw HttpError(404, "no post $id")

    // ---- customers ----
    private val customers get() = list("customers").map { it.jsonObject }

    private fun publicCustomer(c: JsonObject) = c.without("password", "wishlist", "loyaltyPoints")

    private fun updateCustomer(id: String, change: (JsonObject) -> JsonObject): JsonObject {
        var updated: JsonObject? = null
        set("customers", customers.map { if (it.str("id") == id) change(it).also { u -> updated = u } else it })
        return updated ?: throw HttpError(404, "no customer $id")
    }

    /** The calling customer: by access token, then by the customerId / customerEmail headers. */
    fun caller(r: Request): JsonObject {
        val token = r.headers["x-shopify-customer-access-token"] ?: r.headers["x-shopify-customer-account-access-token"]
            ?: r.headers["authorization"]?.removePrefix("Bearer ")
        val id = token?.let { tokens[it] } ?: r.headers["customerid"]
        return customers.firstOrNull { (id != null && it.str("id") == id) || it.str("email").equals(r.headers["customeremail"] ?: "\u0000", true) }
            ?: throw HttpError(401, "not signed in")
    }

    fun customerLookup(r: Request): JsonElement {
        val email = r.query["email"]; val id = r.query["id"]; val multipass = r.query["multipassIdentifier"]
        // With no query the caller is named by its headers (token, customer id or e-mail).
        if (email == null && id == null && multipass == null) return publicCustomer(caller(r))
        val found = customers.firstOrNull { c ->
            (email != null && c.str("email").equals(email, true) && (id == null || c.str("id") == id)) ||
                (multipass != null && c.str("multipassIdentifier") == multipass)
        } ?: throw HttpError(404, "no customer")
        return publicCustomer(found)
    }

    fun saveNewCustomer(body: JsonObject, r: Request): JsonObject {
        val email = body.str("email")
        // Without an e-mail the request completes the record of the customer its headers name (a sign-up by
        // one-time code, just created at the shop): names, phone number, metafields and loyalty opt-in.
        if (email.isBlank()) return updateCustomer(caller(r).str("id")) { c ->
            JsonObject(c + body.filterKeys { it in setOf("firstName", "lastName", "phoneNumber", "metafields", "loyaltyOptIn") })
        }.let(::publicCustomer)
        if (customers.any { it.str("email").equals(email, true) }) throw HttpError(409, "customer exists")
        val customer = body.with("id" to "gid://shopify/Customer/${UUID.randomUUID()}".js())
        set("customers", customers + customer)
        return publicCustomer(customer)
    }

    fun saveBasicDetails(body: JsonObject): JsonObject = updateCustomer(body.str("id").ifEmpty { idByEmail(body.str("email")) }) { c ->
        JsonObject(c + body.filterKeys { it in setOf("firstName", "lastName", "phoneNumber", "email", "note", "birthday") })
    }.let(::publicCustomer)

    private fun idByEmail(email: String) = customers.firstOrNull { it.str("email").equals(email, true) }?.str("id") ?: throw HttpError(404, "no customer $email")

    fun saveAddresses(body: JsonObject): JsonObject = updateCustomer(body.str("customerId").ifEmpty { idByEmail(body.str("email")) }) { c ->
        JsonObject(c + body.filterKeys { it == "shippingAddress" || it == "billingAddress" })
    }.let(::publicCustomer)

    /** The signed-in caller's business registration, as the business form sends it (`businessRegistration`). */
    fun saveBusiness(r: Request): JsonObject = updateCustomer(caller(r).str("id")) { c ->
        c.with("businessRegistration" to (r.jsonBody()["businessRegistration"] ?: JsonNull))
    }.let(::publicCustomer)

    fun deleteCustomer(id: String): JsonObject {
        if (customers.none { it.str("id") == id }) throw HttpError(404, "no customer $id")
        set("customers", customers.filter { it.str("id") != id })
        tokens.values.removeAll { it == id }
        return buildJsonObject { put("success", true) }
    }

    fun customerTags(r: Request) = JsonArray(caller(r)["tags"]?.jsonArray.orEmpty())

    /** Adds the request's tag to the calling customer's tags, once. */
    fun addUniqueTag(r: Request): JsonObject = updateCustomer(caller(r).str("id")) { c ->
        val tags = c["tags"]?.jsonArray.orEmpty()
        c.with("tags" to JsonArray((tags + r.jsonBody().str("tag").js()).distinct()))
    }.let(::publicCustomer)

    // ---- addresses ----
    private fun addresses(c: JsonObject) = c["addresses"]?.jsonArray?.map { it.jsonObject }.orEmpty()

    fun createAddress(r: Request): JsonObject {
        val c = caller(r)
        val address = requestAddress(r).with("id" to "gid://shopify/MailingAddress/${UUID.randomUUID()}".js())
        val updated = updateCustomer(c.str("id")) { cu ->
            val base = cu.with("addresses" to JsonArray(addresses(cu) + address))
            if (r.query["setAsDefault"] == "true" || addresses(cu).isEmpty()) base.with("shippingAddress" to address) else base
        }
        return envelope { put("address", address); put("customer", publicCustomer(updated)) }
    }

    fun changeAddress(r: Request, addressId: String): JsonObject {
        val c = caller(r)
        if (addresses(c).none { it.str("id") == addressId }) throw HttpError(404, "no address $addressId")
        return when (r.method) {
            "DELETE" -> {
                val updated = updateCustomer(c.str("id")) { cu ->
                    val left = addresses(cu).filter { it.str("id") != addressId }
                    val def = (cu["shippingAddress"] as? JsonObject)?.takeIf { it.str("id") != addressId } ?: left.firstOrNull()
                    cu.with("addresses" to JsonArray(left), "shippingAddress" to (def ?: JsonNull))
                }
                envelope { put("addressId", addressId); put("customer", publicCustomer(updated)) }
            }
            else -> {
                val address = requestAddress(r).with("id" to addressId.js())
                val updated = updateCustomer(c.str("id")) { cu ->
                    val base = cu.with("addresses" to JsonArray(addresses(cu).map { if (it.str("id") == addressId) address else it }))
                    if (r.query["setAsDefault"] == "true") base.with("shippingAddress" to address) else base
                }
                envelope { put("address", address); put("customer", publicCustomer(updated)) }
            }
        }
    }

    fun setDefaultAddress(r: Request, addressId: String): JsonObject {
        val c = caller(r)
        val address = addresses(c).firstOrNull { it.str("id") == addressId } ?: throw HttpError(404, "no address $addressId")
        val updated = updateCustomer(c.str("id")) { it.with("shippingAddress" to address) }
        return envelope { put("addressId", addressId); put("customer", publicCustomer(updated)) }
    }

    /** The address the create and update calls send, inside their {address: {...}} body. */
    /** The address a call sends (address1, address2, phone), under the names the customer's addresses use. */
    private fun requestAddress(r: Request) = (r.jsonBody()["address"] as? JsonObject ?: throw HttpError(400, "no address"))
        .let { a -> JsonObject(a.mapKeys { (k, _) -> addressNames[k] ?: k }) }

    private val addressNames = mapOf("address1" to "addressLine1", "address2" to "addressLine2", "phone" to "phoneNumber")

    /** The address calls' answer: {success, data: {...}}, as the app's address response models read it. */
    private fun envelope(data: JsonObjectBuilder.() -> Unit) = buildJsonObject { put("success", true); put("data", buildJsonObject(data)) }

    // ---- wishlist ----
    private fun bookmarks(c: JsonObject) = JsonArray(c["wishlist"]?.jsonArray.orEmpty().map { it.jsonObject }.map { w ->
        val p = product(w.str("productId"), null).jsonObject
        buildJsonObject {
            put("product", p)
            put("variation", variations(p).firstOrNull { it.str("variationId") == w.str("variationId") } ?: JsonNull)
        }
    })

    fun wishlist(r: Request) = bookmarks(caller(r))

    fun changeWishlist(r: Request): JsonArray {
        val c = caller(r)
        val body = r.jsonBody()
        product(body.str("productId"), null)
        val updated = updateCustomer(c.str("id")) { cu ->
            val items = cu["wishlist"]?.jsonArray.orEmpty().map { it.jsonObject }.filter { it.str("productId") != body.str("productId") }
            cu.with("wishlist" to JsonArray(if (r.method == "DELETE") items else items + body))
        }
        return bookmarks(updated)
    }

    // ---- checkout ----
    fun createCheckout(r: Request): JsonObject {
        val body = r.jsonBody()
        val errors = mutableListOf<JsonElement>()
        val lines = body["basket"]?.jsonArray?.map { it.jsonObject }.orEmpty()
        if (lines.isEmpty()) errors += buildJsonObject { put("field", "basket"); put("message", "The basket is empty") }
        lines.forEach { line ->
            val variation = products.flatMap(::variations).firstOrNull { it.str("variationId") == line.str("variationId") }
            val qty = line["quantity"]?.jsonPrimitive?.intOrNull ?: 0
            when {
                variation == null -> errors += buildJsonObject { put("field", "variationId"); put("message", "Unknown item ${line.str("title")}") }
                (variation["quantity"]?.jsonPrimitive?.intOrNull ?: 0) < qty ->
                    errors += buildJsonObject { put("field", "quantity"); put("message", "Not enough stock for ${line.str("title")}") }
            }
        }
        if (errors.isNotEmpty()) return buildJsonObject { put("success", JsonNull); put("userErrors", JsonArray(errors)) }
        val id = UUID.randomUUID().toString()
        val total = lines.sumOf { (it["price"]?.jsonPrimitive?.doubleOrNull ?: 0.0) * (it["quantity"]?.jsonPrimitive?.intOrNull ?: 0) }
        val checkout = buildJsonObject {
            put("id", id); put("webUrl", "${baseUrl()}checkout/$id"); put("completedAt", JsonNull)
            put("lines", JsonArray(lines)); put("total", total); put("discountCode", body["discountCode"] ?: JsonNull)
        }
        set("checkouts", list("checkouts") + checkout)
        return buildJsonObject { put("success", checkout.without("lines", "total", "discountCode")); put("userErrors", JsonArray(emptyList())) }
    }

    private fun baseUrl() = root["baseUrl"]?.jsonPrimitive?.contentOrNull ?: "http://localhost:8787/"

    private fun findCheckout(id: String) = list("checkouts").map { it.jsonObject }.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "no checkout $id")

    fun checkout(id: String) = findCheckout(id).without("lines", "total", "discountCode")

    /**
     * The checkout page lists the lines and total and offers a single Place order button, with no
     * contact, shipping or payment step. A Shopify checkout collects those details before the
     * order is placed.
     */
    fun checkoutPage(id: String): String {
        val c = findCheckout(id)
        val rows = c["lines"]!!.jsonArray.joinToString("") { val l = it.jsonObject; "<li>${l.str("quantity")} x ${l.str("title")}</li>" }
        val action = if (c["completedAt"] is JsonNull) "<form method=\"post\"><button type=\"submit\">Place order</button></form>" else "<p>Order placed</p>"
        return "<html><body><h1>Checkout</h1><ul>$rows</ul><p>Total ${c.str("total")}</p>$action</body></html>"
    }

    /** Places the order: the checkout is completed (its later reads say when) and its lines leave the stock. */
    fun completeCheckout(id: String): String {
        val c = findCheckout(id)
        if (c["completedAt"] !is JsonNull) return checkoutPage(id)
        val bought = c["lines"]!!.jsonArray.map { it.jsonObject }.groupBy({ it.str("variationId") }, { it["quantity"]?.jsonPrimitive?.intOrNull ?: 0 })
        set("products", products.map { p ->
            if (p["variations"] == null) p else p.with("variations" to JsonArray(variations(p).map { v ->
                val left = (v["quantity"]?.jsonPrimitive?.intOrNull ?: 0) - bought[v.str("variationId")].orEmpty().sum()
                if (v.str("variationId") in bought) v.with("quantity" to JsonPrimitive(left)) else v
            }))
        })
        set("checkouts", list("checkouts").map { if (it.jsonObject.str("id") == id) it.jsonObject.with("completedAt" to java.time.Instant.now().toString().js()) else it })
        return checkoutPage(id)
    }

    fun discount(code: String): JsonElement {
        val found = list("discounts").map { it.jsonObject }.firstOrNull { it.str("code").equals(code, true) }
        return JsonObject((found ?: JsonObject(emptyMap())) + mapOf("code" to code.js(), "isValid" to JsonPrimitive(found != null)))
    }

    // ---- appointments ----
    fun bookAppointment(r: Request): JsonObject {
        val c = caller(r)
        // The booking request names the time of day; the appointment lists that part of the day's
        // first slot (appointmentTimes) as its time, HH:mm, as the app's appointments list reads it.
        val b = r.jsonBody()
        val location = list("storeLocations").map { it.jsonObject }.firstOrNull { it.str("name") == b.str("locationId") }
        val appointment = buildJsonObject {
            put("id", UUID.randomUUID().toString()); put("customerId", c.str("id"))
            put("locationId", b.str("locationId")); location?.let { put("locationName", it.str("name")) }
            put("date", b.str("date")); put("time", (root["appointmentTimes"] as? JsonObject)?.str(b.str("timeOfDay"))?.ifEmpty { null } ?: b.str("timeOfDay")); put("duration", b.str("duration"))
            b["type"]?.let { put("type", it) }; b["note"]?.let { put("note", it) }
        }
        set("appointments", list("appointments") + appointment)
        return appointment
    }

    fun appointments(r: Request): JsonObject {
        val id = caller(r).str("id")
        return buildJsonObject { put("success", true); put("appointments", JsonArray(list("appointments").filter { it.jsonObject.str("customerId") == id })) }
    }

    // ---- orders ----
    fun orders(r: Request): JsonObject {
        val email = r.query["email"].orEmpty()
        val mine = list("orders").map { it.jsonObject }.filter { it.str("email").equals(email, true) }.sortedByDescending { it.str("createdAt") }
        val from = r.query["cursor"]?.toIntOrNull() ?: 0
        val page = mine.drop(from).take(10)
        return buildJsonObject {
            // Each order lists its products as the store's product records.
            put("orders", JsonArray(page.map { o ->
                o.without("email").with("products" to JsonArray(o["products"]?.jsonArray.orEmpty().map { ref ->
                    products.firstOrNull { it.str("id") == ref.jsonObject.str("id") } ?: ref }))
            }))
            put("cursor", (from + 10).takeIf { it < mine.size }?.toString()?.js() ?: JsonNull)
            put("success", true)
        }
    }

    fun cancelOrder(orderId: String): JsonObject {
        val order = list("orders").map { it.jsonObject }.firstOrNull { it.str("id") == orderId }
            ?: return buildJsonObject { put("success", false); put("error", "No order $orderId") }
        if (order.str("status") != "processing") return buildJsonObject { put("success", false); put("error", "Order ${order.str("orderNumber")} can no longer be cancelled") }
        set("orders", list("orders").map { if (it.jsonObject.str("id") == orderId) it.jsonObject.with("status" to "cancelled".js()) else it })
        return buildJsonObject { put("success", true); put("error", "") }
    }

    fun productsFromOrders(email: String, tag: String?): JsonArray {
        val ids = list("orders").map { it.jsonObject }.filter { it.str("email").equals(email, true) }
            .flatMap { o -> o["products"]?.jsonArray?.map { it.jsonObject.str("id") }.orEmpty() }.distinct()
        return JsonArray(ids.mapNotNull { id -> products.firstOrNull { it.str("id") == id } }
            .filter { p -> tag.isNullOrBlank() || p.str("tags").split(", ").contains(tag) })
    }

    // ---- restock ----
    fun restock(body: JsonObject, add: Boolean): JsonObject {
        val others = list("restockNotifications").filterNot { n ->
            n.jsonObject.str("email") == body.str("email") && n.jsonObject.str("variationId") == body.str("variationId")
        }
        set("restockNotifications", if (add) others + body else others)
        return buildJsonObject { put("success", true) }
    }

    fun restockClear(body: JsonObject): JsonObject {
        set("restockNotifications", list("restockNotifications").filterNot { it.jsonObject.str("email") == body.str("email") })
        return buildJsonObject { put("success", true) }
    }

    // ---- subscriptions and loyalty ----
    fun subscriptions(customerId: String) = buildJsonObject {
        put("subscriptions", JsonArray(list("subscriptions").filter { it.jsonObject.str("shopifyCustomerId") == customerId }))
    }

    fun manageSubscription(r: Request): JsonObject {
        val body = r.jsonBody()
        val id = body.str("subscriptionId").ifEmpty { body.str("id") }
        val sub = list("subscriptions").map { it.jsonObject }.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "no subscription $id")
        val changed = if (r.method == "DELETE") sub.with("status" to "CANCELLED".js())
            else JsonObject(sub + body.without("subscriptionId") + nextCharge(sub, body.str("updatedDate")))
        set("subscriptions", list("subscriptions").map { if (it.jsonObject.str("id") == id) changed else it })
        return buildJsonObject { put("subscription", changed) }
    }

    fun customerPortal(customerId: String) = buildJsonObject {
        val known = list("subscriptions").any { it.jsonObject.str("shopifyCustomerId") == customerId }
        put("success", known)
        if (!known) put("error", "No subscriptions for $customerId")
        put("data", buildJsonObject {
            if (known) { put("base_url", baseUrl()); put("portal_url", "${baseUrl()}pages/subscriptions?customer=${URLEncoder.encode(customerId, "UTF-8")}") }
        })
    }
    // A new delivery date (year-month-day; the app's date picker sends it unpadded) moves the next
    // charge to that day, at the same time of day.
    private fun nextCharge(sub: JsonObject, date: String): Map<String, JsonElement> =
        if (date.isEmpty()) emptyMap() else mapOf("nextChargeScheduledAt" to (java.time.LocalDate.parse(date,
            java.time.format.DateTimeFormatter.ofPattern("y-M-d")).toString() + "T" + sub.str("nextChargeScheduledAt").substringAfter("T", "09:00:00")).js())

    fun loyalty(r: Request): JsonObject = loyaltyOf(caller(r))

    /** The loyalty dashboard web page of the customer its query names (customerId or customerEmail). */
    fun loyaltyPage(r: Request): String {
        val c = customers.firstOrNull { it.str("id") == r.query["customerId"] || it.str("email").equals(r.query["customerEmail"] ?: "\u0000", true) }
            ?: throw HttpError(401, "not signed in")
        val summary = loyaltyOf(c)
        return "<html><body><h1>${summary.str("tier")}</h1><p>${summary.str("points")} points</p></body></html>"
    }

    private fun loyaltyOf(c: JsonObject): JsonObject {
        val points = c["loyaltyPoints"]?.jsonPrimitive?.intOrNull ?: 0
        val tiers = list("loyaltyTiers").map { it.jsonObject }.sortedBy { it["points"]?.jsonPrimitive?.intOrNull ?: 0 }
        val tier = tiers.lastOrNull { (it["points"]?.jsonPrimitive?.intOrNull ?: 0) <= points }
        return buildJsonObject {
            put("points", points); put("tier", tier?.str("name") ?: ""); put("customerId", c.str("id"))
            // The app reads the summary as its loyalty model: customer, points, tier and loyalty id.
            put("customer", publicCustomer(c)); put("currentPoints", points); put("loyaltyId", c.str("id"))
            put("tierSummary", buildJsonObject { put("tierIndex", maxOf(tiers.indexOf(tier), 0)); put("tierName", tier?.str("name") ?: "") })
        }
    }

    // ---- calendar ----
    fun calendar(r: Request): JsonElement {
        val customerId = r.query["customerId"].orEmpty()
        if (r.method == "POST") {
            // The request wraps the day's log as {"log": {...}}; the log itself is kept and listed.
            val log = r.jsonBody()["log"] as? JsonObject ?: throw HttpError(400, "log required")
            set("dailyLogs", list("dailyLogs").filterNot { it.jsonObject.str("customerId") == customerId && it.jsonObject.str("date") == log.str("date") } +
                log.with("customerId" to customerId.js()))
            return buildJsonObject { put("success", true) }
        }
        return JsonArray(list("dailyLogs").filter { it.jsonObject.str("customerId") == customerId }.map { it.jsonObject.without("customerId") })
    }

    // ---- OTP ----
    /** A code for a customer's e-mail or for a phone number (a sign-up's number has no customer yet). */
    fun generateOtp(body: JsonObject): JsonObject {
        val email = body.str("email")
        if (email.isBlank()) throw HttpError(400, "no e-mail or phone number")
        if ("@" in email && customers.none { it.str("email").equals(email, true) }) throw HttpError(404, "no customer $email")
        otps[email.lowercase()] = (100000 + Math.floorMod(UUID.randomUUID().hashCode(), 900000)).toString()
        return buildJsonObject { put("success", true) }
    }

    /** The code sent by email; the stand-in keeps it readable for its tests and tries. */
    fun otpFor(email: String) = otps[email.lowercase()]

    fun verifyOtp(body: JsonObject): JsonObject {
        val email = body.str("email").lowercase()
        if (otps[email] == null || otps[email] != body.str("code").ifEmpty { body.str("otp") }) throw HttpError(401, "wrong code")
        otps.remove(email)
        otpVerified += email
        val c = customers.firstOrNull { it.str("email").equals(email, true) || it.str("phone") == email }
            ?: return buildJsonObject { put("success", true) }
        return buildJsonObject { put("success", true); put("accessToken", issueToken(c)); put("customer", publicCustomer(c)) }
    }

    private fun issueToken(c: JsonObject): String = UUID.randomUUID().toString().also { tokens[it] = c.str("id") }

    // ---- sign-in by a provider's token (multipass) and the customer-account login ----
    private val multipassTokens = mutableMapOf<String, String>() // multipass token -> customer id

    /** A provider's sign-in names the customer by e-mail; an unknown e-mail gets a new customer. */
    fun multipass(body: JsonObject): JsonObject {
        // A sign-in by one-time code (CAPILLARY, no provider token) names the customer by the phone number (or
        // e-mail) whose code was verified last; each verification signs in once.
        if (body.str("provider") == "CAPILLARY" && body.str("token").isBlank()) {
            val id = body.str("phoneNumber").ifBlank { body.str("email") }
            if (!otpVerified.remove(id.lowercase())) throw HttpError(401, "no verified code for $id")
            val c = customers.firstOrNull { it.str("phone") == id || it.str("phoneNumber") == id || it.str("email").equals(id, true) }
                ?: throw HttpError(404, "no customer $id")
            val token = "mp-" + UUID.randomUUID()
            multipassTokens[token] = c.str("id")
            return buildJsonObject { put("multipassToken", token); put("email", c.str("email")) }
        }
        val email = body.str("email")
        if (email.isBlank() || body.str("token").isBlank()) throw HttpError(400, "token and email required")
        val c = customers.firstOrNull { it.str("email").equals(email, true) } ?: buildJsonObject {
            put("id", "gid://shopify/Customer/${UUID.randomUUID()}"); put("email", email)
            put("firstName", body.str("firstName")); put("lastName", body.str("lastName")); put("phone", body.str("phoneNumber"))
        }.also { set("customers", customers + it) }
        updateCustomer(c.str("id")) { it.with("multipassIdentifier" to body.str("token").js()) }
        val token = "mp-" + UUID.randomUUID()
        multipassTokens[token] = c.str("id")
        return buildJsonObject { put("multipassToken", token); put("email", c.str("email")) }
    }

    /** Where the customer-account sign-in page is; the page itself is a plain local web page. */
    fun customerAccountInit(): JsonObject = buildJsonObject {
        put("success", true)
        put("data", buildJsonObject { put("uri", root["baseUrl"]?.jsonPrimitive?.contentOrNull.orEmpty() + "pages/customer-account-login") })
    }

    /** Trades a token this server issued for a new pair; the old one stops working. */
    fun customerAccountRefresh(refreshToken: String): JsonObject {
        val id = tokens.remove(refreshToken) ?: throw HttpError(401, "unknown refresh token")
        val c = customers.first { it.str("id") == id }
        return buildJsonObject {
            put("success", true)
            put("data", buildJsonObject {
                put("accessToken", issueToken(c)); put("refreshToken", issueToken(c)); put("idToken", issueToken(c)); put("expiresIn", 3600)
            })
        }
    }

    /**
     * The customer-account sign-in page's form (email=...&password=..., as a browser posts it): for a
     * known customer the answer page holds the account's tokens as JSON in a <pre>, as the app's login
     * web view reads it; otherwise a page without one.
     */
    fun customerAccountSignIn(form: String): String {
        val fields = form.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val c = customers.firstOrNull { it.str("email").equals(fields["email"], true) && it.str("password") == fields["password"] }
            ?: return "<html><body><p>Incorrect email or password</p></body></html>"
        val answer = buildJsonObject {
            put("success", true)
            put("data", buildJsonObject {
                put("accessToken", issueToken(c)); put("refreshToken", issueToken(c)); put("idToken", issueToken(c)); put("expiresIn", 3600)
            })
        }
        return "<html><body><pre>$answer</pre></body></html>"
    }

    /** The customer the customer-account id token was issued to. */
    fun customerAccountLogin(idToken: String): JsonObject {
        val id = tokens[idToken] ?: throw HttpError(401, "unknown id token")
        return publicCustomer(customers.first { it.str("id") == id })
    }

    fun customerAccountLogout(idToken: String): JsonObject = buildJsonObject { put("success", tokens.remove(idToken) != null) }

    /** The signed-in customer's loyalty pass, as a link to a local page. */
    fun walletPass(r: Request): JsonObject = buildJsonObject {
        put("walletUrl", root["baseUrl"]?.jsonPrimitive?.contentOrNull.orEmpty() + "pages/wallet-pass-" + URLEncoder.encode(caller(r).str("id"), "UTF-8"))
    }

    // ---- storefront GraphQL (login, sign-up, password recovery, details) and recommendations ----
    fun graphql(r: Request): JsonObject {
        val body = runCatching { r.jsonBody() }.getOrNull()
        val query = body?.str("query")?.ifEmpty { null } ?: r.body
        val vars = (body?.get("variables") as? JsonObject) ?: JsonObject(emptyMap())
        fun arg(name: String): String? = (vars[name] as? JsonPrimitive)?.contentOrNull
            ?: (vars["input"] as? JsonObject)?.let { (it[name] as? JsonPrimitive)?.contentOrNull }
            ?: Regex("""$name\s*:\s*\\?"((?:[^"\\]|\\.)*)\\?"""").find(query)?.groupValues?.get(1)
        // The operation is chosen by searching the query text for a mutation or field name.
        // Arguments come from the variables or from a regex over that text. Each branch answers
        // with the fixed shape built below, whatever fields the query selects, unlike a GraphQL
        // server, which parses the document and returns only the selected fields.
        val data = when {
            "customerAccessTokenCreateWithMultipass" in query -> {
                // The multipass token is looked up in multipassTokens and removed, so each token
                // signs in once. Shopify instead decrypts the multipass token itself, an encrypted
                // and signed value that carries the customer's data.
                val c = multipassTokens.remove(arg("multipassToken").orEmpty())?.let { id -> customers.firstOrNull { it.str("id") == id } }
                if (c == null) mutation("customerAccessTokenCreateWithMultipass", "customerUserErrors", "Invalid multipass request", "customerAccessToken")
                else buildJsonObject {
                    put("customerAccessTokenCreateWithMultipass", buildJsonObject {
                        // Every token gets the same far-off expiresAt, and this server never
                        // expires it. Shopify's storefront API gives each customer access token
                        // its own expiry time.
                        put("customerAccessToken", buildJsonObject { put("accessToken", issueToken(c)); put("expiresAt", "2099-01-01T00:00:00Z") })
                        put("customerUserErrors", JsonArray(emptyList()))
                    })
                }
            }
            "customerAccessTokenCreate" in query -> {
                val c = customers.firstOrNull { it.str("email").equals(arg("email"), true) && it.str("password") == arg("password") }
                if (c == null) mutation("customerAccessTokenCreate", "customerUserErrors", "Unidentified customer", "customerAccessToken")
                else buildJsonObject {
                    put("customerAccessTokenCreate", buildJsonObject {
                        put("customerAccessToken", buildJsonObject { put("accessToken", issueToken(c)); put("expiresAt", "2099-01-01T00:00:00Z") })
                        put("customerUserErrors", JsonArray(emptyList()))
                    })
                }
            }
            "customerCreate" in query -> {
                val email = arg("email").orEmpty()
                // A blank e-mail gets the same "Email has already been taken" error as an e-mail
                // that is already used. Shopify reports a blank e-mail as a separate error.
                if (email.isBlank() || customers.any { it.str("email").equals(email, true) }) {
                    mutation("customerCreate", "customerUserErrors", "Email has already been taken", "customer")
                } else {
                    val c = buildJsonObject {
                        put("id", "gid://shopify/Customer/${UUID.randomUUID()}"); put("email", email)
                        put("firstName", arg("firstName").orEmpty()); put("lastName", arg("lastName").orEmpty())
                        put("password", arg("password").orEmpty()); arg("phone")?.let { put("phone", it) }
                    }
                    set("customers", customers + c)
                    buildJsonObject { put("customerCreate", buildJsonObject { put("customer", publicCustomer(c)); put("customerUserErrors", JsonArray(emptyList())) }) }
                }
            }
            "customerRecover" in query -> {
                val known = customers.any { it.str("email").equals(arg("email"), true) }
                if (!known) mutation("customerRecover", "customerUserErrors", "Could not find customer", null)
                else buildJsonObject { put("customerRecover", buildJsonObject { put("customerUserErrors", JsonArray(emptyList())) }) }
            }
            "customerUpdate" in query -> {
                val id = tokens[arg("customerAccessToken").orEmpty()] ?: throw HttpError(401, "not signed in")
                val c = updateCustomer(id) { cu ->
                    JsonObject(cu + listOf("firstName", "lastName", "email", "phone").mapNotNull { k -> arg(k)?.let { k to it.js() } })
                }
                buildJsonObject { put("customerUpdate", buildJsonObject { put("customer", publicCustomer(c)); put("customerUserErrors", JsonArray(emptyList())) }) }
            }
            "customer(" in query || "customer {" in query -> {
                val id = tokens[arg("customerAccessToken").orEmpty()]
                buildJsonObject { put("customer", customers.firstOrNull { it.str("id") == id }?.let(::publicCustomer) ?: JsonNull) }
            }
            else -> recommendationIds(query, vars)
        }
        return buildJsonObject { put("data", data) }
    }

    private fun mutation(name: String, errorsKey: String, message: String, nullKey: String?) = buildJsonObject {
        put(name, buildJsonObject {
            nullKey?.let { put(it, JsonNull) }
            put(errorsKey, buildJsonArray { add(buildJsonObject { put("message", message); put("code", "INVALID") }) })
        })
    }

    /** The recommendation queries, sent by operation name: the store's toplist by sales or by views, or the products
     *  related to the given ones (the others, by sales), as recos { toplist | related { primary [productId] } }. */
    private fun recommendationIds(query: String, vars: JsonObject): JsonObject {
        val byViews = "iewed" in query || "Viewed" in query
        val related = "Related" in query || "ItemIdsByList" in query
        val given = (vars["ids"] as? JsonArray).orEmpty().map { it.jsonPrimitive.content }.toSet()
        val limit = (vars["limit"] as? JsonPrimitive)?.intOrNull ?: 10
        val tags = (vars["tags"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull?.lowercase() }
        val count = if (byViews) "views" else "sold"
        // a toplist ranks the products that were bought (or viewed); related ones take any other product
        val sorted = products.filter { if (related) it.str("id") !in given else it[count] != null }
            .filter { p -> tags.isEmpty() || p.str("tags").split(", ").any { it.lowercase() in tags } }
            .sortedByDescending { it[count]?.jsonPrimitive?.intOrNull ?: 0 }
        return buildJsonObject {
            put("recos", buildJsonObject {
                put(if (related) "related" else "toplist", buildJsonObject {
                    put("primary", JsonArray(sorted.take(limit).map { p -> buildJsonObject { put("productId", p.str("id")) } }))
                })
            })
        }
    }

    // ---- web pages ----
    fun webPage(path: String): String {
        val page = list("pages").map { it.jsonObject }.firstOrNull { it.str("path") == path }
        return "<html><body><h1>${page?.str("title") ?: path}</h1><p>${page?.str("body") ?: ""}</p></body></html>"
    }
}

