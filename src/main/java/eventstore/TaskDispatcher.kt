/*
 * Routes many unrelated callbacks through one class: each interface method casts the captured
 * target, argument and extra to the types it needs, and only onReviewRequestDone, apply and
 * accept(value) also branch on kind. The event-store path starts in execute, which runs a kind 1
 * instance inside the store's transaction to insert an event with its transport context, payload
 * chunks and metadata, then asks the work scheduler for an upload. Kinds 2 and 3 and the default
 * branch of apply serve other store transactions and cursor reads. They clean up events with 16 or
 * more attempts, rebuild events from rows and chunk tables, and assemble a dropped-event metrics
 * report. The remaining methods forward review-flow results, session and transaction updates,
 * attachment and message callbacks, and a login mutation. Instances hold only immutable captured
 * values, and a kind paired with values of the wrong types fails with ClassCastException at the
 * first cast.
 */
package eventstore

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log

import menu.BrandsStateReducer
import androidx.appcompat.widget.x_2
import androidx.emoji2.text.z_2
import androidx.fragment.app.Fragment

import com.google.firebase.messaging.ErrorLoggingCallbacks
import com.dordavel.channel.plugin.android.activity.chat.listener.contentview.OnAttachmentContentActionListener
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentGroupGridLayout
import com.dordavel.channel.plugin.android.activity.chat.view.attachment.AttachmentGroupLinearLayout
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.util.message.MessageParser
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView
import com.dordavel.com.annimon.stream.function.Consumer
import com.dordavel.com.annimon.stream.function.IndexedConsumer

import auth.AuthRepository
import auth.MutationCallback
import auth.MutationSource

import builders.ClientMetricsBuilder

import clock.TimeSource

import dates.DateHelper

import encoding.PayloadEncoding

import graphql.GraphQlClient

import inputs.LoginCredentials

import io.sentry.a2_2
import io.sentry.android.core.internal.gestures.f_2
import io.sentry.SentryLevel
import io.sentry.m2_2
import io.sentry.n0_2
import io.sentry.protocol.n_2
import io.sentry.s0_2
import io.sentry.s_2
import io.sentry.v3_2
import io.sentry.w2_2
import io.sentry.w3_2
import io.sentry.w_2
import io.sentry.z1_2

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

import kotlin.math.ceil
import kotlin.math.min

import listeners.RequestCompleteListener

import logging.LogUtils

import metrics.DropReason
import metrics.DroppedEvent
import metrics.MetricsReport
import metrics.OverallMetrics
import metrics.ReportingPeriod
import metrics.SourceMetrics
import metrics.StorageUsage

import persistence.EventStorage
import persistence.EventStoreTask
import persistence.StoreConfig
import persistence.StoreFunction
import persistence.StoredEventEntry
import persistence.TimestampTask

import priority.PriorityCodes

import queries.Mutations

import reactive.CompletionSink

import readers.CursorReader

import review.ReviewDetails

import reviewflow.ReviewLauncher

import reviewprompt.ReviewPromptFragment

import reviewrequest.ReviewRequestFragment

import scheduling.UploadScheduler

import sentryutil.HintHelper

import subscribers.CompletableSubscriber

import synchronization.GuardedBlock

import tasks.PendingTask

import timber.log.Timber

import transport.DestinationContext
import transport.EventRecord
import transport.PayloadData

/**
 * Shared callback implementation; [kind] selects which of the wrapped operations runs,
 * using [target], [argument] and [extra] as its captured values.
 */
