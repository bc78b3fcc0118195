/*
 * Hosts the main dashboard screen. It inflates the layout, asks MainViewModel for the current user
 * and the app config, and wires each dashboard entry to one of two things. Fragment entries go to
 * addFragment with the parent fragment manager and main_container. The other entries get a
 * HomeClickListener action code. The user lookup result goes to a DelegateObserver wrapping a
 * UiResultHandler, bound to the view lifecycle. The app config is collected by collectAppConfig
 * only while the view lifecycle is started.
 */
package app.di

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.sollerio.trustthread.databinding.FragmentMainBinding
import app.ui.DelegateObserver
import app.ui.UiResultHandler
import com.sollerio.trustthread.R
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.UserActivity
import com.sollerio.trustthread.fragments.ChatFragment
import com.sollerio.trustthread.fragments.HomeFragment
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainFragment : HiltMainFragmentBase() {
   lateinit var binding: FragmentMainBinding
   /**
    * viewModels scopes MainViewModel to this fragment and creates it on first access.
    */
   val mainViewModel by viewModels<MainViewModel>()
   @JvmField
   var videoUrl = ""
    override fun onResume() {
        // The user is fetched again on every resume, so the screen refreshes when the user returns
        // to it. On first display getUserById therefore runs twice: once in onCreateView and once
        // here.
        mainViewModel.getUserById(requireContext().getUserFromSharedPref())
        super.onResume()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's layoutInflater and no parent. The fragment system attaches
        // the returned root itself.
        binding = FragmentMainBinding.inflate(layoutInflater)
        mainViewModel.getUserById(requireContext().getUserFromSharedPref())
        (requireActivity() as HomeActivity).setMPlan("1")
        // Only starts the request. The result is read by collectAppConfig below.
        mainViewModel.getAppConfig()
        // Collecting App Config
        lifecycleScope.launch {
            // whenStarted runs the block only while the view lifecycle is at least STARTED and
            // suspends it otherwise.
            viewLifecycleOwner.lifecycle.whenStarted {
                // run makes the fragment the receiver, so collectAppConfig is called on
                // MainFragment rather than on the coroutine scope.
                this@MainFragment.run {
                    collectAppConfig()
                }
            }
        }
        // Each of these listeners passes a freshly created fragment and its tag to addFragment,
        // targeting main_container in the parent fragment manager.
        binding.homeButton.setOnClickListener {
            addFragment(
                HomeFragment(),
                "HomeFragment",
                parentFragmentManager,
                R.id.main_container,
                true
            )
        }
        binding.clientsLayout.setOnClickListener {
            addFragment(
                ClientsFragment(),
                "ClientsFragment",
                parentFragmentManager,
                R.id.main_container,
                true
            )
        }
        binding.favouritesLayout.setOnClickListener {
            addFragment(
                FavouriteListenersFragment(),
                "FavouriteListenersFragment",
                parentFragmentManager,
                R.id.main_container,
                true
            )
        }
        binding.counsellorsLayout.setOnClickListener {
            addFragment(
                CounsellorsFragment(),
                "CounsellorsFragment",
                parentFragmentManager,
                R.id.main_container,
                true
            )
        }
        binding.chatLayout.setOnClickListener {
            addFragment(
                ChatFragment(),
                "ChatFragment",
                parentFragmentManager,
                R.id.main_container,
                true
            )
        }
        // This empty listener has no effect. A view keeps only its latest click listener, and the
        // one set on profileTypeLayout below replaces it.
        binding.profileTypeLayout.setOnClickListener {

        }
        // The user screen opens as a separate activity instead of a fragment.
        binding.userLayout.setOnClickListener {
            requireContext().startActivity(Intent(requireContext(), UserActivity::class.java))
        }
        binding.profileTypeLayout.setOnClickListener {
            addFragment(
                ProfileTypeFragment(),
                "ProfileTypeFragment",
                parentFragmentManager,
                R.id.main_container,
                true
            )
        }
        // The dashboard's actions (HomeClickListener); the phone prompt leads to verifying the profile.
        binding.phoneLayout.setOnClickListener(HomeClickListener(this, 0))
        // The remaining buttons are looked up by id from the root and share HomeClickListener,
        // told apart by action codes 1 to 6.
        binding.root.findViewById<View>(R.id.support_button).setOnClickListener(HomeClickListener(this, 1))
        binding.root.findViewById<View>(R.id.settings_button).setOnClickListener(HomeClickListener(this, 2))
        binding.root.findViewById<View>(R.id.transactions_button).setOnClickListener(HomeClickListener(this, 3))
        binding.root.findViewById<View>(R.id.wallet_button).setOnClickListener(HomeClickListener(this, 4))
        binding.root.findViewById<View>(R.id.logout_button).setOnClickListener(HomeClickListener(this, 5))
        binding.root.findViewById<View>(R.id.video_button).setOnClickListener(HomeClickListener(this, 6))
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so each
        // recreated view registers its own observer.
        mainViewModel.getUserById.observe(viewLifecycleOwner, DelegateObserver(UiResultHandler(this, 7), 6))
        return binding.root
    }
}
