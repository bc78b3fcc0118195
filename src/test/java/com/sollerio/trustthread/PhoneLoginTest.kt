/*
 * Walks phone login and sign-up from the first-run screen to home, entering codes on the on-screen
 * keypad. Each screen is opened by replaying the intent its predecessor started, through next, so
 * the screens run in the order the app chains them. A new number goes through SignUpActivity
 * before the code screen; an existing number goes straight to it. The sent code is read back from
 * the backend with otpSentTo, and the saved user id is checked against the backend's record.
 */
package com.sollerio.trustthread

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.LoginOTPActivity
import com.sollerio.trustthread.activities.LoginPhoneActivity
import com.sollerio.trustthread.activities.SignUpActivity
import com.sollerio.trustthread.utils.getUserFromSharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {
    private val server = TestBackend.server
    /**
     * Indexed by digit value, so keys[d] is the button for digit d.
     */
    private val keys = intArrayOf(R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
        R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9)

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Opens the next screen the way [from] started it. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // tickUntil advances the looper clock, so a screen that starts the next one after a delay
        // still gets there.
        tickUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The phone screen, from the first-run screen's phone button, after entering [phone]. */
    private fun enterPhone(phone: String): LoginPhoneActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main, R.id.phone_login_button)
        val login = next(main, LoginPhoneActivity::class.java)
        click(login, R.id.continue_button)
        assertEquals("Enter valid Phone", ShadowToast.getTextOfLatestToast())
        type(login, R.id.phone_input, phone)
        click(login, R.id.continue_button)
        return login
    }

    private fun enterCode(otp: LoginOTPActivity, code: String) {
        for (digit in code) {
            click(otp, keys[digit - '0'])
            // Lets each key press settle on the main looper before the next one.
            idleUntil { true }
        }
        click(otp, R.id.verify_button)
    }

    /** The screen closed for home; returns the user id it saved. */
    private fun loggedIn(otp: LoginOTPActivity): String {
        tickUntil { otp.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(otp).nextStartedActivity.component!!.className)
        return otp.getUserFromSharedPref()
    }

    @Test
    fun newNumberSignsUpWithTheSentCode() {
        // The referrer is created first so that its generated referCode can be typed into the
        // sign-up form and later found as the new user's friendReferCode.
        val referrer = server.user(server.addUser("9000000101", "Ravi"))!!
        val signUp = next(enterPhone("9000000102"), SignUpActivity::class.java)
        type(signUp, R.id.edit_text_name, "Meera")
        click(signUp, R.id.button)
        assertEquals("Select Gender", ShadowToast.getTextOfLatestToast())
        click(signUp, R.id.female_layout)
        type(signUp, R.id.edit_text_refer_code, referrer["referCode"] as String)
        click(signUp, R.id.button)

        val otp = next(signUp, LoginOTPActivity::class.java)
        click(otp, R.id.verify_button)
        assertEquals("Enter valid OTP", ShadowToast.getTextOfLatestToast())
        idleUntil { server.otpSentTo("9000000102") != null }
        val code = server.otpSentTo("9000000102")!!
        // Raises only the first digit by one, wrapping 9 to 0, so the code always differs: 4821
        // becomes 5821 and 9821 becomes 0821.
        enterCode(otp, "" + ('0' + (code[0] - '0' + 1) % 10) + code.drop(1))
        // Waits for the wrong-code toast, whose capital V tells it apart from the empty-code toast
        // that is still the latest one from above.
        tickUntil { ShadowToast.getTextOfLatestToast() == "Enter Valid OTP" }
        assertFalse(otp.isFinishing)
        // Four deletes empty the keypad entry before the right code is typed.
        repeat(4) { click(otp, R.id.key_delete) }
        enterCode(otp, code)

        val user = server.user(loggedIn(otp))!!
        assertEquals("9000000102", user["phone"])
        assertEquals(listOf("Meera", "Female", referrer["referCode"]), listOf(user["name"], user["gender"], user["friendReferCode"]))
    }

    @Test
    fun existingNumberLogsInWithItsCode() {
        val id = server.addUser("9000000103", "Kiran")
        val otp = next(enterPhone("9000000103"), LoginOTPActivity::class.java)
        idleUntil { server.otpSentTo("9000000103") != null }
        enterCode(otp, server.otpSentTo("9000000103")!!)
        assertEquals(id, loggedIn(otp))
    }
}
