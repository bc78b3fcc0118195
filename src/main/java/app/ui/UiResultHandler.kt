/*
 * Casts the stored target and the incoming value according to kind, then acts on them. Kinds 0 to
 * 7 update one screen, adapter or fragment from a result, a digit, a referral or a chat entry.
 * Kinds 8 to 10 call a function, index match groups or slice a string, and the default turns the
 * value into text. The target and value must have the types that kind casts them to, or the cast
 * throws.
 */
package app.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapters.TransactionAdapter
import app.di.hideProgressCoroutine
import app.di.MainFragment
import com.bumptech.glide.Glide
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.LoginOTPActivity
import com.sollerio.trustthread.activities.ReferralActivity
import com.sollerio.trustthread.activities.TransactionActivity
import com.sollerio.trustthread.activities.TrustThreadChatActivity
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity
import com.sollerio.trustthread.fragments.ChatFragment
import com.sollerio.trustthread.models.GetChatHistoryModel
import com.sollerio.trustthread.models.GetReferralsModelClass
import com.sollerio.trustthread.models.GetUserModelClass
import com.sollerio.trustthread.models.TransactionModelClass
import com.sollerio.trustthread.utils.Resources
import com.sollerio.trustthread.utils.getUserFromSharedPref
import kotlinx.coroutines.launch

