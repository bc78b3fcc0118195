/*
 * Lists all listeners and routes their clicks. onCreateView inflates the layout and looks up its
 * progress bar and recycler view by id. It builds the binding by hand only when both views exist,
 * and otherwise throws with the missing view's resource name. It then requests all listeners,
 * shows each successful result in the adapter and reports errors as toasts. Item clicks and call
 * clicks both go to HomeListenerClickHandler, with different second arguments, and an
 * active-listener observation runs in the view's lifecycle scope.
 */
package com.sollerio.trustthread.fragments

import app.adapters.DetailedListenersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sollerio.trustthread.R
import com.sollerio.trustthread.models.GetAllListenersModel
import com.sollerio.trustthread.utils.Resource
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.sollerio.trustthread.databinding.IntroActivityBinding
import app.di.HiltHomeFragmentBase
import app.di.HomeListenerClickHandler
import app.di.observeActiveListener
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.errorCode

@AndroidEntryPoint
class HomeFragment : HiltHomeFragmentBase() {
    lateinit var binding: IntroActivityBinding
    val mainViewModel: MainViewModel by viewModels()
    var allListenersModel: GetAllListenersModel? = null

    /**
     * The JvmName is required: the lateinit property already produces a JVM getBinding(), so this
     * function is exposed to Java as binding() to avoid a clashing signature.
     */
    @JvmName("binding")
    fun getBinding(): IntroActivityBinding = binding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout and child IDs must match the inflated layout, or
        // the lookups below return null.
        val view = layoutInflater.inflate(R.layout.fragment_home, container, false)
        // The cast throws if the layout root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        // Id reported when a required child view is missing
        var missingViewId = R.id.progress_bar
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
        if (progressBar != null) {
            missingViewId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                // Built from the views found above; binding is assigned only on this path, so
                // reaching the throw leaves it uninitialized.
                binding = IntroActivityBinding(layout, progressBar, recyclerView, 4)
                val adapter = DetailedListenersAdapter()
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                binding.recyclerView.adapter = adapter
                // Each call click checks for an active chat, then opens the chat or a notice.
                adapter.setOnCallClickListener(HomeListenerClickHandler(this, 1))


                // Starts the fetch, whose Loading, Success and Error states arrive through the
                // observer below.
                mainViewModel.getAllListeners()
                mainViewModel.getAllListeners.observe(viewLifecycleOwner, Observer {
                    // Shown on every emission; a Loading state leaves it visible until a Success
                    // or Error state hides it.
                    binding.progressBar.visibility = View.VISIBLE
                    when(it){
                        is Resources.Loading ->{
                            // Loading State
                        }
                        is Resources.Success ->{
                            binding.progressBar.visibility = View.GONE
                            if (it.data != null){
                                adapter.differ.submitList(it.data)

                            }
                        }
                        is Resources.Error ->{
                            binding.progressBar.visibility = View.GONE
                            // Code 1 gives Connection Error; any other code gives Server Down.
                            if (it.errorCode == 1){
                                Toast.makeText(requireContext(), "Connection Error", Toast.LENGTH_SHORT).show()
                            }else if (it.errorCode == 2){
                                Toast.makeText(requireContext(), "Server Down", Toast.LENGTH_SHORT).show()
                            }else{
                                Toast.makeText(requireContext(), "Server Down", Toast.LENGTH_SHORT).show()
                            }

                        }
                    }

                })
                // Whole-item clicks use the same handler type as call clicks, but with 0 instead
                // of 1 as its second argument.
                adapter.setOnItemClickListener(HomeListenerClickHandler(this, 0))

                // Runs in the view's lifecycle scope, so it is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    observeActiveListener()

                }
                return binding.root
            }
        }
        // Reached only when a lookup failed; getResourceName returns the id in its
        // package:type/entry form.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
