/*
 * Supplies ViewPager2 with one DoshaFragment per title string, and rebuilds its pages whenever
 * setItems replaces the list.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravalia.hindicalender.kundali.ui.horosocopedosha.DoshaFragment

/** One page per entry of R.array.doshafragments, in its order; the Mangalik page matches profiles. */
class DoshaPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * The adapter owns this list, so setItems can swap its contents without creating a new
     * adapter.
     */
    private val items = ArrayList<String>()

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Only the page at position MANGALIK gets true. With three titles, positions 0 and 2 get false
     * and position 1 gets true.
     */
    override fun createFragment(position: Int): Fragment = DoshaFragment.newInstance(items[position], position == MANGALIK)

    private companion object {
        const val MANGALIK = 1
    }
}
