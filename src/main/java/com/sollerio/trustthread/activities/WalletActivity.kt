/*
 * Runs the wallet top-up screen. The user picks one of nine fixed amounts. The summary then shows
 * the amount, 18% GST, a tiered discount and the rounded total, and the same tap creates an order
 * through MainViewModel. One loading overlay is shared between this activity and
 * WalletOrderStatusCollector and WalletCheckOrderCollector, which react to the view model's
 * results. As the Cashfree checkout callback, the activity asks for an order status check once a
 * payment is verified. A successful check shows a non-draggable sheet with the user's name and
 * wallet balance, and dismissing that sheet leaves the screen after one second.
 */
package com.sollerio.trustthread.activities

import com.sollerio.trustthread.databinding.ActivityWalletBinding
import app.ui.WalletActivityBase

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.base.exception.CFException
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.sollerio.trustthread.R
import com.sollerio.trustthread.utils.getUserFromSharedPref
import com.sollerio.trustthread.utils.Resource
import app.ui.WalletCheckOrderCollector
import app.ui.WalletOrderStatusCollector
import android.content.Context
import android.widget.Button
import com.sollerio.trustthread.utils.showToast
import com.sollerio.trustthread.viewmodels.MainViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WalletActivity: WalletActivityBase(), CFCheckoutResponseCallback{

    lateinit var binding: ActivityWalletBinding
    val viewModel: MainViewModel by viewModels()
    /**
     * The discounted total from the last updateAmounts call. It is 0 until the first call, which
     * onCreate makes for 99.
     */
    var payableAmount:Int = 0

    companion object{
        const val DEFAULT_STATE = 0
    }

    /** The order in checkout (set when its session starts), and the amount last picked. */
    var currentOrderId = ""
    var selectedAmount = 0
    /**
     * Within this file it is only ever set, to false, when the status check returns an error.
     */
    var scanning = false

    fun selectAmount(amount: Int) {
        selectedAmount = amount
    }

    fun highlightOption(option: LinearLayout) = highlightSelectedOption(option)

    /** Orders the plan; the order's result opens the checkout (WalletOrderStatusCollector). */
    fun startPayment(rAmount: Int) {
        selectAmount(rAmount)
        // The view model receives the base plan amount as a string, not the GST-and-discount total
        // held in payableAmount. The user is read from shared preferences.
        viewModel.createOrder(getUserFromSharedPref(), rAmount.toString())
    }

    /** The add-money sheet: one button per plan, each ordering its plan. */
    fun showAddMoneyBottomSheetDialog(context: Context) = BottomSheetDialog(context).apply {
        val plans = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A new sheet is built on each call. These buttons skip highlightSelectedOption and
        // updateAmounts, so the on-screen summary keeps the last option picked there.
        for (amount in listOf(99, 199, 299, 499, 999, 1499, 2999, 4999, 9999)) {
            plans.addView(Button(context).apply {
                text = "₹ $amount"
                // Dismissing first closes the sheet before the order request is made.
                setOnClickListener { dismiss(); startPayment(amount) }
            })
        }
        setContentView(plans)
    }

    /**
     * All nine options are reset to the inactive background before the chosen one is marked. So
     * exactly one is marked when the argument is one of the nine.
     */
    fun highlightSelectedOption(selectedLayout: LinearLayout) {
        // Reset all backgrounds
        listOf(
            binding.firstOption, binding.secondOption, binding.thirdOption,
            binding.fourthOption, binding.fifthOption, binding.sixthOption,
            binding.seventhOption, binding.eighthOption, binding.ninthOption
        ).forEach { it.setBackgroundResource(R.drawable.gradient_button_background_active) }

        // Highlight selected
        selectedLayout.setBackgroundResource(R.drawable.wallet_amount_selected)
    }

    fun updateAmounts(rAmount: Int) {
        // GST is 18% kept as a fraction. For example, 199 gives 35.82, and the total 234.82 is
        // rounded by Math.rint (halves go to the even integer) to 235.
        val gst = (18 * rAmount) / 100.0
        val totalAmount = rAmount + gst
        val initialAmount = Math.rint(totalAmount).toInt()

        // The discount comes off the rounded total. With 1499: GST 269.82, total 1768.82, rounded
        // 1769, minus 150 gives 1619.
        var cAmount = initialAmount

        // Discount tiers; the first matching range wins
        when (rAmount) {
            in 99..498 -> {
                binding.discountText.setText("₹ 0")
            }

            in 499..799 -> {
                binding.discountText.setText("₹ -50")
                cAmount -= 50
            }

            in 999..1498 -> {
                binding.discountText.setText("₹ -100")
                cAmount -= 100
            }

            in 1000..2998 -> {
                binding.discountText.setText("₹ -150")
                cAmount -= 150
            }

            in 2999..4998 -> {
                binding.discountText.setText("₹ -200")
                cAmount -= 200
            }

            in 4999..9950 -> {
                binding.discountText.setText("₹ -250")
                cAmount -= 250
            }

            in 9998..10000 -> {
                binding.discountText.setText("₹ -300")
                cAmount -= 300
            }

            else -> {
                // Amounts in 800..998 and 9951..9997 match no range and land here with no
                // discount.
                binding.discountText.setText("₹ 0")
            }
        }

        binding.amountText.setText("₹ $rAmount")
        // GST is shown unrounded, e.g. ₹ 35.82, while the total shows the rounded, discounted
        // integer.
        binding.gstText.setText("₹ $gst")
        binding.totalText.setText("₹ $cAmount")
        payableAmount = cAmount
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The checkout callback is registered before any option can start a payment. A
        // registration failure is only printed.
        try {
            // With this registration in place, onPaymentVerify and onPaymentFailure below receive
            // the checkout outcome.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this)
        } catch (e: CFException) {
            e.printStackTrace()
        }

        // One overlay, not cancelable and on a transparent window, is handed to both collectors
        // and dismissed by the handlers below.
        val loadingOverlay = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(LayoutInflater.from(this@WalletActivity).inflate(R.layout.dialog_loading, null))
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
        }

        // The order's result starts the checkout; the check's result refreshes the balance.
        lifecycleScope.launch { WalletOrderStatusCollector(loadingOverlay, this@WalletActivity).collect() }
        lifecycleScope.launch { WalletCheckOrderCollector(loadingOverlay, this@WalletActivity).collect() }

        lifecycleScope.launch {
            // On the string onPaymentVerify from CurrentStatus, this checks the status of
            // currentOrderId. It runs alongside onPaymentVerify, which checks the order id the
            // gateway passes.
            CurrentStatus.status.collect { v ->
                if (v == "onPaymentVerify") {
                    viewModel.checkOrderStatus(this@WalletActivity.getUserFromSharedPref(), currentOrderId)
                    loadingOverlay.dismiss() // Hide the overlay once the payment is verified
                }
            }
        }

        lifecycleScope.launch {
            // A null from getContentIfNotHandled ends handling of that emission. Loading does
            // nothing, so the overlay is left as it was.
            viewModel.checkOrderState.collect { result ->
                val mResult = result.getContentIfNotHandled() ?: return@collect

                when (mResult.status){
                    is Resource.Loading -> {

                    }

                    is Resource.Error -> {
                        // A failed check closes the overlay and shows no sheet.
                        scanning = false
                        loadingOverlay.dismiss()
                    }

                    is Resource.Success -> {
                        val user = mResult.status.data
                        val cardView = LayoutInflater.from(this@WalletActivity).inflate(R.layout.wallet_bottom_sheet, null)
                        val bottomSheetDialog = BottomSheetDialog(this@WalletActivity)
                        bottomSheetDialog.setContentView(cardView)
                        // If data is null, the greeting reads Hi! null, since Kotlin string
                        // templates print null.
                        cardView.findViewById<TextView>(R.id.name).setText("Hi! ${user?.name}")

                        // Layout changes wait for the show listener, when the sheet's container
                        // exists. Any exception there is only logged; if it comes before the
                        // overlay is dismissed, the overlay stays up.
                        bottomSheetDialog.setOnShowListener {
                            try {
                                // Access the bottom sheet view
                                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                                // Get the BottomSheetBehavior
                                val behavior = BottomSheetBehavior.from(bottomSheet!!)

                                // Set height to resolve the content height
                                val layoutParams = bottomSheet.layoutParams
                                // WRAP_CONTENT lets the sheet take its content's height instead of
                                // the container's default.
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                bottomSheet.layoutParams = layoutParams

                                // Show the wallet balance
                                cardView.findViewById<TextView>(R.id.wallet_amount).setText("₹ ${user?.wallet}")
                                loadingOverlay.dismiss()

                                // Expand the bottom sheet
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                // Swiping cannot collapse the expanded sheet; it closes only
                                // through dismissal, which triggers the listener below.
                                behavior.isDraggable = false

                            } catch (e: Exception) {
                                Log.e("@@@", "onCreate: ${e.message}")
                            }
                        }

                        bottomSheetDialog.setOnDismissListener {
                            // Any dismissal waits one second and then leaves the wallet screen
                            // through onBackPressed.
                            lifecycleScope.launch {
                                delay(1000)
                                onBackPressed()
                            }
                        }

                        // Customize the bottom sheet background
                        bottomSheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        // The ?. skips the background change if the container is not found.
                        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                            ?.setBackgroundResource(android.R.color.transparent)

                        bottomSheetDialog.show()
                    }
                }
            }
        }

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.addMoneyIcon.setOnClickListener {
            showAddMoneyBottomSheetDialog(this).show()
        }

        // Each option places its order on tap, before the highlight and summary update, with no
        // separate confirm step.
        binding.firstOption.setOnClickListener {
            startPayment(rAmount = 99)
            highlightSelectedOption(binding.firstOption)
            updateAmounts(99)
        }

        // Preselects 99 so the summary fields are filled when the screen opens. No payment starts
        // until the user picks an option.
        highlightSelectedOption(binding.firstOption)
        updateAmounts(99)

        binding.secondOption.setOnClickListener {
            startPayment(rAmount = 199)
            highlightSelectedOption(binding.secondOption)
            updateAmounts(199)
        }

        // Apply the same logic for other layouts
        binding.thirdOption.setOnClickListener {
            startPayment(rAmount = 299)
            highlightSelectedOption(binding.thirdOption)
            updateAmounts(299)
        }

        binding.fourthOption.setOnClickListener {
            startPayment(rAmount = 499)
            highlightSelectedOption(binding.fourthOption)
            updateAmounts(499)
        }

        binding.fifthOption.setOnClickListener {
            startPayment(rAmount = 999)
            highlightSelectedOption(binding.fifthOption)
            updateAmounts(999)
        }

        binding.sixthOption.setOnClickListener {
            startPayment(rAmount = 1499)
            highlightSelectedOption(binding.sixthOption)
            updateAmounts(1499)
        }

        binding.seventhOption.setOnClickListener {
            startPayment(rAmount = 2999)
            highlightSelectedOption(binding.seventhOption)
            updateAmounts(2999)
        }

        binding.eighthOption.setOnClickListener {
            startPayment(rAmount = 4999)
            highlightSelectedOption(binding.eighthOption)
            updateAmounts(4999)
        }

        binding.ninthOption.setOnClickListener {
            startPayment(rAmount = 9999)
            highlightSelectedOption(binding.ninthOption)
            updateAmounts(9999)
        }
    }



    /**
     * A null order id is ignored. Otherwise the status check uses the id the gateway passes, not
     * currentOrderId.
     */
    override fun onPaymentVerify(orderId: String?) {
        if (orderId != null) {
            viewModel.checkOrderStatus(getUserFromSharedPref(), orderId)
        }
    }

    /**
     * Only logs the message and shows a toast; no status check is made.
     */
    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, orderId: String?) {
        Log.d("@@@", "onPaymentFailure: ${cfErrorResponse?.message}")
        showToast(this, "Payment Failed")
    }
}
