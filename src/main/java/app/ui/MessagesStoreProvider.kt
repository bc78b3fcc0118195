/*
 * For the messages activity, returns its ViewModelStore when kind is 0 and its default creation
 * extras for every other kind.
 */
package app.ui

import com.sollerio.trustthread.activities.MessagesActivity
import kotlin.jvm.internal.Lambda

class MessagesStoreProvider(private val activity: MessagesActivity, private val kind: Int) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
