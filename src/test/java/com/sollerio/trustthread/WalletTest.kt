/*
 * Checks wallet top-up through the payment gateway service under Robolectric. Opening the screen
 * preselects a plan. A plan whose checkout answers unpaid gives a failure toast and no credit. A
 * paid plan credits the wallet once and appears as a credit in the transaction list. Choosing a
 * plan creates the order on the backend, and the test marks it paid between the order's creation
 * and the checkout's answer.
 */
package com.sollerio.trustthread

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TransactionAdapter
import com.cashfree.pg.api.CFPaymentGatewayService
import com.sollerio.trustthread.activities.TransactionActivity
import com.sollerio.trustthread.activities.WalletActivity
import com.sollerio.trustthread.utils.saveUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @Test
    fun aChosenPlanIsOrderedUnpaidThenAPaidPlanCreditsOnceAndIsListed() {
        val server = TestBackend.server
        val userId = server.addUser("9000000016", "Asha")
        saveUserData(RuntimeEnvironment.getApplication(), userId)
        // Opening preselects 99 and orders nothing. 1499 takes the 150 tier (1499 + 269.82 GST = 1769 - 150).
        // Its checkout answers unpaid: the user is told, nothing is credited.
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        // 99 plus 17.82 GST is 116.82, shown rounded to 117.
        assertEquals("₹ 117", wallet.binding.totalText.text.toString())
        wallet.binding.sixthOption.performClick()
        assertEquals("₹ 1619", wallet.binding.totalText.text.toString())
        idleUntil { ShadowToast.getTextOfLatestToast() == "Payment Failed" }
        // Exactly one order event for this user, which shows that opening the screen ordered
        // nothing.
        assertEquals(listOf("createorderid userId=$userId planType=1499"), server.events.filter { it.startsWith("createorderid userId=$userId ") })
        assertEquals(0L, server.user(userId)!!["wallet"])

        // Paid: the checkout answers on the main looper once it opens, so pay the order as it opens.
        val unpaid = wallet.currentOrderId
        wallet.binding.fourthOption.performClick()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (wallet.currentOrderId == unpaid) {
            assertTrue(System.currentTimeMillis() < end)
            // Runs one task at a time so the loop stops right after the new order id is set,
            // before the checkout's queued answer runs.
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
        }
        CFPaymentGatewayService.markPaidForTest(wallet.currentOrderId)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.wallet_amount)?.text.toString() == "₹ 499" }
        // 499 rather than 1998 shows that the unpaid 1499 plan was never credited and the paid
        // plan was credited only once.
        assertEquals(499L, server.user(userId)!!["wallet"])

        val transactions = Robolectric.buildActivity(TransactionActivity::class.java).setup().get()
        val adapter = (transactions.binding.transactionList as RecyclerView).adapter as TransactionAdapter
        idleUntil { adapter.itemCount == 1 && transactions.binding.walletAmount.text.toString() == "499" }
        val purchase = adapter.differ.currentList.single()
        assertTrue(purchase.isAmountCredit)
        assertEquals(499, purchase.totalAmountDeduct)
    }
}
