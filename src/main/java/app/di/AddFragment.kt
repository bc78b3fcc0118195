/*
 * Adds rather than replaces, so the earlier fragment stays attached beneath the new one.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows [fragment] over what [containerId] holds, under [tag]; with [addToBackStack], back closes it
 * and shows the screen below again.
 */
fun addFragment(fragment: Fragment, tag: String, fragmentManager: FragmentManager, containerId: Int, addToBackStack: Boolean) {
    val transaction = fragmentManager.beginTransaction().add(containerId, fragment, tag)
    // The tag also names the back stack entry, and commit() schedules the transaction to run later
    // rather than at once.
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}
