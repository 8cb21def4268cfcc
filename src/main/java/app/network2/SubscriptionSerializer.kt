/*
 * Reads and writes Subscription2 as a structure of 34 nullable, optional elements whose snake_case
 * keys the descriptor fixes at indexes 0-33. The same index order is repeated in childSerializers,
 * in the branches of deserialize and in the checks of serialize, so an element that is added,
 * removed or moved must change all four places together. deserialize collects each value into a
 * local, records which indexes arrived in two Int bit masks, and hands the masks and values to the
 * Subscription2 constructor in descriptor order. serialize writes only non-null values unless the
 * format asks for defaults, in which case nulls go out too.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.network2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubscriptionSerializer : GeneratedSerializer<Subscription2> {
    /**
     * The element count of 34 given here must equal the number of addElement calls below. The
     * object passes itself in so the descriptor can take its element descriptors from
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorravex.network.Subscription",
            SubscriptionSerializer,34).apply {
                // Passing true marks each element optional, so input that leaves out any key still
                // decodes and leaves that value null. Each element's index is its position in this
                // list, starting at 0 for address_id.
                addElement("address_id",true)
                addElement("analytics_data",true)
                addElement("cancellation_reason",true)
                addElement("cancellation_reason_comments",true)
                addElement("cancelled_at",true)
                addElement("charge_interval_frequency",true)
                addElement("created_at",true)
                addElement("customer_id",true)
                addElement("email",true)
                addElement("expire_after_specific_number_of_charges",true)
                // has_queued_charges at index 10 and max_retries_reached at index 15 decode as
                // Int, not Boolean, so the input must carry numbers for them.
                addElement("has_queued_charges",true)
                addElement("id",true)
                addElement("is_prepaid",true)
                addElement("is_skippable",true)
                addElement("is_swappable",true)
                addElement("max_retries_reached",true)
                addElement("next_charge_scheduled_at",true)
                addElement("order_day_of_month",true)
                addElement("order_day_of_week",true)
                addElement("order_interval_frequency",true)
                addElement("order_interval_unit",true)
                addElement("presentment_currency",true)
                // Index 22 maps to a Double, so a numeric value such as 19.95 keeps its fraction.
                addElement("price",true)
                addElement("product_title",true)
                addElement("properties",true)
                addElement("quantity",true)
                addElement("recharge_product_id",true)
                addElement("shopify_product_id",true)
                addElement("shopify_variant_id",true)
                addElement("sku",true)
                // sku_override at index 30 is a Boolean, unlike the String sku at index 29, so the
                // input must carry true, false or null there.
                addElement("sku_override",true)
                addElement("status",true)
                addElement("updated_at",true)
                addElement("variant_title",true)

            }
    /**
     * Each entry lines up with its descriptor index: entry 1 is the AnalyticsData serializer and
     * entry 24 is a list of strings. Every entry is wrapped in nullable, matching the nullable
     * decode and encode calls below, and the types here must agree with the serializers those
     * calls pass.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer.nullable,
            AnalyticsDataSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            ArrayListSerializer(StringSerializer).nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Returns a Subscription2 even for an empty structure: with no keys read, every value is null
     * and both masks are 0.
     */
    override fun deserialize(decoder: Decoder): Subscription2 {
        // beginStructure must come first. Every decode call below reads through dec, and
        // endStructure on the same decoder closes it.
        val dec : CompositeDecoder = decoder.beginStructure(descriptor)
        dec.decodeSequentially()
        // bit masks of the fields that were read: indexes 0-31 in seen1, 32-33 in seen2
        var seen1 = 0
        var seen2 = 0
        // Each local starts null and stays null if its key never arrives, so an absent element and
        // an explicit null both reach the constructor as null; only the masks tell them apart.
        var addressId: Int? = null
        var analyticsData: AnalyticsData? = null
        var cancellationReason: String? = null
        var cancellationReasonComments: String? = null
        var cancelledAt: String? = null
        var chargeIntervalFrequency: String? = null
        var createdAt: String? = null
        var customerId: Int? = null
        var email: String? = null
        var expireAfterSpecificNumberOfCharges: String? = null
        var hasQueuedCharges: Int? = null
        // The key id at index 11 is stored under this name, and the constructor call below places
        // it twelfth, after hasQueuedCharges.
        var subscriptionId: Int? = null
        var isPrepaid: Boolean? = null
        var isSkippable: Boolean? = null
        var isSwappable: Boolean? = null
        var maxRetriesReached: Int? = null
        var nextChargeScheduledAt: String? = null
        var orderDayOfMonth: String? = null
        var orderDayOfWeek: String? = null
        var orderIntervalFrequency: String? = null
        var orderIntervalUnit: String? = null
        var presentmentCurrency: String? = null
        var price: Double? = null
        var productTitle: String? = null
        // properties is decoded with ArrayListSerializer(StringSerializer), so the element must be
        // a list whose items are all strings.
        var properties: List<String>? = null
        var quantity: Int? = null
        var rechargeProductId: Int? = null
        var shopifyProductId: Long? = null
        var shopifyVariantId: Long? = null
        var sku: String? = null
        var skuOverride: Boolean? = null
        var status: String? = null
        var updatedAt: String? = null
        var variantTitle: String? = null

        var reading = true
        while (reading) {
            // decodeElementIndex yields the index of the next key in input order, not descriptor
            // order, so the loop runs until DECODE_DONE. For input {"status":"active","id":7} it
            // returns 31, then 11, then DECODE_DONE.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The current local is passed as the previous value. For a scalar such as this
                    // Int, a repeated key simply replaces it, and setting the same bit again
                    // leaves the mask unchanged.
                    addressId = dec.decodeNullableSerializableElement(descriptor,0, IntSerializer, addressId)
                    seen1 = seen1 or (1 shl 0)
                }
                1 -> {
                    // Index 1 delegates a whole nested object to AnalyticsDataSerializer, which
                    // reads its own nested structure.
                    analyticsData = dec.decodeNullableSerializableElement(descriptor,1, AnalyticsDataSerializer, analyticsData)
                    seen1 = seen1 or (1 shl 1)
                }
                2 -> {
                    cancellationReason = dec.decodeNullableSerializableElement(descriptor,2, StringSerializer, cancellationReason)
                    seen1 = seen1 or (1 shl 2)
                }
                3 -> {
                    cancellationReasonComments = dec.decodeNullableSerializableElement(descriptor,3, StringSerializer, cancellationReasonComments)
                    seen1 = seen1 or (1 shl 3)
                }
                4 -> {
                    // Timestamps such as cancelledAt are kept as raw strings; this serializer does
                    // no date parsing.
                    cancelledAt = dec.decodeNullableSerializableElement(descriptor,4, StringSerializer, cancelledAt)
                    seen1 = seen1 or (1 shl 4)
                }
                5 -> {
                    chargeIntervalFrequency = dec.decodeNullableSerializableElement(descriptor,5, StringSerializer, chargeIntervalFrequency)
                    seen1 = seen1 or (1 shl 5)
                }
                6 -> {
                    createdAt = dec.decodeNullableSerializableElement(descriptor,6, StringSerializer, createdAt)
                    seen1 = seen1 or (1 shl 6)
                }
                7 -> {
                    customerId = dec.decodeNullableSerializableElement(descriptor,7, IntSerializer, customerId)
                    seen1 = seen1 or (1 shl 7)
                }
                8 -> {
                    email = dec.decodeNullableSerializableElement(descriptor,8, StringSerializer, email)
                    seen1 = seen1 or (1 shl 8)
                }
                9 -> {
                    expireAfterSpecificNumberOfCharges = dec.decodeNullableSerializableElement(descriptor,9, StringSerializer, expireAfterSpecificNumberOfCharges)
                    seen1 = seen1 or (1 shl 9)
                }
                10 -> {
                    hasQueuedCharges = dec.decodeNullableSerializableElement(descriptor,10, IntSerializer, hasQueuedCharges)
                    seen1 = seen1 or (1 shl 10)
                }
                11 -> {
                    subscriptionId = dec.decodeNullableSerializableElement(descriptor,11, IntSerializer, subscriptionId)
                    seen1 = seen1 or (1 shl 11)
                }
                12 -> {
                    // Indexes 12, 13 and 14 are Boolean flags. Each one sets the seen1 bit at the
                    // same position as its index, for example 1 shl 13 = 8192.
                    isPrepaid = dec.decodeNullableSerializableElement(descriptor,12, BooleanSerializer, isPrepaid)
                    seen1 = seen1 or (1 shl 12)
                }
                13 -> {
                    isSkippable = dec.decodeNullableSerializableElement(descriptor,13, BooleanSerializer, isSkippable)
                    seen1 = seen1 or (1 shl 13)
                }
                14 -> {
                    isSwappable = dec.decodeNullableSerializableElement(descriptor,14, BooleanSerializer, isSwappable)
                    seen1 = seen1 or (1 shl 14)
                }
                15 -> {
                    maxRetriesReached = dec.decodeNullableSerializableElement(descriptor,15, IntSerializer, maxRetriesReached)
                    seen1 = seen1 or (1 shl 15)
                }
                16 -> {
                    nextChargeScheduledAt = dec.decodeNullableSerializableElement(descriptor,16, StringSerializer, nextChargeScheduledAt)
                    seen1 = seen1 or (1 shl 16)
                }
                17 -> {
                    orderDayOfMonth = dec.decodeNullableSerializableElement(descriptor,17, StringSerializer, orderDayOfMonth)
                    seen1 = seen1 or (1 shl 17)
                }
                18 -> {
                    orderDayOfWeek = dec.decodeNullableSerializableElement(descriptor,18, StringSerializer, orderDayOfWeek)
                    seen1 = seen1 or (1 shl 18)
                }
                19 -> {
                    orderIntervalFrequency = dec.decodeNullableSerializableElement(descriptor,19, StringSerializer, orderIntervalFrequency)
                    seen1 = seen1 or (1 shl 19)
                }
                20 -> {
                    orderIntervalUnit = dec.decodeNullableSerializableElement(descriptor,20, StringSerializer, orderIntervalUnit)
                    seen1 = seen1 or (1 shl 20)
                }
                21 -> {
                    presentmentCurrency = dec.decodeNullableSerializableElement(descriptor,21, StringSerializer, presentmentCurrency)
                    seen1 = seen1 or (1 shl 21)
                }
                22 -> {
                    // A numeric price decodes through DoubleSerializer. An explicit null still
                    // sets bit 22 while leaving price null.
                    price = dec.decodeNullableSerializableElement(descriptor,22, DoubleSerializer, price)
                    seen1 = seen1 or (1 shl 22)
                }
                23 -> {
                    productTitle = dec.decodeNullableSerializableElement(descriptor,23, StringSerializer, productTitle)
                    seen1 = seen1 or (1 shl 23)
                }
                24 -> {
                    // A new ArrayListSerializer is built on each visit. A null here leaves
                    // properties null while still setting bit 24.
                    properties = dec.decodeNullableSerializableElement(descriptor,24, ArrayListSerializer(StringSerializer), properties)
                    seen1 = seen1 or (1 shl 24)
                }
                25 -> {
                    quantity = dec.decodeNullableSerializableElement(descriptor,25, IntSerializer, quantity)
                    seen1 = seen1 or (1 shl 25)
                }
                26 -> {
                    rechargeProductId = dec.decodeNullableSerializableElement(descriptor,26, IntSerializer, rechargeProductId)
                    seen1 = seen1 or (1 shl 26)
                }
                27 -> {
                    // Indexes 27 and 28 are the only Long elements, so an id of 3000000000, above
                    // Int's maximum of 2147483647, decodes here where the Int branches would
                    // reject it.
                    shopifyProductId = dec.decodeNullableSerializableElement(descriptor,27, LongSerializer, shopifyProductId)
                    seen1 = seen1 or (1 shl 27)
                }
                28 -> {
                    shopifyVariantId = dec.decodeNullableSerializableElement(descriptor,28, LongSerializer, shopifyVariantId)
                    seen1 = seen1 or (1 shl 28)
                }
                29 -> {
                    sku = dec.decodeNullableSerializableElement(descriptor,29, StringSerializer, sku)
                    seen1 = seen1 or (1 shl 29)
                }
                30 -> {
                    skuOverride = dec.decodeNullableSerializableElement(descriptor,30, BooleanSerializer, skuOverride)
                    seen1 = seen1 or (1 shl 30)
                }
                31 -> {
                    status = dec.decodeNullableSerializableElement(descriptor,31, StringSerializer, status)
                    // 1 shl 31 sets the sign bit, so seen1 is negative once status has been read.
                    // With only id and status read, seen1 = 2048 + (-2147483648) = -2147481600.
                    seen1 = seen1 or (1 shl 31)
                }
                32 -> {
                    updatedAt = dec.decodeNullableSerializableElement(descriptor,32, StringSerializer, updatedAt)
                    // Index 32 starts the second mask at bit 0 because an Int has 32 bits and
                    // Kotlin masks shift distances to five bits, so 1 shl 32 would equal 1 shl 0
                    // and collide with address_id.
                    seen2 = seen2 or (1 shl 0)
                }
                33 -> {
                    variantTitle = dec.decodeNullableSerializableElement(descriptor,33, StringSerializer, variantTitle)
                    // variantTitle at index 33 sets bit 1 of seen2, so seen2 ranges from 0 to 3.
                    seen2 = seen2 or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must run only after the loop has reached DECODE_DONE; it lets the format
        // finish the structure opened above.
        dec.endStructure(descriptor)

        // Both masks come first, followed by the 34 values in descriptor order. Swapping two
        // arguments of the same type, such as two of the many Strings, would still compile but
        // store values under the wrong property.
        return Subscription2(seen1,seen2,addressId,analyticsData,cancellationReason,cancellationReasonComments,
            cancelledAt,chargeIntervalFrequency,createdAt,customerId,email,expireAfterSpecificNumberOfCharges,
            hasQueuedCharges,subscriptionId,isPrepaid,isSkippable,isSwappable,maxRetriesReached,
            nextChargeScheduledAt,orderDayOfMonth,orderDayOfWeek,orderIntervalFrequency,orderIntervalUnit,
            presentmentCurrency,price,productTitle,properties,quantity,rechargeProductId,shopifyProductId,
            shopifyVariantId,sku,skuOverride,status,updatedAt,variantTitle)
    }

    override fun serialize(encoder: Encoder,value: Subscription2) {
        // From here on, encoder names the composite encoder and shadows the parameter, so every
        // write below goes through the structure opened here.
        val encoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written when the format wants defaults or the value is non-null. With
        // defaults off, a subscription holding only id 7 and status "active" produces just those
        // two keys. With defaults on, all 34 elements are written, and the other 32 go through
        // encodeNullableSerializableElement as null.
        if (encoder.shouldEncodeElementDefault(descriptor,0) || value.addressId != null) {
            encoder.encodeNullableSerializableElement(descriptor,0,IntSerializer, value.addressId)
        }
        // The nested analytics object is written by AnalyticsDataSerializer only when it is
        // present or defaults are on.
        if (encoder.shouldEncodeElementDefault(descriptor,1) || value.analyticsData != null) {
            encoder.encodeNullableSerializableElement(descriptor,1,AnalyticsDataSerializer, value.analyticsData)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,2) || value.cancellationReason != null) {
            encoder.encodeNullableSerializableElement(descriptor,2,StringSerializer, value.cancellationReason)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,3) || value.cancellationReasonComments != null) {
            encoder.encodeNullableSerializableElement(descriptor,3,StringSerializer, value.cancellationReasonComments)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,4) || value.cancelledAt != null) {
            encoder.encodeNullableSerializableElement(descriptor,4,StringSerializer, value.cancelledAt)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,5) || value.chargeIntervalFrequency != null) {
            encoder.encodeNullableSerializableElement(descriptor,5,StringSerializer, value.chargeIntervalFrequency)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,6) || value.createdAt != null) {
            encoder.encodeNullableSerializableElement(descriptor,6,StringSerializer, value.createdAt)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,7) || value.customerId != null) {
            encoder.encodeNullableSerializableElement(descriptor,7,IntSerializer, value.customerId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,8) || value.email != null) {
            encoder.encodeNullableSerializableElement(descriptor,8,StringSerializer, value.email)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,9) || value.expireAfterSpecificNumberOfCharges != null) {
            encoder.encodeNullableSerializableElement(descriptor,9,StringSerializer, value.expireAfterSpecificNumberOfCharges)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,10) || value.hasQueuedCharges != null) {
            encoder.encodeNullableSerializableElement(descriptor,10,IntSerializer, value.hasQueuedCharges)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,11) || value.subscriptionId != null) {
            // id is written from subscriptionId at index 11, the same slot it is read from.
            encoder.encodeNullableSerializableElement(descriptor,11,IntSerializer, value.subscriptionId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,12) || value.isPrepaid != null) {
            encoder.encodeNullableSerializableElement(descriptor,12,BooleanSerializer, value.isPrepaid)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,13) || value.isSkippable != null) {
            encoder.encodeNullableSerializableElement(descriptor,13,BooleanSerializer, value.isSkippable)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,14) || value.isSwappable != null) {
            encoder.encodeNullableSerializableElement(descriptor,14,BooleanSerializer, value.isSwappable)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,15) || value.maxRetriesReached != null) {
            encoder.encodeNullableSerializableElement(descriptor,15,IntSerializer, value.maxRetriesReached)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,16) || value.nextChargeScheduledAt != null) {
            encoder.encodeNullableSerializableElement(descriptor,16,StringSerializer, value.nextChargeScheduledAt)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,17) || value.orderDayOfMonth != null) {
            encoder.encodeNullableSerializableElement(descriptor,17,StringSerializer, value.orderDayOfMonth)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,18) || value.orderDayOfWeek != null) {
            encoder.encodeNullableSerializableElement(descriptor,18,StringSerializer, value.orderDayOfWeek)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,19) || value.orderIntervalFrequency != null) {
            encoder.encodeNullableSerializableElement(descriptor,19,StringSerializer, value.orderIntervalFrequency)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,20) || value.orderIntervalUnit != null) {
            encoder.encodeNullableSerializableElement(descriptor,20,StringSerializer, value.orderIntervalUnit)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,21) || value.presentmentCurrency != null) {
            encoder.encodeNullableSerializableElement(descriptor,21,StringSerializer, value.presentmentCurrency)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,22) || value.price != null) {
            encoder.encodeNullableSerializableElement(descriptor,22,DoubleSerializer, value.price)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,23) || value.productTitle != null) {
            encoder.encodeNullableSerializableElement(descriptor,23,StringSerializer, value.productTitle)
        }
        // The list serializer is rebuilt here just as in deserialize. A non-null empty list is
        // still written, because only null counts as omittable.
        if (encoder.shouldEncodeElementDefault(descriptor,24) || value.properties != null) {
            encoder.encodeNullableSerializableElement(descriptor,24,ArrayListSerializer(StringSerializer), value.properties)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,25) || value.quantity != null) {
            encoder.encodeNullableSerializableElement(descriptor,25,IntSerializer, value.quantity)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,26) || value.rechargeProductId != null) {
            encoder.encodeNullableSerializableElement(descriptor,26,IntSerializer, value.rechargeProductId)
        }
        // The Long ids at indexes 27 and 28 are written through LongSerializer, which keeps values
        // above Int's range intact.
        if (encoder.shouldEncodeElementDefault(descriptor,27) || value.shopifyProductId != null) {
            encoder.encodeNullableSerializableElement(descriptor,27,LongSerializer, value.shopifyProductId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,28) || value.shopifyVariantId != null) {
            encoder.encodeNullableSerializableElement(descriptor,28,LongSerializer, value.shopifyVariantId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,29) || value.sku != null) {
            encoder.encodeNullableSerializableElement(descriptor,29,StringSerializer, value.sku)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,30) || value.skuOverride != null) {
            encoder.encodeNullableSerializableElement(descriptor,30,BooleanSerializer, value.skuOverride)
        }
        // Writes follow indexes 0 to 33 in order, whatever order the keys arrived in when read.
        if (encoder.shouldEncodeElementDefault(descriptor,31) || value.status != null) {
            encoder.encodeNullableSerializableElement(descriptor,31,StringSerializer, value.status)
        }
        // updatedAt at index 32 belongs to the second read mask but is written like any other
        // element; the masks play no part in serialize.
        if (encoder.shouldEncodeElementDefault(descriptor,32) || value.updatedAt != null) {
            encoder.encodeNullableSerializableElement(descriptor,32,StringSerializer, value.updatedAt)
        }
        if (encoder.shouldEncodeElementDefault(descriptor,33) || value.variantTitle != null) {
            encoder.encodeNullableSerializableElement(descriptor,33,StringSerializer, value.variantTitle)
        }

        // This closes the structure and must come after the last element write so the format can
        // end the object.
        encoder.endStructure(descriptor)

    }
}
