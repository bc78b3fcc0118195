package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The page count and the positions follow the fragments list. Any change to that list needs a
 * notify call.
 */
internal class ChatPagerAdapter(
    val fragments: ArrayList<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int =
        fragments.size

    /**
     * position is always in 0 until fragments.size. Each call gives a new instance of that page's
     * fragment with its arguments, as a recreated page needs.
     */
    override fun createFragment(position: Int): Fragment =
        fragments[position].let { it.javaClass.getDeclaredConstructor().newInstance().apply { arguments = it.arguments } }
}
