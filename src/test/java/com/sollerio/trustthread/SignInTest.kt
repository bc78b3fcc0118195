/*
 * Tests Google sign-in from the intro screen without the real sign-in UI. The request that the
 * sign-in button starts for a result is answered directly through Robolectric's receiveResult. A
 * cancelled result must leave the screen open with no user saved. An OK result carrying a built
 * account must save a user the backend knows by email and name, and must open home.
 */
package com.sollerio.trustthread

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.IntroActivityActivity
import com.sollerio.trustthread.utils.getUserFromSharedPref
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val server = TestBackend.server

    /**
     * Reaches the intro screen the way the app does, by replaying the intent the first-run
     * screen's button started.
     */
    private fun intro(): IntroActivityActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.google_sign_in_button).performClick()
        return Robolectric.buildActivity(IntroActivityActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** What Google's sign-in screen hands back: the account, whose id token is a JWT with the user's claims. */
    private fun signInResult(email: String, name: String): Intent {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val claims = JSONObject().put("email", email).put("name", name).put("picture", "https://example.test/$name.png")
        // Three base64url segments without padding: a header, the claims, and a final segment.
        val jwt = enc.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." + enc.encodeToString(claims.toString().toByteArray()) + ".sig"
        // The account is built from JSON holding the token, email and display name; expirationTime
        // is in seconds, one hour from now.
        val account = GoogleSignInAccount.zab(JSONObject().put("tokenId", jwt).put("email", email).put("displayName", name)
            .put("expirationTime", "${System.currentTimeMillis() / 1000 + 3600}").put("grantedScopes", org.json.JSONArray())
            .put("obfuscatedIdentifier", email).toString())
        return Intent().putExtra("googleSignInAccount", account)
    }

    private fun tapSignInAndReturn(intro: IntroActivityActivity, resultCode: Int, data: Intent) {
        intro.findViewById<View>(R.id.sign_in_button).performClick()
        val request = shadowOf(intro).nextStartedActivityForResult
        assertEquals(9001, request.requestCode)
        // Hands the result back against the same request intent, as if the sign-in screen had
        // returned it.
        shadowOf(intro).receiveResult(request.intent, resultCode, data)
    }

    @Test
    fun googleSignInSavesTheAccountAndOpensHome() {
        val cancelled = intro()
        tapSignInAndReturn(cancelled, Activity.RESULT_CANCELED, Intent())
        idleUntil { true }
        assertFalse(cancelled.isFinishing)
        // An empty saved user id shows that nothing was stored for the cancelled attempt.
        assertEquals("", cancelled.getUserFromSharedPref())

        val intro = intro()
        tapSignInAndReturn(intro, Activity.RESULT_OK, signInResult("asha@example.test", "Asha"))
        idleUntil { intro.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        val user = server.user(intro.getUserFromSharedPref())!!
        assertEquals("asha@example.test", user["email"])
        assertEquals("Asha", user["name"])
    }
}
