/*
 * SyncMeta reuses one set of fields for four roles, chosen by the constructor that builds it. The
 * kind value records which role applies, and each method is valid only for the kind whose field
 * layout it expects. Kind 0 keeps a CopyOnWriteArrayList of ListenerEntry objects in extras, and
 * the notify methods fan events out to those entries. Kind 1 keeps a SyncController in syncType
 * and a pack name in extras for completePack. Kind 3 keeps plain metadata and is the only kind
 * with a custom toString.
 */
package app.sync

import android.os.PersistableBundle
import app.misc.ObjectHolder
import dispatch.CallbackFailure
import injection.DataSourceTask
import injection.PackStore
import injection.SyncController
import injection.SyncPack
import media.LoadRequest
import util.MathUtils
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class SyncMeta : DataSourceTask {

    // Selects which role this instance plays: 0 listener dispatch, 1 pack completion, 2 message holder, 3 sync metadata.
    @JvmField
    var kind: Int

    /**
     * Set by kinds 0, 1 and 3. Kind 2 leaves it at 0.
     */
    @JvmField
    var id: Int = 0

    @JvmField
    var syncInterval: Long = 0L

    /**
     * Its type depends on kind: a SyncConfig or null for kind 0, a SyncController for kind 1, a
     * String for kind 3, and null for kind 2.
     */
    @JvmField
    var syncType: Any? = null

    /**
     * Assigned by every constructor. It holds the listener list for kind 0, the pack name for kind
     * 1, the message for kind 2 and a PersistableBundle or null for kind 3.
     */
    @JvmField
    val extras: Any?

    constructor(id: Int, syncInterval: Long, syncType: String, extras: PersistableBundle?) {
        kind = 3
        this.id = id
        this.syncInterval = syncInterval
        this.syncType = syncType
        this.extras = extras
    }

    /**
     * The time goes through MathUtils.toMillis and is then offset by syncInterval. For example,
     * with syncInterval 1000 and a converted value of 500, the result is 1500. The sentinel value
     * is returned unchanged instead of being offset. Kind 0 sets syncInterval to 0, so there the
     * converted value comes back as is.
     */
    fun toAbsoluteTime(mediaTime: Long): Long {
        val millis = MathUtils.toMillis(mediaTime)
        return if (millis != -9223372036854775807L) this.syncInterval + millis else -9223372036854775807L
    }

    fun notifyProgress(request: LoadRequest) {
        // Only kind 0 stores a CopyOnWriteArrayList here. Any other kind fails on this cast.
        // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or removed during
        // the loop do not affect this pass.
        for (entry in extras as CopyOnWriteArrayList<ListenerEntry>) {
            val listener = entry.listener
            // Each entry gets its own task, built with this object, the entry's listener and the
            // request, and handed to postOrRun with the entry's handler. Progress uses n_2 with
            // the argument 16.
            val task = androidx.emoji2.text.n_2(this, listener, request, 16)
            MathUtils.postOrRun(entry.handler, task)
        }
    }

    fun notifyFinished(event: SyncEvent, request: LoadRequest) {
        for (entry in extras as CopyOnWriteArrayList<ListenerEntry>) {
            val listener = entry.listener
            // Finished events use CallbackTask with 2. Started uses 1 and cancelled uses 0, so
            // this last argument is what tells the three apart.
            val task = CallbackTask(this, listener, event, request, 2)
            MathUtils.postOrRun(entry.handler, task)
        }
    }

    fun notifyStarted(event: SyncEvent, request: LoadRequest) {
        for (entry in extras as CopyOnWriteArrayList<ListenerEntry>) {
            val listener = entry.listener
            val task = CallbackTask(this, listener, event, request, 1)
            MathUtils.postOrRun(entry.handler, task)
        }
    }

    fun notifyFailed(event: SyncEvent, request: LoadRequest, error: IOException, canceled: Boolean) {
        for (entry in extras as CopyOnWriteArrayList<ListenerEntry>) {
            val listener = entry.listener
            // Failures carry the IOException and the canceled flag in a CallbackFailure. They also
            // pass 2 as the last argument.
            val failure = CallbackFailure(this, listener, event, request, error, canceled, 2)
            MathUtils.postOrRun(entry.handler, failure)
        }
    }

    fun notifyCancelled(event: SyncEvent, request: LoadRequest) {
        for (entry in extras as CopyOnWriteArrayList<ListenerEntry>) {
            val listener = entry.listener
            // Cancelled events use 0 as the last argument.
            val task = CallbackTask(this, listener, event, request, 0)
            MathUtils.postOrRun(entry.handler, task)
        }
    }

    /**
     * Only kind 3 is formatted, and there the casts match what its constructor stored. For
     * example, id 7, interval 60, type "daily" and no extras give SyncMeta(id=7, syncInterval=60,
     * syncType='daily', extras=null). Other kinds use the inherited text.
     */
    override fun toString(): String {
        when (kind) {
            3 -> return "SyncMeta(id=" + id + ", syncInterval=" + syncInterval + ", syncType='" + (syncType as String) +
                "', extras=" + (extras as PersistableBundle?) + ")"
            else -> return super.toString()
        }
    }

    /**
     * The String comes before the Long here, the reverse of the four-argument constructor. That
     * ordering is the only thing separating the two overloads. This one builds kind 3 with null
     * extras.
     */
    constructor(id: Int, syncType: String, syncInterval: Long) : this(id, syncInterval, syncType, null)

    /**
     * Builds kind 1. The controller goes into syncType and the pack name into extras, which is
     * where completePack reads them back.
     */
    constructor(controller: SyncController, packName: String, id: Int, syncInterval: Long) {
        kind = 1
        this.syncType = controller
        this.extras = packName
        this.id = id
        this.syncInterval = syncInterval
    }

    /**
     * Builds kind 0 with an empty listener list, id 0 and no config. Every notify call on it loops
     * zero times.
     */
    constructor() : this(CopyOnWriteArrayList<ListenerEntry>(), 0, null)

    constructor(
        listeners: CopyOnWriteArrayList<ListenerEntry>,
        id: Int,
        config: SyncConfig?,
    ) {
        kind = 0
        this.extras = listeners
        this.id = id
        this.syncType = config
        this.syncInterval = 0L
    }

    /**
     * Valid only for kind 1. A pack that is missing or in status 4, 5 or 6 is logged, but the
     * directory cleanup still runs, and the status update for a pack that is there.
     */
    override fun completePack(): Any? {
        // These casts hold only for kind 1. On any other kind, completePack fails before doing
        // anything.
        val controller = syncType as SyncController
        val packName = extras as String
        val id = this.id
        val interval = this.syncInterval
        val list = listOf(packName)
        // The execute result is read as a map keyed by pack name. A missing key yields null, which
        // takes the logging branch below.
        val pack = (controller.execute(ObjectHolder(25, controller, list)) as Map<*, *>)[packName] as SyncPack?
        if (pack != null) {
            val state = pack.session.status
            // For example, a pack in status 5 is logged here, its directory is then deleted and
            // its status ends as 4. A pack already in status 4 is logged too.
            if (state == 5 || state == 6 || state == 4) {
                val s = String.format("Could not find pack %s while trying to complete it", packName)
                val os = arrayOf<Any?>()
                SyncController.logger.log(6, s, os)
            }
        } else {
            val s = String.format("Could not find pack %s while trying to complete it", packName)
            val os = arrayOf<Any?>()
            SyncController.logger.log(6, s, os)
        }
        val store: PackStore = controller.packStore
        // Checking first means deleteDirectory is called only on a directory that exists. If the
        // deletion throws, the status update below does not run.
        if (store.packDirectory(id, packName, interval).exists()) {
            PackStore.deleteDirectory(store.packDirectory(id, packName, interval))
        }
        // The status is written after the cleanup, so status 4 is set only once the directory step
        // has finished.
        if (pack != null) pack.session.status = 4
        return null
    }

    /**
     * Builds kind 2, which stores only the message. id, syncInterval and syncType keep their
     * defaults.
     */
    constructor(message: com.google.crypto.tink.shaded.protobuf.q_2) {
        kind = 2
        this.extras = message
    }
}
