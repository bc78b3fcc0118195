package app.ui

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.privacysandbox.ads.adservices.java.internal.a

import com.cashfree.pg.image_caching.ImageCachingService
import com.cashfree.pg.image_caching.ImageStoreResponse
import com.sollerio.trustthread.activities.IntroActivityActivity
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner

import kotlinx.coroutines.Deferred

import app.auth.SignInIntents
import app.builders.MetadataBuilder
import app.priority.Priority
import app.processing.EventMetadata
import app.processing.EventRecord
import app.processing.ProcessorHook
import app.processing.SqliteEventStore
import app.reporting.DropReason
import app.signin.SignInClient
import app.sync.ProcessingFunction
import app.transport.BackendEntry
import app.upload.EventStoreWriter

/**
 * This one class serves several callback interfaces. Kind picks the branch in onComplete(Task) and
 * execute. Target and extra are cast on each use, so they must match the interface being called.
 */
class FavouriteResultCollector(private val kind: Int, private val target: Any?, private val extra: Any?) :
    OnCompleteListener<Any?>, CallbackToFutureAdapter.Resolver<Any?>, ProcessingFunction, ImageStoreResponse, ProcessorHook {

    /**
     * This overload ignores kind and always forwards to ImageCachingService.a.
     */
    override fun onComplete() {
        ImageCachingService.a(target as ImageCachingService, extra as ImageStoreResponse)
    }

    override fun onComplete(task: Task<Any?>) {
        val other = extra
        val owner = target
        when (kind) {
            0 -> {
                val defaultValue = IntroActivityActivity.DEFAULT_VALUE
                val activity = owner as IntroActivityActivity
                val client = other as SignInClient
                val applicationContext: Context = client.applicationContext
                val mode = client.signInMode()
                // Mode 0 throws before index is used. Mode 3 (index 2) uses the fallback action
                // and mode 4 (index 3) the plain intent. Every other mode gets NO_IMPL.
                val index = mode - 1
                if (mode == 0) {
                    throw NullPointerException()
                }
                // Pick the sign-in intent matching the client's implementation mode
                val intent: Intent
                if (index != 2) {
                    if (index != 3) {
                        val apiOptions = client.apiOptions as GoogleSignInOptions
                        SignInIntents.LOGGER.debug("getNoImplementationSignInIntent()")
                        intent = SignInIntents.createSignInIntent(applicationContext, apiOptions)
                        intent.action = "com.google.android.gms.auth.NO_IMPL"
                    } else {
                        intent = SignInIntents.createSignInIntent(applicationContext, client.apiOptions as GoogleSignInOptions)
                    }
                } else {
                    val apiOptions = client.apiOptions as GoogleSignInOptions
                    SignInIntents.LOGGER.debug("getFallbackSignInIntent()")
                    intent = SignInIntents.createSignInIntent(applicationContext, apiOptions)
                    intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
                }
                // The progress dialog is shown after sign-in starts. The result comes back under
                // signInRequestCode.
                activity.startActivityForResult(intent, activity.signInRequestCode)
                activity.getProgressDialog().show()
            }
            // Kind 5 and every other non-zero kind except 0 hand the task to TransactionRunner
            // helpers.
            5 -> TransactionRunner.c(owner as TransactionRunner, other as Task<*>, task)
            else -> TransactionRunner.a(owner as TransactionRunner, other as Transaction, task)
        }
    }

    /**
     * Loads at most loadBatchSize events, taking the entry's own priority first. For example, with
     * a batch of 200 and 150 loaded, the next priority is asked for at most 50.
     */
    override fun apply(o: Any?): Any {
        val database = o as SQLiteDatabase
        val store = target as SqliteEventStore
        val config = store.config
        val batchSize = config.loadBatchSize
        val backendEntry = extra as BackendEntry
        val list: MutableList<EventRecord> = store.loadEvents(database, backendEntry, batchSize)
        // Fill the rest of the batch with events of the other priorities
        for (priority in Priority.values()) {
            if (priority != backendEntry.priority) {
                val size = list.size
                val remaining = config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                // A null backendName throws only once another priority actually has to be queried.
                val backendName = backendEntry.backendName ?: throw NullPointerException("Null backendName")
                list.addAll(
                    store.loadEvents(
                        database,
                        BackendEntry(
                            backendName,
                            backendEntry.extras,
                            priority
                        ),
                        remaining
                    )
                )
            }
        }
        val metadataById: MutableMap<Long, MutableSet<EventMetadata>> = HashMap()
        // Builds a filter such as "event_id IN (4,7,9)" from the loaded ids, with no trailing
        // comma.
        val sb = StringBuilder("event_id IN (")
        for (i in list.indices) {
            sb.append((list[i] as EventRecord).id)
            if (i < list.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        // Rows are grouped by event id because one event can have several metadata entries.
        val query: Cursor = database.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null)
        try {
            while (query.moveToNext()) {
                val eventId = query.getLong(0)
                var hashSet = metadataById[eventId]
                if (hashSet == null) {
                    hashSet = HashSet<EventMetadata>()
                    metadataById[eventId] = hashSet
                }
                hashSet.add(
                    EventMetadata(
                        query.getString(1),
                        query.getString(2)
                    )
                )
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            query.close()
        }
        // Attach the stored metadata to each loaded event
        val listIterator = list.listIterator()
        while (listIterator.hasNext()) {
            val eventRecord = listIterator.next() as EventRecord
            // Events without metadata stay as loaded. Others are replaced in place with a rebuilt
            // record that keeps the id and backend entry, so the list order is kept.
            if (metadataById.containsKey(eventRecord.id)) {
                val builder: MetadataBuilder = eventRecord.event.toBuilder()
                val collection = metadataById[eventRecord.id]
                for (metadata in collection!!) {
                    builder.addMetadata(metadata.name, metadata.value)
                }
                listIterator.set(
                    EventRecord(
                        eventRecord.id,
                        eventRecord.backendEntry, builder.build()
                    )
                )
            }
        }
        return list
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return a(target as Deferred<*>, extra, completer)
    }

    override fun execute(): Any? {
        when (kind) {
            2 -> {
                val sqliteEventStore = (target as EventStoreWriter).eventStore as SqliteEventStore
                val iterable = extra as Iterable<*>
                // An empty id collection skips the DELETE entirely.
                if (iterable.iterator().hasNext()) {
                    val idList = SqliteEventStore.toIdList(iterable)
                    sqliteEventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in $idList").execute()
                }
            }
            else -> {
                val writer = target as EventStoreWriter
                // Each String key with its Int count is recorded as dropped with the
                // INVALID_PAYLOD reason.
                for ((key, value) in (extra as HashMap<*, *>).entries) {
                    (writer.metricsStore as SqliteEventStore).recordLogEventDropped(
                        (value as Int).toLong(),
                        DropReason.INVALID_PAYLOD,
                        key as String
                    )
                }
            }
        }
        // execute always returns null, whatever the kind.
        return null
    }
}
