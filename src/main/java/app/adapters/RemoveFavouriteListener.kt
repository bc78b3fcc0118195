/*
 * Positive-button handler: which button fired is ignored, and when the adapter has no remove
 * callback set, the tap does nothing at all.
 */
package app.adapters

import android.content.DialogInterface
import com.sollerio.trustthread.models.GetAllListenersModel

/** The remove-favourite dialog's "Yes": hands [model] to the adapter's remove callback. */
class RemoveFavouriteListener(private val adapter: SimpleListenersAdapter, private val model: GetAllListenersModel) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        adapter.onRemoveClickListener?.invoke(model)
    }
}
