/*
 * Adds a favourite from a chat screen, then checks that the favourites list on the home screen
 * shows it. Removing it needs a confirmed dialog before the backend receives the delete.
 */
package com.sollerio.trustthread

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.FavouriteListenersFragment
import app.di.MainFragment
import com.sollerio.trustthread.activities.HomeActivity
import com.sollerio.trustthread.activities.MessagesActivity
import com.sollerio.trustthread.utils.saveUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 13: a favourite listener is listed, and removing it asks first, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    private val server = TestBackend.server

    @Test
    fun addedFavouriteIsListedAndRemovedAfterAsking() {
        val id = server.addUser("9000000301", "Nila Fav")
        saveUserData(RuntimeEnvironment.getApplication(), id)
        val chat = Robolectric.buildActivity(MessagesActivity::class.java, chatWithAisha()).setup().get()
        chat.binding.favouriteButton.performClick()
        // Waiting for the toast makes sure the add has finished before the list is loaded.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Favourite Added" }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val fm = home.supportFragmentManager
        (fm.findFragmentByTag("MainFragment") as MainFragment).binding.favouritesLayout.performClick()
        // Runs the fragment transaction now, so the tag lookup below finds the fragment.
        fm.executePendingTransactions()
        val favourites = (fm.findFragmentByTag("FavouriteListenersFragment") as FavouriteListenersFragment).binding
        idleUntil { favourites.recyclerView.childCount == 1 }
        val row = favourites.recyclerView.getChildAt(0)
        assertEquals("Aisha", row.findViewById<TextView>(R.id.listener_name).text.toString())

        // The row's call_btn opens the confirmation dialog, and the next check shows that nothing
        // is deleted yet.
        row.findViewById<View>(R.id.call_btn).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertFalse(server.events.any { it.startsWith("deletefavourites userId=$id") })
        // Confirming sends the delete, after which the list empties.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With no favourites left, the empty title shows and the list turns INVISIBLE rather than
        // GONE.
        idleUntil { favourites.emptyTitle.visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, favourites.recyclerView.visibility)
        // The logged request must carry both ids in exactly this form.
        assertTrue(server.events.contains("deletefavourites userId=$id listenerId=l1"))
    }
}
