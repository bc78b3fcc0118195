/*
 * Checks the referral screen. A user is added, then a friend signs up with that user's refer code
 * by calling the backend's sendotp and createnewaccount endpoints directly over OkHttp. The
 * screen, opened with the code as an extra, must show the code, a count of one and the friend's
 * row. The row's action must send a reminder, which the backend logs with the friend's phone.
 */
package com.sollerio.trustthread

import android.content.Intent
import android.widget.TextView
import com.sollerio.trustthread.activities.ReferralActivity
import com.sollerio.trustthread.utils.saveUserData
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    @Test
    fun showsCodeAndReferralsAndSendsAReminder() {
        val server = TestBackend.server
        val app = RuntimeEnvironment.getApplication()
        val userId = server.addUser("9100000017", "Priya")
        val code = server.user(userId)!!["referCode"] as String
        // A friend signs up with the code (through the stand-in's own endpoints).
        val http = OkHttpClient()
        http.newCall(Request.Builder().url(server.baseUrl + "sendotp?phone=9876543217").build()).execute().close()
        // execute() above has already returned and the response is closed, so the backend has
        // stored the code before this reads it.
        val signUp = FormBody.Builder().add("phone", "9876543217").add("otp", server.otpSentTo("9876543217")!!)
            .add("gender", "Male").add("name", "Ravi").add("refferalcode", code).build()
        // Posting the form with refferalcode set to the user's code is what ties the friend to
        // this user.
        http.newCall(Request.Builder().url(server.baseUrl + "createnewaccount").post(signUp).build()).execute().close()
        saveUserData(app, userId)

        val intent = Intent(app, ReferralActivity::class.java).putExtra("referCode", code)
        val referral = Robolectric.buildActivity(ReferralActivity::class.java, intent).setup().get()
        assertEquals(code, referral.binding.referCodeText.text.toString())
        val list = referral.binding.referralList
        idleUntil { referral.binding.referralCountText.text.toString() == "Total Referral (1)" && list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("Ravi", row.findViewById<TextView>(R.id.name_view).text.toString())

        row.findViewById<TextView>(R.id.action_view).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Reminder Sent" }
        assertEquals("sendrefferalreminder userId=$userId friendPhone=9876543217", server.events.last { it.startsWith("sendrefferalreminder") })
    }
}
