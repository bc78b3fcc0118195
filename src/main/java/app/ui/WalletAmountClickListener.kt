/*
 * Handles the wallet screen's clicks, with option choosing the effect: 0 places an order, 3 goes
 * back, and every other code picks a fixed top-up amount and highlights its option view. The order
 * branch reads activity.selectedAmount, while the amount branches call selectAmount with their
 * value and highlight the matching binding view.
 */
package app.ui

import android.view.View
import com.sollerio.trustthread.activities.WalletActivity
import com.sollerio.trustthread.utils.getUserFromSharedPref

class WalletAmountClickListener(
    private val activity: WalletActivity,
    private val option: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (option) {
            0 -> {
                // Only create an order once an amount has been picked
                if (activity.selectedAmount != 0) {
                    activity.viewModel.createOrder(activity.getUserFromSharedPref(), activity.selectedAmount.toString())
                }
            }
            1 -> {
                activity.selectAmount(4999)
                activity.highlightOption(activity.binding.option4999)
            }
            2 -> {
                activity.selectAmount(9999)
                activity.highlightOption(activity.binding.option9999)
            }
            3 -> activity.onBackPressed()
            4 -> {
                // This is the only branch that highlights before selecting the amount.
                activity.highlightOption(activity.binding.option49)
                activity.selectAmount(49)
            }
            5 -> {
                activity.selectAmount(99)
                activity.highlightOption(activity.binding.option99)
            }
            6 -> {
                activity.selectAmount(199)
                activity.highlightOption(activity.binding.option199)
            }
            7 -> {
                activity.selectAmount(499)
                activity.highlightOption(activity.binding.option499)
            }
            8 -> {
                activity.selectAmount(999)
                activity.highlightOption(activity.binding.option999)
            }
            9 -> {
                activity.selectAmount(1999)
                activity.highlightOption(activity.binding.option1999)
            }
            else -> {
                activity.selectAmount(2999)
                activity.highlightOption(activity.binding.option2999)
            }
        }
    }
}
