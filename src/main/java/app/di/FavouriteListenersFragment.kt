/*
 * Shows the user's favourite listeners and reacts to row actions. onCreateView starts the fetch,
 * wires the adapter callbacks to MainViewModel calls and collects two view-model flows while the
 * view exists. Tapping a row stores it and requests the active-listener check, whose collector
 * opens MessagesActivity or an alert dialog. A successful deleteFavourite triggers a refetch,
 * which refreshes the list through the getFavouriteListeners observer.
 */
package app.di

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.SimpleListenersAdapter
import app.ui.ActionClickListener
import app.ui.DelegateObserver
import app.ui.ResourceStateHandler
import com.sollerio.trustthread.R
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.databinding.FragmentListenersBinding
import com.sollerio.trustthread.models.GetAllListenersModel
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavouriteListenersFragment : HiltFavouriteListenersFragmentBase() {
    lateinit var binding: FragmentListenersBinding

    /**
     * Set on each row tap and read by the checkActiveListener collector. It is never cleared, so a
     * later Success emission acts on the last tapped row again.
     */
    private var selectedListener: GetAllListenersModel? = null

    /**
     * The JVM name keeps this function from clashing with the getBinding accessor that Kotlin
     * generates for the lateinit property.
     */
    @JvmName("binding")
    fun getBinding(): FragmentListenersBinding = binding

    val mainViewModel: MainViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentListenersBinding.inflate(layoutInflater, container, false)
        // The fetch starts before the observer below is attached. Because observe delivers the
        // latest value once the owner is active, an early result is not lost.
        mainViewModel.getAllFavouriteListeners(requireContext().getUserFromSharedPref())
        val adapter = SimpleListenersAdapter()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        mainViewModel.getFavouriteListeners.observe(viewLifecycleOwner, DelegateObserver(ResourceStateHandler(this, adapter, 1), 4))
        adapter.onRemoveClickListener = {
            mainViewModel.deleteFavourite(requireContext().getUserFromSharedPref(), it.id)
        }
        // The row's button asks first (ActionClickListener kind 2); "Yes" hands the row to the
        // callback above.
        adapter.setOnCallClickListener { ActionClickListener(binding, adapter, it, 2).onClick(binding.root) }
        adapter.setOnItemClickListener {
            selectedListener = it
            mainViewModel.checkActiveListener(requireContext().getUserFromSharedPref())
        }
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        // collectLatest cancels unfinished handling of an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.checkActiveListener.collectLatest {
                // Only Resources.Success values get past this check; Empty, Error and Loading
                // emissions are ignored.
                if (it !is Resources.Empty && it !is Resources.Error && it !is Resources.Loading && it is Resources.Success) {
                    val listenerModel = it.data
                    val model = listenerModel?.data
                    if (selectedListener == null) return@collectLatest
                    // When no active listener is reported, the chat opens with the tapped row's
                    // id, name and image.
                    if (listenerModel != null && model != null) {
                        // If the active listener matches the tapped row, its chat opens with the
                        // returned model's fields. A different active listener shows the error
                        // dialog instead.
                        if (model.id == selectedListener?.id) {
                            val intent = Intent(requireContext(), MessagesActivity::class.java)
                            intent.putExtra("listenerId", model.id)
                            intent.putExtra("listenerName", model.name)
                            intent.putExtra("listenerProfile", model.profileImage)
                            startActivity(intent)
                        } else {
                            val dialog = Dialog(requireContext())
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            val inflater = LayoutInflater.from(requireContext())
                            @SuppressLint("InflateParams")
                            val view = inflater.inflate(R.layout.error_alert_dialog, null)
                            dialog.setContentView(view)
                            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                            // Back presses and outside taps cannot close the dialog; only btnOk
                            // dismisses it.
                            dialog.setCancelable(false)
                            view.findViewById<Button>(R.id.btnOk).setOnClickListener { dialog.dismiss() }
                            dialog.show()
                        }
                    } else {
                        val intent = Intent(requireContext(), MessagesActivity::class.java)
                        intent.putExtra("listenerId", selectedListener?.id)
                        intent.putExtra("listenerName", selectedListener?.name)
                        intent.putExtra("listenerProfile", selectedListener?.profileImage)
                        startActivity(intent)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.deleteFavourite.collectLatest {
                // Any Success with non-null data counts as a finished deletion and reloads the
                // favourites for the same stored user.
                if (it !is Resources.Empty && it !is Resources.Error && it !is Resources.Loading && it is Resources.Success) {
                    val model = it.data
                    if (model != null) {
                        mainViewModel.getAllFavouriteListeners(requireContext().getUserFromSharedPref())
                    }
                }
            }
        }
        return binding.root
    }
}
