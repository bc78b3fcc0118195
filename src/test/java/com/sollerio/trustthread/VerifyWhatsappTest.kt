/*
 * Checks WhatsApp number verification for a user saved with an empty phone. VerifyProfileActivity
 * takes a phone and a gender and starts the verification screen, which sends a code to the
 * backend. A wrong code typed on its keypad is refused and saves nothing. The sent code saves both
 * phone and gender and opens home.
 */
package com.sollerio.trustthread

import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.VerifyProfileActivity
import com.sollerio.trustthread.activities.VerifyWhatsappNumberActivity
import com.sollerio.trustthread.utils.saveUserData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VerifyWhatsappTest {
    @Test
    fun wrongCodeIsRefusedAndTheSentCodeSavesPhoneAndGender() {
        val server = TestBackend.server
        // This empty phone is what the test later sees replaced by the verified number.
        val userId = server.addUser("", "Kiran")
        saveUserData(RuntimeEnvironment.getApplication(), userId)
        val profile = Robolectric.buildActivity(VerifyProfileActivity::class.java).setup().get()
        profile.binding.editTextPhone.setText("9123456718")
        profile.binding.femaleLayout.performClick()
        profile.binding.button.performClick()
        val verifyIntent = shadowOf(profile).nextStartedActivity
        assertEquals(VerifyWhatsappNumberActivity::class.java.name, verifyIntent.component!!.className)

        val verify = Robolectric.buildActivity(VerifyWhatsappNumberActivity::class.java, verifyIntent).setup().get()
        idleUntil { server.otpSentTo("9123456718") != null }
        val sent = server.otpSentTo("9123456718")!!
        val keys = with(verify.binding) { listOf(digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9) }
        // Idles after each key so every press is handled before the next.
        fun type(code: String) = code.forEach { keys[it - '0'].performClick(); idleUntil { true } }

        // Adds one modulo 10000 and pads to four digits, so the code always differs: 0042 becomes
        // 0043 and 9999 becomes 0000.
        type("%04d".format((sent.toInt() + 1) % 10000))
        verify.binding.verifyButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Wrong OTP !" }
        assertEquals("", server.user(userId)!!["phone"])

        // Four back presses clear the four digits typed.
        repeat(4) { verify.binding.backButton.performClick() }
        type(sent)
        verify.binding.verifyButton.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Profile Verified Successfully !" }
        assertEquals(HomeActivity::class.java.name, shadowOf(verify).nextStartedActivity.component!!.className)
        assertEquals("9123456718", server.user(userId)!!["phone"])
        assertEquals("Female", server.user(userId)!!["gender"])
    }
}
