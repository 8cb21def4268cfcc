/*
 * m_2 is one callback object that implements many functional interfaces and picks its behaviour
 * from the integer a, fixed at construction. accept logs throwables or forwards to
 * BaseMessageHolder.a. apply converts values: it decodes InfoConfig, wraps categories, lowercases
 * labels and totals basket quantities. The two select methods write fixed GraphQL selection sets.
 * A caller has to pair each code with the interface method that handles it, because unmatched
 * codes reach an else branch whose cast throws ClassCastException on the wrong argument type.
 */
package com.google.firebase.components

import android.content.Intent
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.Category
import com.dorravex.model.config.CategoryMenuItem
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.shared.defaultJson
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.MessageContentView
import com.dordavel.channel.plugin.android.activity.chat.viewholder.BaseMessageHolder
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.SupportBotButton
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.com.annimon.stream.function.Consumer
import com.dordavel.com.annimon.stream.function.Function
import com.dordavel.com.annimon.stream.function.Predicate
import com.dordavel.com.annimon.stream.function.ToIntFunction
import graphql.AccessTokenPayloadSelection
import graphql.PayloadSelection
import graphql.SelectionWriter
import handler.ValueHandler
import json.JsonValue
import kotlin.jvm.internal.i0_2
import kotlinx.coroutines.e0_2
import labels.LabeledItem
import listing.CategoryListItem
import reactive.ReactiveConsumer
import reactive.ReactiveFunction
import record.RecordSource
import timber.log.Timber
import java.util.Locale

class m_2(@JvmField val a: Int) :
    Deferred.DeferredHandler<Any?>,
    ReactiveConsumer,
    ReactiveFunction,
    PayloadSelection,
    AccessTokenPayloadSelection,
    Function<Any?, Any?>,
    Predicate<Any?>,
    ToIntFunction<Any?>,
    Consumer<Any?>,
    ValueHandler {

    /**
     * Only id is kept, as the selector a; the other arguments are not stored.
     */
    constructor(source: RecordSource, text: String, firstValue: Long, secondValue: Long, id: Int) : this(id)

    /**
     * Appends userErrors { field message } after what the caller has already written. The nested
     * writer shares the same builder, so its fields land between the braces.
     */
    override fun selectPayload(query: SelectionWriter) {
        query.addField("userErrors")
        val builder = query.builder
        builder.append('{')
        val errorsQuery = SelectionWriter(builder)
        errorsQuery.addField("field")
        errorsQuery.addField("message")
        builder.append('}')
    }

    override fun accept(o: Any?) {
        // Codes 3, 10 to 13 and 15 go to Timber.c, 2 and 17 log at debug level with a message, and
        // 16 does nothing; any other code casts o to MessageContentView.
        when (a) {
            2 -> Timber.d(o as Throwable, "Error thrown trying to fetch info endpoint - retrying")
            3 -> Timber.c(o as Throwable)
            10 -> Timber.c(o as Throwable)
            11 -> Timber.c(o as Throwable)
            12 -> Timber.c(o as Throwable)
            13 -> Timber.c(o as Throwable)
            15 -> Timber.c(o as Throwable)
            16 -> Unit
            17 -> Timber.d(o as Throwable, "Failed to load initial results")
            else -> BaseMessageHolder.a(o as MessageContentView)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any?): Any? {
        // Code 1 decodes a JsonValue into InfoConfig with the shared defaultJson instance.
        return when (a) {
            1 -> defaultJson.decode(
                e0_2.Y2(defaultJson.module, i0_2.f(InfoConfig::class.java)),
                o as JsonValue
            ) as InfoConfig
            14 -> CategoryListItem(o as Category)
            18 -> Unit
            19 -> (o as LabeledItem).label.lowercase(Locale.getDefault())
            // An empty list yields a new Category() instead of null.
            20 -> (o as List<*>).firstOrNull() as Category? ?: Category()
            21 -> (o as Array<*>).map { item -> item as List<CategoryMenuItem> }
            // Codes 22 and 23 both give the total quantity, so items with quantities 2 and 3 give
            // 5; code 23 builds an intermediate list first.
            22 -> (o as List<*>).sumOf { item -> (item as BasketItem).quantity }
            23 -> (o as List<*>).map { item -> (item as BasketItem).quantity }.sum()
            24 -> (o as User).getPopUpChatId()
            25 -> ChatActivity.m(o as Intent)
            else -> (o as SupportBotButton).getText()
        }
    }

    /**
     * Writes customerAccessToken { accessToken plus the addDefaultField output } and then
     * customerUserErrors { code field message }. Both blocks share one builder, so the order of
     * the calls fixes the output text.
     */
    override fun selectAccessTokenPayload(query: SelectionWriter) {
        query.addField("customerAccessToken")
        val builder = query.builder
        builder.append('{')
        val tokenQuery = SelectionWriter(builder)
        tokenQuery.addField("accessToken")
        tokenQuery.addDefaultField()
        builder.append('}')

        query.addField("customerUserErrors")
        builder.append('{')
        val errorsQuery = SelectionWriter(builder)
        errorsQuery.addField("code")
        errorsQuery.addField("field")
        errorsQuery.addField("message")
        builder.append('}')
    }

    /**
     * Does nothing for any value of a.
     */
    override fun invoke(o: Any?) {
        when (a) {
            0 -> Unit
            else -> Unit
        }
    }

    /**
     * Unboxes o, so a null or non-Int argument throws.
     */
    override fun applyAsInt(o: Any?): Int = o as Int

    override fun handle(provider: Provider<Any?>) {}

    /**
     * Casts o to File, so any other argument throws.
     */
    override fun test(o: Any?): Boolean = (o as File).isImage()
}
