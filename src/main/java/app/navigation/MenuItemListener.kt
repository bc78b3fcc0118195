package app.navigation

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * A bottom-navigation item listener (ActionDispatcher type 1); Material's item callback goes to
 * onItemSelected.
 */
interface MenuItemListener : NavigationBarView.OnItemSelectedListener {
    fun onItemSelected(menuItem: MenuItem): Boolean

    override fun onNavigationItemSelected(item: MenuItem): Boolean = onItemSelected(item)
}
