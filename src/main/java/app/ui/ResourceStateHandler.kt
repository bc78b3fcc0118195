/*
 * Reacts to a Resources state for one of three screens, picked by kind, and updates that screen's
 * views and list adapter. Kind 0 fills the referral list and its count. Kind 1 switches the
 * favourite listeners list against an empty-state view. Any other kind drives the home progress
 * bar and launches list loading in the fragment's lifecycle scope. The owner and adapter must have
 * the types the kind expects, or the casts throw ClassCastException.
 */
package app.ui

import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.sollerio.trustthread.activities.ReferralActivity
import com.sollerio.trustthread.fragments.HomeFragment
import com.sollerio.trustthread.utils.Resources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.adapters.DetailedListenersAdapter
import app.adapters.ReferralAdapter
import app.adapters.SimpleListenersAdapter
import com.sollerio.trustthread.models.GetAllListenersModel
import app.di.FavouriteListenersFragment
import app.di.HomeListLoader
import kotlin.jvm.internal.Lambda

class ResourceStateHandler(private val owner: Any, private val adapter: RecyclerView.Adapter<*>, private val kind: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val resources = value as Resources<*>
                // Only a Success goes on; Empty, Error and Loading leave the referral views as
                // they are.
                if (resources !is Resources.Empty && resources !is Resources.Error && resources !is Resources.Loading && resources is Resources.Success) {
                    // A null data list is skipped, and non-list data makes this cast throw.
                    val list = (resources as Resources.Success<Any?>).data as List<*>?
                    if (list != null) {
                        val binding = (owner as ReferralActivity).binding
                        // The label shows the list size; three referrals, for example, give "Total
                        // Referral (3)".
                        binding.referralCountText.text = (
                            "Total Referral (" + list.size
                                .toString() + ")"
                            )
                        (adapter as ReferralAdapter).differ.submitList(list as List<com.sollerio.trustthread.models.GetReferralsModelClass>)
                    }
                }
            }
            1 -> {
                val resources = value as Resources<*>
                // As in kind 0, only a Success with non-null list data changes anything.
                if (resources !is Resources.Empty && resources !is Resources.Error && resources !is Resources.Loading && resources is Resources.Success) {
                    val list = (resources as Resources.Success<Any?>).data as List<*>?
                    if (list != null) {
                        // A non-empty list shows the recycler, hides the empty image, title and
                        // message, and submits the list. An empty list does the reverse and
                        // submits nothing, so the adapter keeps its last list.
                        if (!list.isEmpty()) {
                            val binding = (owner as FavouriteListenersFragment).getBinding()
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.emptyImage.visibility = View.INVISIBLE
                            binding.emptyTitle.visibility = View.INVISIBLE
                            binding.emptyMessage.visibility = View.INVISIBLE
                            (adapter as SimpleListenersAdapter).differ.submitList(list as List<GetAllListenersModel>)
                        } else {
                            val binding = (owner as FavouriteListenersFragment).getBinding()
                            binding.recyclerView.visibility = View.INVISIBLE
                            binding.emptyImage.visibility = View.VISIBLE
                            binding.emptyTitle.visibility = View.VISIBLE
                            binding.emptyMessage.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                val resource = value as Resources<*>
                // Empty is ignored. Error hides the progress bar, Loading shows it, and Success
                // hands off to a coroutine.
                if (resource !is Resources.Empty) {
                    if (resource is Resources.Error) {
                        (owner as HomeFragment).getBinding().progressBar.visibility = View.INVISIBLE
                    } else if (resource is Resources.Loading) {
                        (owner as HomeFragment).getBinding().progressBar.visibility = View.VISIBLE
                    } else if (resource is Resources.Success) {
                        val fragment = owner as HomeFragment
                        // Success leaves the progress bar alone here; HomeListLoader runs in the
                        // fragment's lifecycleScope, which is cancelled when the fragment is
                        // destroyed.
                        fragment.lifecycleScope.launch(
                            block = HomeListLoader(fragment, resource, adapter as DetailedListenersAdapter, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }

        }
    }
}
