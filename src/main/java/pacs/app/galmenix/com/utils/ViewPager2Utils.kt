/*
 * Adds a ViewPager2 extension that makes a swipe start only after a longer drag, by reading the
 * pager's private RecyclerView and scaling its touch slop through reflection.
 */
package pacs.app.galmenix.com.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPager2Utils {
    companion object {
        fun ViewPager2.reduceDragSensitivity(f:Int = 4){
            // ViewPager2's internal RecyclerView field
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField.get(this) as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            val touchSlop = touchSlopField.get(recyclerView) as Int
            // Each call multiplies the current value again, so with f = 4 a slop of 8 becomes 32,
            // and a second call gives 128.
            touchSlopField.set(recyclerView, touchSlop * f)
        }
    }
}
