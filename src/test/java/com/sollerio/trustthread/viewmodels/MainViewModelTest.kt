package com.sollerio.trustthread.viewmodels

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiRepository
import com.sollerio.trustthread.TestBackend
import com.sollerio.trustthread.idleUntil
import com.sollerio.trustthread.models.SendMissedCallHistoryModel
import com.sollerio.trustthread.models.SendReportModel
import com.sollerio.trustthread.utils.Resources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each request group through MainViewModel against the backend stand-in, as the screens use it. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val server = TestBackend.server
    private val vm = MainViewModel(ApiRepository())
    private val scope = CoroutineScope(Dispatchers.Main)

    @After fun tearDown() = scope.cancel()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What a stream delivers; a LiveData (postValue) or StateFlow keeps only the latest of quick values. */
    private class Rec<T>(val conflates: Boolean) : ArrayList<T>()

    /** Collected on the main thread, as the screens do. */
    private fun <T> Flow<T>.rec() = Rec<T>(this is StateFlow).also { l -> scope.launch { collect { l += it } }; idle() }

    private fun <T> LiveData<T>.rec() = Rec<T>(true).also { l -> observeForever { l += it } }

    /** Runs the request and returns what it delivers on this recording after Loading. */
    private fun <T> Rec<Resources<T>>.after(request: () -> Any): Resources<T> {
        val from = size
        request()
        idleUntil { drop(from).any { it is Resources.Success || it is Resources.Error } }
        val got = drop(from)
        assertTrue("Loading first, got $got", got.first() is Resources.Loading || conflates && got.size == 1)
        return got.last()
    }

    private fun <T> Rec<Resources<T>>.ok(request: () -> Any): T =
        after(request).let { assertTrue("Success, got error ${it.error}", it is Resources.Success); it.data!! }

    @Test fun phoneSignUpWithReferralCodeThenLoginAndRemindReferral() {
        val referrer = server.addUser("9100000001", "Kavya")
        val phone = "9100000002"
        val exist = vm.checkUserExist.rec(); val otp = vm.sendOTP.rec(); val account = vm.createAccount.rec(); val login = vm.loginUser.rec()
        assertFalse(exist.ok { vm.checkUserExistOrNot(phone) }.status)
        assertTrue(otp.ok { vm.sendOTP(phone) }.status)
        val code = server.otpSentTo(phone)!!
        val made = account.ok { vm.createAccount(phone, code, "Female", "Asha", server.user(referrer)!!["referCode"] as String) }.data!!
        assertEquals(phone, made.phone)
        assertTrue(exist.ok { vm.checkUserExistOrNot(phone) }.status)
        assertNull(login.ok { vm.loginByPhone(phone, if (code == "0000") "1111" else "0000") }.data)
        assertEquals(made.id, login.ok { vm.loginByPhone(phone, code) }.data!!.id)
        assertEquals(made.id, login.ok { vm.loginUser(phone) }.data!!.id)
        assertEquals(listOf("Asha"), vm.getReferrals.rec().ok { vm.getReferrals(referrer) }.map { it.name })
        assertTrue(vm.sendFriendRefer.rec().ok { vm.notifyRefer(referrer, phone) }.status)
    }

    @Test fun userIsReadAndProfileUpdatedWithOtp() {
        val id = server.addUser("9100000011", "Ravi")
        val user = vm.getUserById.rec()
        assertEquals("Ravi", user.ok { vm.getUserById(id) }.data!!.name)
        vm.sendOTP("9100000012")
        idleUntil { server.otpSentTo("9100000012") != null }
        assertTrue(vm.updateProfile.rec().ok { vm.updateProfile(id, "9100000012", "Male", server.otpSentTo("9100000012")!!) }.status)
        val now = user.ok { vm.getUserById(id) }.data!!
        assertEquals("9100000012" to "Male", now.phone to now.gender)
    }

    @Test fun listenersAreListedAndReadOne() {
        assertEquals(listOf("l1", "l2", "l3"), vm.getAllListeners.rec().ok { vm.getAllListeners() }.map { it.id })
        assertEquals("Aisha", vm.singleListener.rec().ok { vm.getSingleListenerById("l1") }.data.name)
        assertTrue(vm.singleListenerForCall.rec().ok { vm.getSingleListenerByIdForCall("l2") }.data.callSupports)
    }

    @Test fun chatSendReadStatusAnalyticsDisconnectAndHistory() {
        val u = server.addUser("9100000021", "Neha")
        assertTrue(vm.sendMessages.rec().ok { vm.sendMessages(u, "l1", "hello") }.status)
        assertTrue(server.listenerSays("l1", u, "hi Neha"))
        assertEquals(listOf("hello", "hi Neha"), vm.getMessages.rec().ok { vm.getMessages(u, "l1") }.map { it.messages })
        assertEquals("l1", vm.checkActiveListener.rec().ok { vm.checkActiveListener(u) }.data!!.id)
        assertEquals(1, vm.chatAnalyticsData.rec().ok { vm.getChatAnalyticsData(u) }.data!!.totalUserMessages)
        assertTrue(vm.readMessages.rec().ok { vm.readMessages(u) }.status)
        assertTrue(vm.changeUserStatus.rec().ok { vm.changeUserStatus(u, "l1", "Offline") }.status)
        assertTrue(vm.disconnectChat.rec().ok { vm.disconnectChat(u) }.status)
        val row = vm.getPastListeners.rec().ok { vm.getPastListeners(u) }.single { it.listenerId == "l1" }
        assertEquals(listOf(0, "Offline", true), listOf(row.listenerUnreadMessagesCount, row.userOnlineStatus, row.isChatDisconnected))
        assertTrue(vm.trustThreadMessages.rec().ok { vm.getTrustThreadMessages(u) }.single().message.contains("Neha"))
    }

    @Test fun favouriteAddedListedAndDeleted() {
        val u = server.addUser("9100000031", "Isha")
        val favourites = vm.getFavouriteListeners.rec()
        assertTrue(vm.addFavourite.rec().ok { vm.addToFavourite(u, "l3") }.status)
        assertEquals(listOf("l3"), favourites.ok { vm.getAllFavouriteListeners(u) }.map { it.id })
        assertTrue(vm.deleteFavourite.rec().ok { vm.deleteFavourite(u, "l3") }.status)
        assertTrue(favourites.ok { vm.getAllFavouriteListeners(u) }.isEmpty())
    }

    @Test fun reviewCountsAndReportIsSent() {
        val u = server.addUser("9100000041", "Tara")
        val ratedBy = server.listener("l2")!!["ratedBy"] as Long
        assertTrue(vm.addReview.rec().ok { vm.addReview("5", "Kind and patient", u, "l2") }.status)
        assertEquals(ratedBy + 1, server.listener("l2")!!["ratedBy"])
        assertTrue(vm.sendReport.rec().ok { vm.sendReport(SendReportModel("l2", u, "Rude")) }.status)
    }

    @Test fun callTokenNotifyStartEndAndMissedCall() {
        val u = server.addUser("9100000051", "Omar")
        assertTrue(vm.clearActiveCalls.rec().ok { vm.clearActiveCalls("l1") }.status)
        val channel = vm.generateAgoraToken.rec().ok { vm.generateAgoraToken(u) }.data.channel
        assertTrue(vm.sendCallNotification.rec().ok { vm.sendCallNotificationToListener(u, "l1", channel) }.status)
        assertTrue(vm.doCall.rec().ok { vm.doCall(u, "l1", channel) }.status)
        assertEquals(u, server.listener("l1")!!["activeCallWithUser"])
        assertTrue(vm.callEnded.rec().ok { vm.callEnded("l1") }.status)
        assertEquals(false, server.listener("l1")!!["isCallActive"])
        assertTrue(vm.sendMissedCallHistory.rec().ok { vm.sendMissedCallHistory(SendMissedCallHistoryModel("l1", u, "Omar")) }.status)
    }

    @Test fun walletOrderPaidOnlyAfterPaymentThenCredited() {
        val u = server.addUser("9100000061", "Dev")
        val orders = vm.orderStatus.rec(); val check = vm.checkOrderStatus.rec()
        val order = orders.ok { vm.createOrder(u, "499") }.data.orderId
        assertFalse(check.ok { vm.checkOrderStatus(u, order) }.status)
        assertTrue(server.markOrderPaid(order))
        assertTrue(check.ok { vm.checkOrderStatus(u, order) }.status)
        val credit = vm.getTransactions.rec().ok { vm.getTransactions(u) }.single()
        assertEquals(true to 499, credit.isAmountCredit to credit.totalAmountDeduct)
        assertTrue(orders.ok { vm.createCashFreeOrder(u, "99") }.data.orderId != order)
    }

    @Test fun appConfigAndGoogleSignIn() {
        val config = vm.getAppConfig.rec().ok { vm.getAppConfig() }.data
        assertEquals(11 to false, config.appVersion to config.isServerDown)
        val made = vm.createAccount.rec().ok { vm.signInWithGoogle("zoya@mail.test", "https://img.test/z.png", "", "Zoya") }.data!!
        assertEquals("zoya@mail.test" to "", made.email to made.phone)
    }

    @Test fun serverDownGivesError() {
        val port = server.baseUrl.substringAfterLast(':').trimEnd('/').toInt()
        val exist = vm.checkUserExist.rec(); val listeners = vm.getAllListeners.rec(); val messages = vm.trustThreadMessages.rec()
        server.stop()
        try {
            assertTrue(exist.after { vm.checkUserExistOrNot("9100000071") } is Resources.Error)
            assertTrue(listeners.after { vm.getAllListeners() } is Resources.Error)
            assertTrue(messages.after { vm.getTrustThreadMessages("u0") } is Resources.Error)
        } finally {
            server.start(port)
        }
    }
}
