/*
 * Implements many single-method callback interfaces on one object built with an integer mode. Most
 * methods ignore mode and run one fixed action: casting and forwarding the argument, calling
 * halfClose on it, padding a view by its system-bar insets, or throwing. Only then() branches on
 * mode. apply() reads mode but has only an else branch, so every mode turns cursor rows into a
 * list of BackendEntry.
 */
package app.bridge

import android.database.Cursor
import android.util.Base64
import android.view.View
import androidx.arch.core.util.Function
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.cashfree.pg.base.IAction
import com.cashfree.pg.core.api.utils.AnalyticsUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Listener
import com.google.firebase.firestore.util.Util
import hooks.ProcessorHook
import rpc.HalfCloseable
import com.google.android.datatransport.runtime.util.PriorityMapping
import helpers.HelperMarker
import backend.BackendEntry

/**
 * One callback type serving many interfaces; [mode] selects which behaviour each call runs.
 */
class SwitchedCallback(@JvmField val mode: Int) :
    ValueCallback,
    IAction<Any?>,
    OnApplyWindowInsetsListener,
    Function<Any?, Any?>,
    ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?>,
    Continuation<Any?, Any?>,
    Listener<Any?>,
    OnSuccessListener<Any?>,
    ProcessorHook,
    HelperMarker {

    override fun onAction(value: Any?) {
        // The unchecked cast lets null through but throws ClassCastException for any non-null
        // value that is not a Boolean.
        AnalyticsUtil.a(value as Boolean?)
    }

    override fun onValue(value: Any?) {
        // As with onAction, a non-null value that is not a String fails the cast before the call.
        FirestoreClient.m(value as String?)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val t: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // This replaces any padding the view already had on all four sides; a top bar inset of 24
        // gives top padding 24 whatever the layout set.
        v.setPadding(t.left, t.top, t.right, t.bottom)
        // Returning the insets unconsumed leaves them visible to any further inset dispatch.
        return insets
    }


    override fun apply(input: Any?): Any? {
        when (this.mode) {

            else -> {
                // Every mode expects a Cursor: column 1 is the backend name, 2 the
                // priority value, 3 an optional Base64 payload.
                val c = input as Cursor
                val list: MutableCollection<BackendEntry?> = ArrayList<BackendEntry?>()
                // Reading starts from the cursor's current position, and the cursor is left open
                // for the caller to close.
                while (c.moveToNext()) {
                    val j = c.getString(1)
                    if (j == null) {
                        // One null name aborts the whole read, and rows already collected are
                        // dropped with the list.
                        throw NullPointerException("Null backendName")
                    } else {
                        val priority = PriorityMapping.valueOf(c.getInt(2))
                        val blob = c.getString(3)
                        var b1: ByteArray? = null
                        // When column 3 is SQL NULL the payload stays null. Malformed Base64 makes
                        // decode throw IllegalArgumentException.
                        if (blob != null) {
                            b1 = Base64.decode(blob, Base64.DEFAULT)
                        }
                        list.add(BackendEntry(j, b1, priority))
                    }
                }
                // An empty cursor yields an empty list, not null.
                return list
            }
        }
    }


    override fun translate(obj: Any?): Any? {
        return ImmutableSortedMap.Builder.a(obj)
    }

    override fun then(task: Task<Any?>): Any? {
        // Unlisted modes, including 19 and 21, give null.
        return when (this.mode) {
            17 -> FirebaseAppCheckTokenProvider.c(task)
            18 -> FirestoreClient.h(task)
            20 -> Transaction.b(task)
            22 -> Util.e(task)
            else -> null
        }
    }

    /**
     * Every call fails, whatever the mode.
     */
    override fun get(): Any {
        throw IllegalStateException()
    }

    /**
     * Null or any non-HalfCloseable value throws on the cast, so halfClose is never reached.
     */
    override fun onSuccess(value: Any?) {
        (value as HalfCloseable).halfClose()
    }
}
