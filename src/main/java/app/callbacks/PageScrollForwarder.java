/*
 * Bridges ViewPager2 scrolling to a PageListener, subclassing the callback class so only scrolling
 * needs an override.
 */
package app.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import pager.PageListener;

public final class PageScrollForwarder extends ViewPager2.OnPageChangeCallback {

    public final PageListener pageListener;

    public PageScrollForwarder(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Same reordering as the classic pager bridge: position 4 with offset 0.25 becomes
        // onPageScrolled(0.25f, 4).
        this.pageListener.onPageScrolled(positionOffset, position);
    }
}