class TaskDispatcher(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int
) : GuardedBlock,
    StoreFunction<Any?, Any?>,
    RequestCompleteListener,
    CompletableSubscriber,
    IndexedConsumer<Any?>,
    Consumer<Any?>,
    io.sentry.util.b<Any?>,
    z1_2 {
    /**
     * Secondary constructor for store calls: its second parameter becomes extra and its third
     * becomes argument. TaskDispatcher(store, event, context, 1) in execute resolves here because
     * this overload is more specific than the primary. It yields extra = event and argument =
     * context, which is what kind 1 in apply expects.
     */
    constructor(
        target: EventStorage,
        extra: Any?,
        argument: DestinationContext,
        kind: Int
    ) : this(target, argument, extra, kind)
    /**
     * Binds the captured transaction to the captured scope only when no transaction is current. If
     * one is already present, the new transaction stays unbound and a DEBUG message naming it is
     * written through the captured listener's logger.
     */
    override fun a(
        currentTransaction: s0_2?
    ) {
        val gestureListener = target as f_2
        val scope = argument as n0_2
        val transaction = extra as s0_2
        if (currentTransaction == null) {
            (scope as a2_2).b(transaction)
        } else {
            gestureListener.c.getLogger().p(
                SentryLevel.DEBUG,
                "Transaction '%s' won't be bound to the Scope since there's one already in there.",
                transaction.getName()
            )
        }
    }
    /**
     * Handles a finished review request: kind 5 expects a ReviewPromptFragment in extra, and every
     * other kind expects a ReviewRequestFragment. On success the result is cast to ReviewDetails
     * and passed, with the fragment's activity, to launchReviewFlow. requireActivity throws if the
     * fragment is not attached at that moment.
     */
    override fun onReviewRequestDone(completedTask: PendingTask) {
        val currentKind = kind
        val extraValue = extra
        val argumentValue = argument
        val targetValue = target
        when (currentKind) {
            5 -> {
                val request = targetValue as PendingTask
                val manager = argumentValue as ReviewLauncher
                val fragment: Fragment = extraValue as ReviewPromptFragment
                ReviewPromptFragment.LOG_KEY
                // A failed request is ignored without any log in this branch; only the other
                // branch reports failure.
                if (request.isSuccessful()) {
                    val result = request.getResult()
                    val reviewInfo = result as ReviewDetails
                    val reviewFlow = manager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
                    reviewFlow.addOnCompleteListener(ErrorLoggingCallbacks(3))
                }
            }
            else -> {
                val request = targetValue as PendingTask
                val manager = argumentValue as ReviewLauncher
                val fragment: Fragment = extraValue as ReviewRequestFragment
                ReviewRequestFragment.DEFAULT_FLAG
                // Both outcomes are logged at error level through Timber, success included.
                if (request.isSuccessful()) {
                    Timber.e("Review request was successful - starting flow")
                    val result = request.getResult()
                    val reviewInfo = result as ReviewDetails
                    val reviewFlow = manager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
                    reviewFlow.addOnCompleteListener(com.google.firebase.messaging.f_2(22))
                } else {
                    Timber.e("Review request was not successful")
                }
            }
        }
    }
    /**
     * Runs one of four store operations on input, which is a SQLiteDatabase for kinds 1 and 2 and
     * a Cursor for kind 3 and every other kind. The values declared before the when are shared by
     * the branches.
     */
    override fun apply(input: Any?): Any? {
        val cacheFull = DropReason.CACHE_FULL
        val integer = 0
        // i is the chunk sequence number used by kind 1 and starts at 1. integer supplies 0 for
        // the next_request_ms and num_attempts columns of new rows.
        var i = 1
        val currentKind = kind
        val argumentValue = argument
        val extraValue = extra
        val targetValue = target
        when (currentKind) {
            // Stores an event; payloads larger than the row limit go into separate chunks
            1 -> {
                val store = targetValue as EventStorage
                val event = extraValue as EventRecord
                val transportContext = argumentValue as DestinationContext
                val database = input as SQLiteDatabase
                val defaultEncoding = EventStorage.DEFAULT_ENCODING
                // Database size is page_size times page_count. For example, 4096-byte pages and
                // 250 pages give 1,024,000 bytes, and the insert is refused once that reaches
                // maxStorageSizeBytes.
                val simpleQueryForLong = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val storageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * simpleQueryForLong
                val config = store.config
                val eventId: Long
                // A full store records one CACHE_FULL drop against the event's transport name and
                // returns -1 instead of a row id, writing no rows.
                if (storageSize >= config.maxStorageSizeBytes) {
                    store.recordLogEventDropped(1L, cacheFull, event.transportName)
                    eventId = -1L
                } else {
                    // Reuses the row id of an existing transport context. Otherwise it inserts one
                    // with next_request_ms 0, and with Base64-encoded extras using default flags
                    // only when extras are present.
                    val existingContextId = EventStorage.getTransportContextId(database, transportContext)
                    val longValue: Long
                    if (existingContextId != null) {
                        longValue = existingContextId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", transportContext.backendName)
                        values.put("priority", PriorityCodes.toInt(transportContext.priority))
                        values.put("next_request_ms", integer)
                        val extras = transportContext.extras
                        if (extras != null) {
                            values.put(
                                "extras",
                                Base64.encodeToString(extras, 0)
                            )
                        }
                        longValue = database.insert("transport_contexts", null, values)
                    }
                    val payloadBytes = event.payload.bytes
                    val length = payloadBytes.size
                    val maxBlobSize = config.maxBlobByteSizePerRow
                    // Payloads up to maxBlobByteSizePerRow bytes stay in the events row. Larger
                    // ones store an empty payload there and go to event_payloads below. The inline
                    // column records which layout applies, and kind 3 reads it to know where the
                    // bytes are.
                    val isInline = length <= maxBlobSize
                    val values = ContentValues()
                    values.put("context_id", longValue)
                    values.put("transport_name", event.transportName)
                    values.put("timestamp_ms", event.eventMillis)
                    values.put("uptime_ms", event.uptimeMillis)
                    values.put("payload_encoding", event.payload.encoding.name)
                    values.put("code", event.code)
                    values.put("num_attempts", integer)
                    values.put("inline", isInline)
                    values.put(
                        "payload",
                        if (isInline) payloadBytes else ByteArray(0)
                    )
                    // This events row id links the chunk and metadata rows to the event and
                    // becomes the return value.
                    val insert = database.insert("events", null, values)
                    if (!isInline) {
                        // Splits the payload into ceil(length / maxBlobSize) chunks numbered from
                        // 1. For 2,500 bytes with a 1,000-byte limit that gives 3 chunks covering
                        // bytes 0-999, 1000-1999 and 2000-2499, with min cutting the last chunk
                        // short.
                        val chunkCount = ceil(payloadBytes.size.toDouble() / maxBlobSize).toInt()
                        while (i <= chunkCount) {
                            val chunk = Arrays.copyOfRange(
                                payloadBytes,
                                (i - 1) * maxBlobSize,
                                min(i * maxBlobSize, payloadBytes.size)
                            )
                            val chunkValues = ContentValues()
                            chunkValues.put("event_id", insert)
                            chunkValues.put("sequence_num", i)
                            chunkValues.put("bytes", chunk)
                            database.insert("event_payloads", null, chunkValues)
                            i++
                        }
                    }
                    // Each metadata entry becomes one event_metadata row keyed by the event id;
                    // keys and values are cast to String, so any other type throws.
                    for (entry in Collections.unmodifiableMap(event.metadata)
                        .entries) {
                        val metadataValues = ContentValues()
                        metadataValues.put("event_id", insert)
                        metadataValues.put("name", entry.key as String)
                        metadataValues.put("value", entry.value as String)
                        database.insert("event_metadata", null, metadataValues)
                    }
                    eventId = insert
                }
                return eventId
            }
            // Executes the given statement, then runs the given query and hands its cursor to
            // EventStoreTask kind 2, then deletes events with 16 or more attempts. Because the
            // delete comes last, the query still sees those events. Returns null.
            2 -> {
                val store = targetValue as EventStorage
                val statement = argumentValue as String
                val query = extraValue as String
                val database = input as SQLiteDatabase
                val defaultEncoding = EventStorage.DEFAULT_ENCODING
                database.compileStatement(statement).execute()
                EventStorage.tryWithCursor(
                    database.rawQuery(query, null),
                    EventStoreTask(store, 2)
                )
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16")
                    .execute()
                return null
            }
            // Reads stored events from the cursor into the given list
            3 -> {
                val store = targetValue as EventStorage
                val list = extraValue as MutableList<Any?>
                val transportContext = argumentValue as DestinationContext
                val cursor = input as Cursor
                val defaultEncoding = EventStorage.DEFAULT_ENCODING
                // Expected column order: 0 event id, 1 a string passed to the builder's H, 2 and 3
                // longs, 4 payload encoding name, 5 inline payload blob, 6 an optional int, 7 the
                // inline flag. Each row becomes one StoredEventEntry tagged with the captured
                // transport context.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // Any nonzero value counts as inline, which matches the boolean written by
                    // kind 1.
                    val inlineFlag = if (cursor.getInt(7) != 0) 1 else 0
                    val builder = x_2(5)
                    builder.g = HashMap()
                    builder.H(cursor.getString(1))
                    builder.e = cursor.getLong(2)
                    builder.f = cursor.getLong(3)
                    if (inlineFlag != 0) {
                        // A NULL encoding name falls back to DEFAULT_ENCODING, in this branch and
                        // the next.
                        val string = cursor.getString(4)
                        builder.F(
                            PayloadData(
                                if (string == null) EventStorage.DEFAULT_ENCODING else PayloadEncoding(string),
                                cursor.getBlob(5)
                            )
                        )
                    } else {
                        // Non-inline payloads are read back from event_payloads for this id,
                        // ordered by sequence_num so chunks arrive in the order kind 1 numbered
                        // them. The reader's result is used as the whole payload.
                        val string = cursor.getString(4)
                        builder.F(
                            PayloadData(
                                if (string == null) EventStorage.DEFAULT_ENCODING else PayloadEncoding(string),
                                EventStorage.tryWithCursor(
                                    store.getDatabase().query(
                                        "event_payloads",
                                        arrayOf("bytes"),
                                        "event_id = ?",
                                        arrayOf(id.toString()),
                                        null,
                                        null,
                                        "sequence_num"
                                    ),
                                    CursorReader(4)
                                ) as ByteArray
                            )
                        )
                    }
                    // Column 6 is copied to the builder only when it is not NULL, so a NULL leaves
                    // the builder's own value in place.
                    if (!cursor.isNull(6)) {
                        builder.c = cursor.getInt(6)
                    }
                    val builtEvent = builder.k()
                    list.add(StoredEventEntry(id, transportContext, builtEvent))
                }
                return null
            }
            // Collects dropped-event counts per log source and builds the metrics report
            else -> {
                // Expects a cursor with source name, reason code and dropped count in each row.
                // Rows are grouped by source in the captured map and then turned into per-source
                // metrics for the report.
                val store = targetValue as EventStorage
                val map = argumentValue as MutableMap<String, MutableList<Any?>>
                val clientBuilder = extraValue as ClientMetricsBuilder
                val cursor = input as Cursor
                val defaultEncoding = EventStorage.DEFAULT_ENCODING
                while (cursor.moveToNext()) {
                    val string = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    // Code 0 stays REASON_UNKNOWN and codes 1 to 6 map to specific reasons; for
                    // example, 4 gives MAX_RETRIES_REACHED. Any other code is logged with its
                    // value and also treated as REASON_UNKNOWN.
                    var reason = DropReason.REASON_UNKNOWN
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD
                        } else if (reasonCode == 2) {
                            reason = cacheFull
                        } else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG
                        } else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED
                        } else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD
                        } else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR
                        } else {
                            LogUtils.logWithValue(
                                reasonCode,
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                            )
                        }
                    }
                    val droppedCount = cursor.getLong(2)
                    // The first row for a source creates its list, and later rows with the same
                    // source append to it, so repeated sources accumulate entries rather than
                    // replace them.
                    if (!map.containsKey(string)) {
                        map.put(string, ArrayList())
                    }
                    val list = map.get(string)!!
                    val droppedBuilder = androidx.recyclerview.widget.k_2(1)
                    droppedBuilder.c = reason
                    droppedBuilder.b_2 = droppedCount
                    list.add(DroppedEvent(droppedCount, reason))
                }
                // Each source becomes one SourceMetrics holding a read-only view of its list,
                // appended to the builder's secondary list in map iteration order.
                for (entry in map.entries) {
                    val sourceFlags = SourceMetrics.FLAGS
                    val metricsBuilder = ReviewLauncher(17)
                    metricsBuilder.payload = entry.key
                    metricsBuilder.extra = entry.value
                    val sourceMetrics = SourceMetrics(metricsBuilder.payload as String, Collections.unmodifiableList(metricsBuilder.extra as List<Any?>))
                    (clientBuilder.secondary as MutableList<Any?>).add(sourceMetrics)
                }
                // The reporting period comes from a TimestampTask run in the store's own
                // transaction, given the current clock time.
                val now = (store.clock as TimeSource).now()
                clientBuilder.primary = store.inTransaction(TimestampTask(now, 0)) as ReportingPeriod
                val globalFlags = OverallMetrics.FLAGS
                val storageBuilder = BrandsStateReducer(14)
                val sizeHolder = z_2()
                // Storage usage pairs the current size, computed as page_size times page_count as
                // in kind 1, with the maximum taken from StoreConfig.DEFAULT.
                val simpleQueryForLong = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val currentSize = simpleQueryForLong.let {
                    val size = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * it
                    sizeHolder.a = size
                    size
                }
                val maxSize = StoreConfig.DEFAULT.maxStorageSizeBytes.also { sizeHolder.b = it }
                storageBuilder.b_2 = StorageUsage(currentSize, maxSize)
                clientBuilder.tertiary = OverallMetrics(storageBuilder.b_2 as StorageUsage)
                // The namespace string from the store's supplier fills the last slot; all four
                // builder slots are cast back to their types when the MetricsReport is built.
                clientBuilder.quaternary = (store.namespaceSupplier.get() as String)
                return MetricsReport(
                    clientBuilder.primary as ReportingPeriod,
                    Collections.unmodifiableList(clientBuilder.secondary as List<Any?>),
                    clientBuilder.tertiary as OverallMetrics,
                    clientBuilder.quaternary as String
                )
            }
        }
    }
    /**
     * Updates the captured session from a Sentry event. The state starts as Crashed when
     * sentryEvent.b() is non-null and stays null otherwise. It becomes Abnormal when the SDK hint
     * is an io.sentry.hints.a_2, which also supplies the mechanism string.
     */
    fun applySession(
        session: w3_2?
    ) {
        val owner = target as m2_2
        val sentryEvent = argument as w2_2
        val hint = extra as w_2
        var i = 0
        if (session != null) {
            val hasException = if (sentryEvent.b() != null) 1 else 0
            var mechanism: String? = null
            var state: v3_2?
            state = if (hasException != 0) v3_2.Crashed else null
            // Computed before the hint check, so a later switch to Abnormal does not change it; it
            // is true for Crashed or when sentryEvent.c() returns true.
            val crashedOrErrored = v3_2.Crashed == state || sentryEvent.c()
            val request: n_2? = sentryEvent.d
            val headers: Map<String, String>? = request?.f
            val userAgent: String?
            if (request != null && headers != null && headers.containsKey("user-agent")) {
                userAgent = sentryEvent.d.f.get("user-agent") as String?
            } else {
                userAgent = null
            }
            val sdkHint = HintHelper.getSdkHint(hint)
            if (sdkHint is io.sentry.hints.a_2) {
                mechanism = sdkHint.c()
                state = v3_2.Abnormal
            }
            // session.b receives the current date only when session.c returns true and the
            // session's h value is not Ok. i supplies 0 as the false side of that test.
            if (session.c(
                    state,
                    userAgent,
                    crashedOrErrored,
                    mechanism
                ) && (if (session.h != v3_2.Ok) 1 else i) != 0
            ) {
                session.b(DateHelper.currentDate())
            }
        } else {
            // A null session is not treated as an error; it is only logged at INFO.
            owner.a.getLogger().p(SentryLevel.INFO, "Session is null on scope.withSession")
        }
    }
    /**
     * Ignores kind and forwards the index and the item, cast to File, together with the captured
     * layout, string and listener, to the grid layout's static handler.
     */
    override fun accept(
        index: Int,
        item: Any?
    ) {
        AttachmentGroupGridLayout.a(
            target as AttachmentGroupGridLayout,
            argument as String,
            extra as OnAttachmentContentActionListener,
            index,
            item as File
        )
    }
    /**
     * Ignores kind: builds LoginCredentials from the captured email and password, wraps them into
     * a mutation and enqueues it on the repository's GraphQL client. The emitter is handed to
     * MutationCallback and is not completed here.
     */
    override fun loginWithCredentials(emitter: CompletionSink) {
        val email = target as String
        val password = argument as String
        val repository = extra as AuthRepository
        val credentials = LoginCredentials(email, password);
        val mutationQuery = Mutations.buildMutation(MutationSource(credentials, 1))
        val client: GraphQlClient = repository.clientProvider.client()
        client.mutate(mutationQuery).enqueue(MutationCallback(emitter, 1))
    }
    /**
     * Kinds 9, 10 and 11 forward the value with the captured values to the attachment layout,
     * message parser and text view handlers. Every other kind treats the value as a retry hint for
     * a file.
     */
    override fun accept(value: Any?) {
        val currentKind = kind
        val extraValue = extra
        val argumentValue = argument
        val targetValue = target
        when (currentKind) {
            9 -> AttachmentGroupLinearLayout.a(
                targetValue as AttachmentGroupLinearLayout,
                argumentValue as String,
                extraValue as OnAttachmentContentActionListener,
                value as File
            )
            10 -> MessageParser.g(
                targetValue as MessageParser,
                argumentValue as MessageParser.Tag,
                extraValue as String,
                value as String
            )
            11 -> TextMessageView.d(
                targetValue as TextMessageView,
                argumentValue as Block,
                extraValue as List<Any?>,
                value as String
            )
            else -> {
                // Calls c(false) on the hint first, then logs at INFO, with the captured
                // throwable, that the file at its absolute path won't retry.
                val outboxSender = targetValue as s_2
                val e = argumentValue as Throwable
                val file = extraValue as java.io.File
                val retryable = value as io.sentry.hints.g_2
                retryable.c(false)
                val level = SentryLevel.INFO
                val formatArgs = arrayOf(file.getAbsolutePath())
                outboxSender.g.g(level, e, "File '%s' won't retry.", *formatArgs)
            }
        }
    }
    /**
     * Stores an event and schedules its upload. It logs at DEBUG (Log level 3) only when that
     * level is enabled for the tag, then runs a kind 1 dispatcher in the store's transaction, then
     * calls the work scheduler.
     */
    override fun execute(): Any? {
        val scheduler = target as EventScheduler
        val transportContext = argument as DestinationContext
        val event = extra as EventRecord
        val eventStore = scheduler.eventStore as EventStorage
        val logArgs = arrayOf(transportContext.priority, event.transportName, transportContext.backendName)
        val tag = LogUtils.getTag("SQLiteEventStore")
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                String.format(
                    "Storing event with priority=%s, name=%s for destination %s",
                    *logArgs
                )
            )
        }
        // The transaction returns the new events row id, or -1 when the store was full, so only
        // ids of 1 or more mean the event was stored. The upload is scheduled afterwards in either
        // case.
        val longValue = eventStore.inTransaction(TaskDispatcher(eventStore, event, transportContext, 1)) as Long
        if (longValue >= 1L) {
            StoredEventEntry(longValue, transportContext, event)
        }
        (scheduler.workScheduler as UploadScheduler).schedule(
            transportContext,
            1,
            false
        )
        return null
    }
}
