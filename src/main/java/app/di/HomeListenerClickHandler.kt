/*
 * Handles a tapped listener row for HomeFragment, and picks the action by the type fixed at
 * construction.
 */
package app.di

import android.content.Intent
import com.sollerio.trustthread.activities.ListenerProfileActivity
import com.sollerio.trustthread.fragments.HomeFragment
import com.sollerio.trustthread.models.GetAllListenersModel
import com.sollerio.trustthread.utils.getUserFromSharedPref

class HomeListenerClickHandler(private val fragment: HomeFragment, private val type: Int) : Function1<GetAllListenersModel, Unit> {
    override fun invoke(model: GetAllListenersModel) {
        when (type) {
            // Type 0 opens ListenerProfileActivity with the whole model passed as an extra.
            0 -> {
                val intent = Intent(
                    fragment.requireContext(),
                    ListenerProfileActivity::class.java
                )
                intent.putExtra("listenerModel", model)
                fragment.startActivity(intent)
            }
            else -> {
                // Any other type records the row on the fragment, then requests the
                // active-listener check for the stored user.
                fragment.allListenersModel = model
                fragment.mainViewModel.checkActiveListener(fragment.requireContext().getUserFromSharedPref())
            }
        }
    }
}