// Shared single-argument callback; [kind] selects which target and action it serves.
class UiResultHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for kinds 0 to 7 and 13, the produced value for 8 to 10, and a string
     * otherwise.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // A successful user result writes the wallet and shows the blocked notice; Loading,
            // Error and Empty do nothing.
            0 -> {
                //region HomeActivity
                when (val value = p1 as Resources<GetUserModelClass>) {
                    is Resources.Loading -> {}
                    is Resources.Success -> {
                        value.data?.let { data ->
                            val activity = target as HomeActivity
                            // A null inner data or wallet gives the text "null", because toString
                            // is called on a nullable value.
                            activity.binding.walletText.text = data.data?.wallet.toString()
                            // Comparing with true makes a null isBlocked count as not blocked.
                            if (data.data?.isBlocked == true) activity.showAccountBlocked()
                        }
                    }
                    is Resources.Error -> {}
                    is Resources.Empty -> {}
                }
                Unit
            }

            1 -> {
                //region LoginOTPActivity
                val digit = p1 as String
                val activity = target as LoginOTPActivity
                // otpIndex grows before the write, so from 0 the first digit lands in otp1 and the
                // fourth in otp4. After that the index stays at 4.
                if (activity.otpIndex < 4) activity.otpIndex++
                if (activity.otpIndex == 1) activity.binding.otp1.setText(digit)
                if (activity.otpIndex == 2) activity.binding.otp2.setText(digit)
                if (activity.otpIndex == 3) activity.binding.otp3.setText(digit)
                if (activity.otpIndex == 4) activity.binding.otp4.setText(digit)
                Unit
            }

            2 -> {
                //region ReferralActivity
                val it = p1 as GetReferralsModelClass
                // Only a referral whose first recharge is not done triggers notifyRefer, with the
                // stored user and the referred phone.
                if (!it.isFirstRechargeDone) {
                    val activity = target as ReferralActivity
                    activity.mainViewModel.notifyRefer(
                        getUserFromSharedPref(activity), it.phone
                    )
                }
                Unit
            }

            3 -> {
                //region TransactionAdapter
                val it = p1 as Resources<List<TransactionModelClass>>
                when (it) {
                    is Resources.Loading -> {}

                    is Resources.Success -> {
                        val data = it.data
                        // A Success with null data leaves the adapter's list as it was.
                        if (data != null) {
                            (target as TransactionAdapter).differ.submitList(data)
                        }
                    }

                    is Resources.Error -> {}

                    is Resources.Empty -> {
                    }
                }
                Unit
            }

            4 -> {
                //region TransactionActivity
                val it = p1 as Resources<GetUserModelClass>
                when (it) {
                    is Resources.Loading -> {

                    }

                    is Resources.Success -> {
                        // Uses the same wallet formatting as kind 0, with no blocked check.
                        it.data?.let { data ->
                            (target as TransactionActivity).binding.walletAmount.text = data.data?.wallet.toString()
                        }
                    }

                    is Resources.Error -> {

                    }

                    is Resources.Empty -> {}
                }
                Unit
            }

            5 -> {
                //region VerifyWhatsappNumberActivity
                val digit = p1 as String
                val activity = target as VerifyWhatsappNumberActivity
                // This is the same capped counter as kind 1: otpIndex stays at 4, so later
                // values keep replacing otp4.
                if (activity.otpIndex < 4) activity.otpIndex++
                if (activity.otpIndex == 1) activity.binding.otp1.setText(digit)
                if (activity.otpIndex == 2) activity.binding.otp2.setText(digit)
                if (activity.otpIndex == 3) activity.binding.otp3.setText(digit)
                if (activity.otpIndex == 4) activity.binding.otp4.setText(digit)
                Unit
            }

            6 -> {
                //region ChatFragment
                val it = p1 as GetChatHistoryModel
                // The "trustthread" entry opens TrustThreadChatActivity. Any other entry is stored
                // in mGetChatHistoryModel before checkActiveListener is requested for the current
                // user.
                if (it.id == "trustthread") {
                    val fragment = target as ChatFragment
                    fragment.startActivity(
                        Intent(
                            fragment.requireContext(), TrustThreadChatActivity::class.java
                        )
                    )
                } else {
                    val fragment = target as ChatFragment
                    fragment.mGetChatHistoryModel = it
                    fragment.mainViewModel.checkActiveListener(getUserFromSharedPref(fragment.requireContext()))
                }
                Unit
            }

            7 -> {
                //region MainFragment
                when (val value = p1 as Resources<GetUserModelClass?>) {
                    is Resources.Loading -> {
                        (target as MainFragment).binding.progressBar.visibility = View.VISIBLE
                    }

                    is Resources.Success -> {
                        (target as MainFragment).lifecycleScope.launch { (target as MainFragment).hideProgressCoroutine() }
                        // launch returns at once, so the fields below are filled while
                        // hideProgressCoroutine runs in the fragment's lifecycleScope.
                        value.data?.let { data ->
                            data.data
                            val fragment = target as MainFragment
                            // An empty name shows "Trust Thread User"; a null name is passed
                            // through unchanged.
                            fragment.binding.nameText.text =
                                if (data.data?.name == "") "Trust Thread User" else data.data?.name
                            fragment.binding.walletText.text = data.data?.wallet.toString()
                            Glide.with(fragment.requireContext()).load(data.data?.profile)
                                .into(fragment.binding.profileImage)
                            // Only an exactly empty phone shows phoneLayout; a null phone hides
                            // it.
                            if (data.data?.phone == "") {
                                fragment.binding.phoneLayout.visibility = View.VISIBLE
                            } else {
                                fragment.binding.phoneLayout.visibility = View.GONE
                            }
                        }
                    }

                    is Resources.Error -> {
                        (target as MainFragment).binding.progressBar.visibility = View.INVISIBLE

                    }

                    is Resources.Empty -> {}
                }
                Unit
            }

            // Kind 8 ignores p1 and returns the wrapped function's result.
            8 -> (target as Function0<*>)()
            // Kind 9 truncates p1 to an index, so 2.7 reads group 2; an unmatched group gives
            // null.
            9 -> (target as MatchGroupCollection)[(p1 as Number).toInt()]
            // The range is inclusive: "abcdef" with 1..3 gives "bcd".
            10 -> (target as String).substring(p1 as IntRange)


            // Kinds 11, 12 and unlisted kinds use the default. It returns "(this Collection)" when
            // p1 is the target itself and p1.toString() otherwise, which is "null" for null.
            13 -> Unit


            else -> if (p1 === target) "(this Collection)" else p1.toString()
        }
    }
}
